/*
 * SessionHelper is exercised through four unrelated constructors. They cover a cast session log
 * flushed to a sink under event code 233, a sync result turned into a tracking report, a timed cue
 * tree whose active cues are built at a given time, and artwork fetched from a local HTTP server
 * and scaled. Each test builds only the collaborators its constructor needs.
 */
package app.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.net.Uri;
import caption.CueStyle;
import caption.CueTree;
import com.google.android.gms.internal.cast.LogSink;
import com.google.android.gms.internal.cast.a2_2;
import com.google.android.gms.internal.cast.d_2;
import com.google.android.gms.internal.cast.j3_2;
import com.google.android.gms.internal.cast.q0_2;
import com.google.android.gms.internal.cast.u1_2;
import com.google.android.gms.internal.cast.w1_2;
import com.google.android.gms.internal.cast.y1_2;
import com.google.android.gms.internal.cast.y6_2;
import com.google.android.gms.internal.cast.z6_2;
import cue.CueBuilder;
import host.Server;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import source.MediaSource;

@RunWith(RobolectricTestRunner.class)
public class SessionHelperTest {

    @Test
    public void flushSendsTheSessionRecordUnderCode233() {
        q0_2 context = new q0_2();
        // The sink records each send as an array of payload and code, which is read back below.
        context.d = new LogSink();
        SessionHelper log = new SessionHelper(context, new d_2(), "APP-ID");
        y6_2 state = log.getOrCreateSession();
        // The message time is given as the session's h plus 1500, and the flushed record holds
        // 1500, so times are stored relative to h.
        SessionHelper.addMessage(log, new z6_2(3, state.h + 1500));
        // The flushed command is expected to hold 600 and 2600 for the 1000 and 3000 given here,
        // each less 400.
        state.d.add(new j3_2("pause", 5, 1, 1000, 3000, 400));
        // The flushed n is the first sixteen hex digits of this id with the hyphens removed,
        // 0x123e4567e89b12d3.
        state.k = "123e4567-e89b-12d3-a456";
        log.flushSession();

        Object[] sent = context.d.sent.get(0);
        assertEquals(233, sent[1]);
        a2_2 data = ((u1_2) sent[0]).q;
        assertEquals(0x123e4567e89b12d3L, data.n);
        y1_2 media = (y1_2) data.o.get(0);
        assertEquals(3, media.p);
        assertEquals(1500, media.m);
        w1_2 command = (w1_2) data.p.get(0);
        assertEquals(4, command.q);
        assertEquals(600, command.o);
        assertEquals(2600, command.p);
        // Flushing also clears the current session.
        assertNull(log.session);
    }

    @Test
    public void aSyncWithoutAnErrorIsReportedWithNoErrorFields() {
        List<Object> reports = new java.util.ArrayList<>();
        SessionHelper helper = new SessionHelper(null, null, null, null, (tracking.Callback) (event, properties) -> reports.add(properties));
        SessionHelper.reportSyncResult(helper, new purchase.PurchaseResult(null), new java.util.Date());
        org.json.JSONObject report = (org.json.JSONObject) reports.get(0);
        // isNull is true for a missing key or a JSON null, so either form passes for a sync with
        // no error.
        org.junit.Assert.assertTrue(report.isNull("error_code") && report.isNull("error_message"));
    }

    @Test
    public void ttmlCuesFollowTheirTimesAndTheirRegion() {
        CueTree body = new CueTree("bas")
                .paragraph(1_000_000, 2_000_000, "", " Bonjour   à  tous ")
                .image(1_000_000, 2_000_000, "", "logo")
                .paragraph(1_500_000, 3_000_000, "bas", "Ligne un\n deux");
        CueStyle bas = new CueStyle();
        bas.line = 0.85f;
        bas.lineType = 0;
        bas.textSize = 0.8f;
        HashMap regions = new HashMap();
        regions.put("bas", bas);
        HashMap images = new HashMap();
        images.put("logo", "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        SessionHelper subtitle = new SessionHelper(body, new HashMap(), regions, images);

        // The distinct start and end times 1_000_000, 1_500_000, 2_000_000 and 3_000_000 make four
        // event times.
        assertEquals(4, subtitle.size());
        assertEquals(1_500_000, subtitle.timeAt(1));
        // findIndex gives the first event time above its argument. After 1_000_000 that is index
        // 1; after 3_000_000 there is none, so the result is -1.
        assertEquals(1, subtitle.findIndex(1_000_000));
        assertEquals(-1, subtitle.findIndex(3_000_000));
        // At 1_700_000 all three nodes are active. The image gives one cue, and both paragraphs
        // join into one text cue, with runs of spaces collapsed, edges trimmed and the space after
        // a line break dropped.
        List cues = subtitle.buildCues(1_700_000);
        assertEquals(2, cues.size());
        assertEquals(1, ((CueBuilder) cues.get(0)).bitmap.getWidth());
        CueBuilder cue = (CueBuilder) cues.get(1);
        assertEquals("Bonjour à tous\nLigne un\ndeux", cue.text.toString());
        // Line and size come from the "bas" region style.
        assertEquals(0.85f, cue.cue.line, 0f);
        assertEquals(0.8f, cue.cue.size, 0f);
        // At 2_500_000 only the second paragraph is still active.
        assertEquals("Ligne un\ndeux", ((CueBuilder) subtitle.buildCues(2_500_000).get(0)).text.toString());
    }

    @Test
    public void artworkComesBackFromTheServerAtTheWantedSize() throws Exception {
        File folder = Files.createTempDirectory("affiches").toFile();
        // The 64 by 48 source is larger than the 32 by 24 that MediaSource asks for, so the
        // asserted sizes show that the image was scaled.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", new File(folder, "affiche.png"));
        try (Server server = new Server(folder)) {
            SessionHelper artwork = new SessionHelper(RuntimeEnvironment.getApplication(), new MediaSource(0, 32, 24));
            Uri uri = Uri.parse(server.url + "/affiche.png");
            artwork.setSource(uri);
            SourceLoader loader = (SourceLoader) artwork.session;
            // Blocks for up to ten seconds while the image is downloaded and decoded.
            Bitmap bitmap = loader.get(10, TimeUnit.SECONDS);
            assertEquals(32, bitmap.getWidth());
            assertEquals(24, bitmap.getHeight());
            artwork.setSource(uri);
            // Setting the same Uri again keeps the existing loader, and the server sees only one
            // request.
            assertSame(loader, artwork.session);
            assertEquals(1, server.requests.size());
        }
    }
}
