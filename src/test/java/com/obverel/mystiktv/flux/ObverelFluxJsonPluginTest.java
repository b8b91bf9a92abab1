/*
 * Robolectric tests of the ObverelFluxJson plugin, driven through Host.call against a local Server
 * that serves files from a temporary folder. A test opens a session with ouvrir, which answers a
 * session id and an HTTP status, then pulls batches with lireLotSuivant until the fin flag, or
 * ends the session with fermer. The tests check batch sizes, category filtering, the redirect
 * limit, each error code, the spool file in the cache directory, and that a session runs one read
 * at a time. start builds the fixtures before each test and stop closes the server after it.
 */
package com.obverel.mystiktv.flux;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import host.Host;
import host.Server;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.PageShadow.class)
public class ObverelFluxJsonPluginTest {
    @Rule public TemporaryFolder web = new TemporaryFolder();
    private Host host;
    private Server server;

    /**
     * Runs before each test. The catalogue starts with a UTF-8 byte order mark and its own opening
     * bracket, then the padding; substring(1) drops the catalogue's first character so that only
     * one bracket opens the array. The first test's checks expect 3000 objects whose num runs from
     * 0 to 2999.
     */
    @Before
    public void start() throws Exception {
        // Blanks longer than the 64 KiB read buffer: a refill comes before the first object.
        write(web.getRoot(), "catalogue.json", "\uFEFF[" + " ".repeat(70_000) + Server.catalog(3000).substring(1));
        // A single object rather than an array, which lireLotSuivant answers with PAS_UN_TABLEAU.
        write(web.getRoot(), "objet.json", "{\"num\":0}");
        server = new Server(web.getRoot());
        host = new Host().start();
    }

    @After
    public void stop() {
        server.close();
    }

    private static void write(File dir, String name, String text) throws Exception {
        Files.write(new File(dir, name).toPath(), text.getBytes(UTF_8));
    }

    /**
     * Options come in name/value pairs, with keys at even indexes cast to String. An odd count
     * throws ArrayIndexOutOfBoundsException at the last key. The whole reply is answered; callers
     * read its data or its error.
     */
    private JSONObject call(String method, Object... options) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < options.length; i += 2) o.put((String) options[i], options[i + 1]);
        return host.call("ObverelFluxJson." + method, o);
    }

    /**
     * Puts the url pair built from server.url and path in front of the caller's options and
     * answers only the session id. A reply without data makes getJSONObject throw, which fails the
     * test.
     */
    private String ouvrir(String path, Object... options) throws Exception {
        Object[] all = new Object[options.length + 2];
        all[0] = "url";
        all[1] = server.url + path;
        System.arraycopy(options, 0, all, 2, options.length);
        return call("ouvrir", all).getJSONObject("data").getString("id");
    }

    private static String code(JSONObject answer) throws Exception {
        return answer.getJSONObject("error").getString("code");
    }

    /**
     * The session's spool file, flux-json-<id>.json in the activity cache directory. Tests expect
     * it to be gone after fin or after fermer.
     */
    private File spool(String id) {
        return new File(host.activity.getCacheDir(), "flux-json-" + id + ".json");
    }

    /** Reads batches of at most max objects until fin; answers every object's "num", in order. */
    private List<Integer> readAll(String id, int max) throws Exception {
        List<Integer> nums = new ArrayList<>();
        JSONObject lot;
        do {
            lot = call("lireLotSuivant", "id", id).getJSONObject("data");
            JSONArray objets = new JSONArray(lot.getString("lot"));
            // n must match the parsed length, and a batch may hold fewer objects than max but
            // never more.
            assertEquals(objets.length(), lot.getInt("n"));
            assertTrue(objets.length() <= max);
            for (int i = 0; i < objets.length(); i++) nums.add(objets.getJSONObject(i).getInt("num"));
        } while (!lot.getBoolean("fin"));
        return nums;
    }

    @Test
    public void lireLotSuivantReadsTheWholeArrayInBatchesUntilFin() throws Exception {
        // slow=2 with tailleLot 700. readAll only checks that each batch stays within 700, not
        // that every batch is full.
        JSONObject ouvert = call("ouvrir", "url", server.url + "/catalogue.json?slow=2", "tailleLot", 700).getJSONObject("data");
        assertEquals(200, ouvert.getInt("statut"));
        List<Integer> nums = readAll(ouvert.getString("id"), 700);
        assertEquals(3000, nums.size());
        for (int i = 0; i < nums.size(); i++) assertEquals(i, (int) nums.get(i));
        // The spool file is expected to be gone once fin was read, with no fermer call.
        assertFalse(spool(ouvert.getString("id")).exists());
    }

    @Test
    public void categoriesKeepOnlyObjectsWhoseOwnCategoryIdIsListed() throws Exception {
        String id = ouvrir("/catalogue.json", "categories", new JSONArray("[\"1\",\"3\"]"));
        List<Integer> nums = readAll(id, 1000);
        assertEquals(1200, nums.size());
        // Of the nums 0 to 2999, two in every five have num % 5 equal to 1 or 3, which gives the
        // 1200 expected.
        for (int num : nums) assertTrue(num % 5 == 1 || num % 5 == 3);
    }

    @Test
    public void ouvrirFollowsFiveRelativeRedirectsButNotSix() throws Exception {
        // Five redirects still answer 200 and a sixth gives TROP_DE_REDIRECTIONS, so five is the
        // most followed.
        assertEquals(200, call("ouvrir", "url", server.url + "/catalogue.json?redirect=5").getJSONObject("data").getInt("statut"));
        assertEquals("TROP_DE_REDIRECTIONS", code(call("ouvrir", "url", server.url + "/catalogue.json?redirect=6")));
    }

    @Test
    public void reseauFactureAnswersWhetherTheActiveNetworkIsMetered() throws Exception {
        ShadowConnectivityManager network = shadowOf(host.activity.getSystemService(ConnectivityManager.class));
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(call("reseauFacture").getJSONObject("data").getBoolean("facture"));
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(call("reseauFacture").getJSONObject("data").getBoolean("facture"));
    }

    @Test
    public void loadDeletesOnlyTheSpoolFilesLeftBehind() throws Exception {
        File cache = host.activity.getCacheDir();
        // Of these three files, only the name that fits the flux-json-*.json spool pattern should
        // go. The same prefix with another extension stays, and so does another .json name.
        for (String name : new String[] {"flux-json-ancien.json", "flux-json-ancien.txt", "catalogue.json"}) write(cache, name, "[]");
        // The cleanup is expected when a new Host starts over the cache directory this test
        // filled.
        new Host().start();
        assertFalse(new File(cache, "flux-json-ancien.json").exists());
        assertTrue(new File(cache, "flux-json-ancien.txt").exists());
        assertTrue(new File(cache, "catalogue.json").exists());
    }

    @Test
    public void ouvrirRejectsAMissingOrNonHttpUrlAnHttpErrorAndAnUnreachableServer() throws Exception {
        assertEquals("URL_INVALIDE", code(call("ouvrir")));
        assertEquals("URL_INVALIDE", code(call("ouvrir", "url", "ftp://127.0.0.1/catalogue.json")));
        assertEquals("HTTP_404", code(call("ouvrir", "url", server.url + "/absent.json")));
        // A server closed right away leaves a url that nothing listens on, so the connection fails
        // with RESEAU.
        Server closed = new Server(web.getRoot());
        closed.close();
        assertEquals("RESEAU", code(call("ouvrir", "url", closed.url + "/catalogue.json")));
    }

    @Test
    public void lireLotSuivantRejectsACutBodyANonArrayAndAnUnknownOrClosedSession() throws Exception {
        // cut=50000 makes the body end early. The first read fails with JSON_TRONQUE, and that
        // failure also ends the session, so the second read answers SESSION_INCONNUE.
        String id = ouvrir("/catalogue.json?cut=50000");
        assertEquals("JSON_TRONQUE", code(call("lireLotSuivant", "id", id)));
        assertEquals("SESSION_INCONNUE", code(call("lireLotSuivant", "id", id)));
        assertEquals("PAS_UN_TABLEAU", code(call("lireLotSuivant", "id", ouvrir("/objet.json"))));
        id = ouvrir("/catalogue.json");
        assertEquals("SESSION_INCONNUE", code(call("lireLotSuivant", "id", "inconnu")));
        // fermer ends the session and also removes its spool file.
        call("fermer", "id", id);
        assertEquals("SESSION_INCONNUE", code(call("lireLotSuivant", "id", id)));
        assertFalse(spool(id).exists());
    }

    @Test
    public void aSessionReadsOneBatchAtATimeAndANewOuvrirCancelsIt() throws Exception {
        // slow=50 with a single batch of up to 5000 objects keeps the first read busy. host.send
        // starts the read without waiting and answers a handle that host.answer waits on.
        String id = ouvrir("/catalogue.json?slow=50", "tailleLot", 5000);
        String lecture = host.send("ObverelFluxJson.lireLotSuivant", new JSONObject().put("id", id));
        // While that read runs, a second read of the same session is refused.
        assertEquals("LECTURE_EN_COURS", code(call("lireLotSuivant", "id", id)));
        // A new ouvrir cancels the pending read, and the test expects ANNULE within 15 s.
        ouvrir("/objet.json");
        assertEquals("ANNULE", code(host.answer(lecture, 15000)));
    }
}
