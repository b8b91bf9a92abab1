// Stand-in for Media3's DataSource.Factory (shrunk name): k creates a data source.
package e1;

public interface g_2 {
    h_2 k();
}
