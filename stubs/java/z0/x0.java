// Stand-in for Media3's Player as the UI internals call it (shrunk name): a0 isCommandAvailable, y0 getTrackSelectionParameters, T setTrackSelectionParameters.
package z0;

public interface x0 {
    boolean a0(int command);

    m1_2 y0();

    void T(m1_2 parameters);
}
