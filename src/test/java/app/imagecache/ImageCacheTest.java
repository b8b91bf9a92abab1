/*
 * Fills the catalog-images cache directory with four 40 MiB files of different ages, starts the
 * host, and checks which files are left after its size trim. 160 MiB is over the 96 MiB limit;
 * dropping the oldest file leaves 120 MiB, still over, and dropping the next leaves 80 MiB, so
 * neuf and recent remain.
 */
package app.imagecache;

import static org.junit.Assert.assertArrayEquals;

import host.Host;
import java.io.File;
import java.io.RandomAccessFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class ImageCacheTest {

    @Test
    public void startTrimsTheCacheUnder96MiBOldestFilesFirst() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "catalog-images");
        dir.mkdirs();
        // 4 × 40 MiB (sparse): the two oldest go, then 80 MiB fits.
        String[] names = {"neuf", "ancien", "recent", "vieux"};
        // Ages are in hours, which gives the order ancien (4 h), vieux (3 h), recent (2 h), neuf
        // (1 h) from oldest to newest.
        long[] ages = {1, 4, 2, 3};
        for (int i = 0; i < names.length; i++) {
            File file = new File(dir, names[i]);
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.setLength(40L * 1024 * 1024);
            }
            // The trim orders files by lastModified, so backdating each one is what decides which
            // files go.
            file.setLastModified(System.currentTimeMillis() - ages[i] * 3_600_000L);
        }
        new Host().start();
        String[] left = dir.list();
        // File.list returns names in no fixed order, so they are sorted before the comparison.
        java.util.Arrays.sort(left);
        assertArrayEquals(new String[] {"neuf", "recent"}, left);
    }
}
