/*
 * Builds a PurchaseCache over a config repository that has no stored state, and walks its
 * per-purpose source rotation. getEntry hands out the current source for a purpose, markUsed moves
 * that purpose to its next source, and a null answer means the list is exhausted, after which the
 * next getEntry starts over. The test then pushes a sources topic through
 * ConfigRepository.updateState and checks that both rotations are rebuilt from it.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.List;

import app.cast2.CacheConfig;
import kotlinx.coroutines.Dispatchers;
import network.FetchClient;
import network.FetchConfig;
import network.RevenueCatBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rotation of backend base URLs, one per purpose. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCacheTest {
    private static final String MAIN = "https://api.revenuecat.com/";
    private static final String BACKUP = "https://api.rc-backup.com/";

    @Test
    public void eachPurposeRotatesThroughItsSourcesAndRewindsWhenExhausted() throws Exception {
        // Runnable::run executors run the client's work inline and the unconfined dispatchers
        // start coroutines at once, so no step waits on another thread.
        FetchClient client = new FetchClient(new FetchConfig(new URL("https://main.test/"), List.of()), new RevenueCatBackend(), Runnable::run, Runnable::run);
        ConfigRepository repository = new ConfigRepository(new ConfigStore(null), client, Dispatchers.getUnconfined(), Dispatchers.getUnconfined());
        PurchaseCache cache = new PurchaseCache(new CacheConfig(repository));

        RemoteConfigSourceHandle first = cache.getEntry(ConfigPurpose.API);
        assertEquals(MAIN, first.source.url);
        cache.markUsed(first);
        cache.markUsed(first);
        // a second report of the same selection does not skip a source
        assertEquals(BACKUP, cache.getEntry(ConfigPurpose.API).source.url);
        // BLOB keeps its own position, so marking API sources never advances it.
        assertEquals(MAIN, cache.getEntry(ConfigPurpose.BLOB).source.url);

        // Marking BACKUP used exhausts API's two sources, so the next getEntry answers null once.
        cache.markUsed(cache.getEntry(ConfigPurpose.API));
        assertNull(cache.getEntry(ConfigPurpose.API));
        assertFalse(cache.canFetch(ConfigPurpose.BLOB));
        assertTrue(cache.canFetch(ConfigPurpose.API));
        assertEquals(MAIN, cache.getEntry(ConfigPurpose.API).source.url);

        // The topic lists a single source, cdn.test, with priority 1 and purpose blob.
        ConfigRepository.updateState(repository, null, RemoteConfigFetchTest.decode("{\"domain\":\"d\",\"manifest\":\"m\",\"active_topics\":[\"sources\"],"
                + "\"topics\":{\"sources\":{\"cdn\":{\"value\":{\"url\":\"https://cdn.test/\",\"priority\":1,\"purpose\":\"blob\"}}}}}"), null, null);
        // a new Sources topic rebuilds both rotations and outdates earlier selections
        assertEquals("https://cdn.test/", cache.getEntry(ConfigPurpose.BLOB).source.url);
        // The new topic lists no API source, and getEntry for API now answers null.
        assertNull(cache.getEntry(ConfigPurpose.API));
    }
}
