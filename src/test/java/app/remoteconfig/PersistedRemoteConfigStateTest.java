/*
 * Round-trips a persisted remote config state through ConfigStore on a temporary file, and through
 * the JSON serializer directly. The first test builds the state from the shared CONFIG response,
 * checks that the file holds the topics as a plain nested map, and loads an equal state back. The
 * second test checks which fields JSON may leave out.
 */
package app.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.billing.support.JsonFormat;
import kotlin.collections.MapsKt;
import kotlinx.serialization.MissingFieldException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The persisted config state through its serializer, DataSerializer for the topics. */
public class PersistedRemoteConfigStateTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stateIsWrittenAndReadBack() throws Exception {
        File file = folder.newFile();
        ConfigResponse response = RemoteConfigFetchTest.decode(RemoteConfigFetchTest.CONFIG);
        // Domain and manifest match CONFIG, followed by its one active topic, a one-element list,
        // CONFIG's topics and a refresh time of 1234.
        PersistedRemoteConfigState state = new PersistedRemoteConfigState("rc.test", "m1", List.of("ui_config"), List.of("blob"), response.getTopics(), 1234L);
        new ConfigStore(file).save(state);
        // a snapshot is stored in the shape of a plain map of its items
        assertTrue(Files.readString(file.toPath()).contains("\"topics\":{\"ui_config\":{\"app\":{\"value\":{\"name\":\"Mystik\"}}}}"));
        // A second ConfigStore on the same file is used for the load, so the comparison reads back
        // what save wrote.
        assertEquals(state, new ConfigStore(file).load());
    }

    @Test
    public void absentOptionalFieldsTakeDefaultsAndRequiredOnesFail() {
        PersistedRemoteConfigState state = decode("{\"domain\":\"d\",\"manifest\":\"m\"}");
        assertEquals(List.of(), state.activeTopics);
        assertEquals(MapsKt.emptyMap(), state.topics);
        assertNull(state.lastRefreshTime);
        // Without manifest, decoding throws, so manifest is required, while the lists, the map and
        // the refresh time are not.
        assertThrows(MissingFieldException.class, () -> decode("{\"domain\":\"d\"}"));
    }

    private static PersistedRemoteConfigState decode(String json) {
        // Decodes with the shared JsonFormat.json instance and the companion's generated
        // serializer.
        return (PersistedRemoteConfigState) JsonFormat.json.decodeFromString(PersistedRemoteConfigState.Companion.serializer(), json);
    }
}
