// Stand-in for Media3's DataSource.Factory (shrunk name): k creates a data source; it is a Media3 DataSource.Factory, so the engine can take it.
package e1;

import androidx.media3.datasource.DataSource;

public interface g_2 extends DataSource.Factory {
    h_2 k();

    @Override
    default DataSource createDataSource() {
        return k();
    }
}
