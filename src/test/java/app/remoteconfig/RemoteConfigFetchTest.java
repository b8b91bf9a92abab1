/*
 * Tests ConfigRepository.refresh against a scripted backend with a main URL and a fallback URL,
 * saving results in a ConfigStore built with a null file. backend.answer scripts a reply per URL
 * and backend.requests records the order of calls; in these tests a URL with no scripted reply
 * fails. Attempt numbers keep stale results out: RefreshTimeLambda and ResponseHandler carry the
 * attempt they belong to, and an attempt below repository.attemptCounter leaves the store alone
 * while the current one saves. VersionedValue keeps a newer attempt's value when an older one is
 * set or cleared.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import app.billing.support.JsonFormat;
import k7.UnitArgument;
import kotlinx.coroutines.Dispatchers;
import network.FetchClient;
import network.FetchConfig;
import network.RevenueCatBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import purchases.ResponseHeaders;
import storage.RawConfigResponse;

/** The config fetch: the main request, its fallback, and answers of older attempts. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFetchTest {
    /**
     * Package-visible so the other config tests can reuse the URLs, CONFIG and decode.
     */
    static final String MAIN = "https://main.test/";
    static final String FALLBACK = "https://fallback.test/";
    /**
     * CONFIG's manifest m1 and its ui_config topic are what the stored-state assertions here and
     * in the persisted-state test check.
     */
    static final String CONFIG = "{\"domain\":\"rc.test\",\"manifest\":\"m1\",\"active_topics\":[\"ui_config\"],"
            + "\"topics\":{\"ui_config\":{\"app\":{\"value\":{\"name\":\"Mystik\"}}}}}";

    private final RevenueCatBackend backend = new RevenueCatBackend();
    private final ConfigStore store = new ConfigStore(null);
    private ConfigRepository repository;

    @Before
    public void setUp() throws Exception {
        // Inline executors and unconfined dispatchers let refresh finish within the call, so
        // assertions can follow at once.
        FetchClient client = new FetchClient(new FetchConfig(new URL(MAIN), List.of(new URL(FALLBACK))), backend, Runnable::run, Runnable::run);
        repository = new ConfigRepository(store, client, Dispatchers.getUnconfined(), Dispatchers.getUnconfined());
    }

    static ConfigResponse decode(String json) {
        return (ConfigResponse) JsonFormat.json.decodeFromString(ConfigResponse.Companion.serializer(), json);
    }

    @Test
    public void mainFailureWithNoStateFallsBackOnce() {
        backend.answer(FALLBACK, 200, CONFIG, null);
        // Only FALLBACK has a scripted reply, so MAIN fails, and with no stored state yet the
        // repository tries the fallback once.
        repository.refresh(false, "user", FetchContext.IdentityChange, false);
        assertEquals(List.of(MAIN, FALLBACK), backend.requests);
        assertEquals("m1", store.load().manifest);
        assertTrue(repository.hasFetched);
        assertNull(repository.requestInFlight);

        // Clearing both lists makes MAIN fail again, this time with m1 already stored.
        backend.answers.clear();
        backend.requests.clear();
        repository.refresh(false, "user", FetchContext.IdentityChange, false);
        // with a stored state the failure is only logged: no fallback
        assertEquals(List.of(MAIN), backend.requests);
        assertEquals("m1", store.load().manifest);
    }

    @Test
    public void failingFallbackIsNotRetried() {
        // With nothing scripted, MAIN and then FALLBACK fail, FALLBACK is requested only once, and
        // nothing is stored.
        repository.refresh(false, "user", FetchContext.IdentityChange, false);
        assertEquals(List.of(MAIN, FALLBACK), backend.requests);
        assertNull(store.load());
    }

    @Test
    public void answersOfAnOlderAttemptAreDropped() {
        // A counter of 2 makes any attempt numbered 1 stale.
        repository.attemptCounter.set(2);
        RawConfigResponse raw = new RawConfigResponse(CONFIG.getBytes(StandardCharsets.UTF_8));
        // invoke takes the raw body, the response date and the headers; the date becomes
        // lastRefreshTime only for the current attempt.
        new RefreshTimeLambda(repository, 1, null).invoke(raw, new Date(1000), new ResponseHeaders(null));
        new ResponseHandler(repository, 1).invoke(decode(CONFIG), UnitArgument.INSTANCE);
        assertNull(store.load());

        new RefreshTimeLambda(repository, 2, null).invoke(raw, new Date(1000), new ResponseHeaders(null));
        assertEquals(Long.valueOf(1000), store.load().lastRefreshTime);

        VersionedValue cache = new VersionedValue();
        // Setting attempt 2 after attempt 3 does not replace 3's value, and clearing 2 leaves it
        // too.
        cache.set(3, "attempt 3");
        cache.set(2, "attempt 2");
        cache.clear(2);
        assertEquals("attempt 3", cache.value);
    }

    @Test
    public void notModifiedStampsTheRefreshTimeAndABadBodyKeepsTheState() {
        PersistedRemoteConfigState state = new PersistedRemoteConfigState("rc.test", "m1", List.of(), List.of(), java.util.Map.of(), null);
        store.save(state);
        repository.attemptCounter.set(1);
        // requestInFlight is set by hand so the test can see the lambda clear it.
        repository.requestInFlight = 1;
        // A null body keeps the given state and stamps 7000 as its refresh time.
        new RefreshTimeLambda(repository, 1, state).invoke(null, new Date(7000), new ResponseHeaders(null));
        assertEquals(Long.valueOf(7000), store.load().lastRefreshTime);
        assertNull(repository.requestInFlight);

        repository.requestInFlight = 1;
        // A truncated JSON body fails to parse, so the stored time stays 7000 and is not 9000, yet
        // the request still ends.
        new RefreshTimeLambda(repository, 1, state).invoke(new RawConfigResponse("{".getBytes(StandardCharsets.UTF_8)), new Date(9000), new ResponseHeaders(null));
        assertEquals(Long.valueOf(7000), store.load().lastRefreshTime);
        assertNull(repository.requestInFlight);
    }
}
