// Stand-in for Cast's MediaStatus (renamed): e the player state (1 idle, 2 playing, 3 paused, 4 buffering), f the idle reason (0 none, 1 finished, 2 cancelled, 3 interrupted, 4 error), the stream's volume (0 to 1) and the loaded URL.
package x4;

public final class MediaStatus {
    public final int e;
    public final int f;
    public final double volume;
    public final String contentId;

    public MediaStatus(int playerState, int idleReason, double volume, String contentId) {
        this.e = playerState;
        this.f = idleReason;
        this.volume = volume;
        this.contentId = contentId;
    }

    @Override
    public String toString() {
        return "state " + e + ", idle reason " + f + ", volume " + volume + ", " + contentId;
    }
}
