// Stand-in for a Media3 DefaultTrackSelector marker interface (shrunk name).
package s1;

public interface m_2 {
}
