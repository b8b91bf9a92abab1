/*
 * Resolves the paywall UiConfig from a remote config that is decoded from CONFIG and pushed
 * straight into a ConfigRepository's state. repository wires the repository with inline executors
 * and unconfined dispatchers so that every step runs on the test thread, and run drives a suspend
 * function to completion with runBlocking. The tests cover the resolved parts and the three Absent
 * outcomes.
 */
package app.uiconfig;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.util.List;
import java.util.Set;

import app.billing.support.JsonFormat;
import app.purchases.UiConfig;
import app.remoteconfig.ConfigRepository;
import app.remoteconfig.ConfigResponse;
import app.remoteconfig.ConfigStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import network.FetchClient;
import network.FetchConfig;
import network.RevenueCatBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paywall UiConfig resolved from the ui_config topic of the remote config. */
@RunWith(RobolectricTestRunner.class)
public class UiConfigRepositoryTest {
    /**
     * The ui_config topic has three entries; only app and localizations are UI parts, and other
     * must be left out.
     */
    private static final String CONFIG = "{\"domain\":\"rc.test\",\"manifest\":\"m1\",\"active_topics\":[\"ui_config\"],"
            + "\"topics\":{\"ui_config\":{\"app\":{\"value\":{\"name\":\"Mystik\"}},\"localizations\":{\"value\":{\"fr\":\"Bonjour\"}},\"other\":{}}}}";

    private static ConfigRepository repository(String config) throws Exception {
        // Runnable::run for both executors runs submitted work at once on the caller's thread.
        FetchClient client = new FetchClient(new FetchConfig(new URL("https://main.test/"), List.of()), new RevenueCatBackend(), Runnable::run, Runnable::run);
        ConfigRepository repository = new ConfigRepository(new ConfigStore(null), client, Dispatchers.getUnconfined(), Dispatchers.getUnconfined());
        if (config != null) {
            // updateState installs the decoded response as the repository's current config; with a
            // null config the repository is left with no result.
            ConfigRepository.updateState(repository, null, (ConfigResponse) JsonFormat.json.decodeFromString(ConfigResponse.Companion.serializer(), config), null, null);
        }
        return repository;
    }

    /**
     * call is a suspend function reference as seen from Java, taking the Continuation as its only
     * argument; runBlocking supplies it and waits for the result.
     */
    private static Object run(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Object>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    @Test
    public void uiConfigIsMadeOfTheTopicsUiParts() throws Exception {
        UiConfigRepository ui = new UiConfigRepository(repository(CONFIG));
        UiConfig config = (UiConfig) run(ui::getUiConfig);
        assertEquals(Set.of("app", "localizations"), config.getParts().keySet());
        // Part values keep their JSON form, so the app part prints as its object text.
        assertEquals("{\"name\":\"Mystik\"}", String.valueOf(config.getParts().get("app")));
    }

    @Test
    public void withoutUiPartsTheResultTellsWhy() throws Exception {
        // Renaming the two keys to x and y leaves the topic with no UI parts, which gives NoParts.
        UiConfigRepository noParts = new UiConfigRepository(repository(CONFIG.replace("\"app\"", "\"x\"").replace("\"localizations\"", "\"y\"")));
        assertEquals(Absent.NoParts.INSTANCE, run(noParts::fetchRemoteConfig));
        // With no config ever loaded, the result is NoResult.
        assertEquals(Absent.NoResult.INSTANCE, run(new UiConfigRepository(repository(null))::fetchRemoteConfig));
        ConfigRepository disabled = repository(CONFIG);
        // A disabled repository yields Unresolved even though a config with UI parts is loaded.
        disabled.enabled = false;
        assertEquals(Absent.Unresolved.INSTANCE, run(new UiConfigRepository(disabled)::fetchRemoteConfig));
    }
}
