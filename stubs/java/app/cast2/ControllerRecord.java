// Stand-in for Media3 session's ControllerInfo (renamed): the controller's interface version.
package app.cast2;

public class ControllerRecord {
    public int interfaceVersion;
}
