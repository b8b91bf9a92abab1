// Stand-in for MediaRouter's route volume-slider holder (shrunk name): q(muted) shows the muted or the speaker icon.
package k3;

public class c0_2 {
    public boolean muted;

    public void q(boolean muted) {
        this.muted = muted;
    }
}
