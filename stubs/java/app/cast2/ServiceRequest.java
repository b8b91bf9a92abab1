// Stand-in for Media3 session's ControllerInfo as its stubs see it (renamed; r_2 is its shrunk name, the class to build): a ControllerRecord.
package app.cast2;

public class ServiceRequest extends ControllerRecord {
}
