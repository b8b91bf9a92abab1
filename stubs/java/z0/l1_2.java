// Stand-in for Media3's TrackSelectionParameters.Builder (shrunk name): d clearOverridesOfType, l setTrackTypeDisabled, g/i/k the text-selection setters, b build; plain, it keeps nothing.
package z0;

public class l1_2 {
    public l1_2 d(int trackType) {
        return this;
    }

    public l1_2 l(int trackType, boolean disabled) {
        return this;
    }

    public l1_2 g() {
        return this;
    }

    public l1_2 i(String language) {
        return this;
    }

    public l1_2 k() {
        return this;
    }

    public m1_2 b() {
        return new m1_2();
    }
}
