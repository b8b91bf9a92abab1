// Stand-in for Media3's MediaSourceList.ForwardingEventListener (shrunk name): b the media source list, whose h is the DRM event listener the events go on to.
package f1;

public final class c1_2 {
    /** The media source list (shrunk): h its DRM event listener. */
    public static final class SourceList {
        public i1.l_2 h;
    }

    public final SourceList b;

    public c1_2(SourceList sourceList) {
        this.b = sourceList;
    }
}
