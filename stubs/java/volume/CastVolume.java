// Stand-in for Cast's device-volume watcher (renamed): the listener told of volume changes.
package volume;

public class CastVolume {
    public Object listener;
}
