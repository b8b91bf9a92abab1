/*
 * An uncaught exception on a new thread must leave one redacted JSON crash report in the app's
 * files folder and still reach the handler installed before. Host starts the app with the
 * PageShadow shadow and records what that previous handler receives.
 */
package app.crashreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import host.Host;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class CrashHandlerTest {

    @Test
    public void uncaughtExceptionSavesARedactedReportThenReachesThePreviousHandler() throws Exception {
        Host host = new Host().start();
        RuntimeException error = new RuntimeException("échec https://fournisseur.example/live/jean/secret/1.ts?token=abc pour jean.dupont@example.com");
        Thread thread = new Thread(() -> { throw error; }, "lecteur");
        thread.start();
        // join returns only after the thread has died, and by then its uncaught handler has
        // finished writing.
        thread.join();

        File[] reports = new File(host.activity.getFilesDir(), "rapports-bugs").listFiles();
        assertEquals(1, reports.length);
        // The report name is digits, a hyphen and eight lowercase hex digits.
        assertTrue(reports[0].getName().matches("\\d+-[0-9a-f]{8}\\.json"));
        String text = new String(Files.readAllBytes(reports[0].toPath()), "UTF-8");
        JSONObject embed = new JSONObject(text).getJSONArray("embeds").getJSONObject(0);
        String description = embed.getString("description");
        // Path segments between the host and the file name become an ellipsis, the query string
        // becomes one too, and the email address becomes ***@***.
        assertTrue(description, description.contains("échec https://fournisseur.example/…/1.ts?… pour ***@***"));
        // The whole file, not just the description, must be free of the removed parts.
        assertFalse(text.contains("secret") || text.contains("token") || text.contains("jean.dupont"));
        assertEquals(error, host.previousHandlerGot.get(0));
    }
}
