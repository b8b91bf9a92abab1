/*
 * The start command (the host's part, not a test): runs MainActivity under Robolectric and plays a
 * JSON script of steps that the web layer, the user and the system would do. See README.md.
 *   mvn -q -Pstart test-compile exec:exec -Dscript=FILE
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Reads a JSON script of steps and plays it inside Robolectric, running Run.play as a single JUnit
 * test. Its step() turns each JSON object into an action on Host, on files, on the server or on
 * the Cast device, and prints what follows. When the script has a "restart" step, main becomes a
 * parent instead: restarts() runs each stretch in a child JVM given -Dpart, the server's URLs and
 * the previous child's data directory, and output() relays each child's output and answers its
 * server lines. Host.messages holds the answers received so far, and ids() reads them to fill $ID
 * in later steps.
 */
public final class Launcher {

    /** The steps of the script named by -Dscript. */
    private static JSONArray script() throws Exception {
        // The file is read as UTF-8 on each call, so main, and play in every child, all see the
        // same steps.
        return new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("script"))), StandardCharsets.UTF_8));
    }

    /** The server of a "serve" step: over its folder, on its "address" when it has one. */
    private static Server serve(JSONObject step) throws Exception {
        java.io.File folder = new java.io.File(step.getString("serve"));
        // An "address" goes through InetAddress.getByName, so it may be a literal address or a
        // host name.
        return step.has("address") ? new Server(folder, java.net.InetAddress.getByName(step.getString("address"))) : new Server(folder);
    }

    public static void main(String[] args) throws Exception {
        JSONArray steps = script();
        // Only a process without -Dpart looks for "restart" steps. A child has -Dpart set, so it
        // plays its own stretch instead of starting children of its own.
        for (int i = 0; i < steps.length() && System.getProperty("part") == null; i++) {
            // The exit code is that of the first failing child, or 0.
            if (steps.getJSONObject(i).has("restart")) System.exit(restarts(steps));
        }
        // Request.method runs only play, under the RobolectricTestRunner named on Run.
        Result result = new JUnitCore().run(Request.method(Run.class, "play"));
        for (Failure failure : result.getFailures()) {
            System.out.println("launcher failed: " + failure.getTrace());
        }
        // The process exits with 1 when play failed, after each failure's trace has been printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * A script with "restart" steps: each stretch between them runs in a process of its own, as when the system ends
     * the app's process and the user opens the app again. The app's data directory carries over; the server (a "serve"
     * step) runs in this process, across the stretches, and a "server" step of a later stretch asks it here.
     */
    private static int restarts(JSONArray steps) throws Exception {
        // Only the first "serve" step seen starts a server, and it starts before the child of its
        // stretch is launched, so that child already gets its URL.
        Server server = null;
        // Holds each child's data directory in order; the last one is restored into the next
        // child.
        List<java.io.File> dataDirs = new ArrayList<>();
        int from = 0;
        // The loop runs one index past the end, and that pass takes a made-up restart step so the
        // last stretch also gets a process. For example, with steps A, restart, B: at i=1 the
        // child plays part "0-1", which is A only, because the end is exclusive and the restart
        // step itself is skipped; at i=3 the child plays "2-3", which is B.
        for (int i = 0; i <= steps.length(); i++) {
            JSONObject step = i < steps.length() ? steps.getJSONObject(i) : new JSONObject().put("restart", "end");
            if (step.has("serve") && server == null) server = serve(step);
            if (!step.has("restart")) continue;
            // The child writes its data directory's path into this temp file, because only the
            // child knows that path.
            java.io.File dataDir = java.io.File.createTempFile("data-dir", ".txt");
            List<String> command = new ArrayList<>();
            command.add(Paths.get(System.getProperty("java.home"), "bin", "java").toString());
            // The child gets this JVM's own arguments, so it runs with the same settings.
            command.addAll(java.lang.management.ManagementFactory.getRuntimeMXBean().getInputArguments());
            // -Drestore is empty for the first child. Both server properties are empty while no
            // server runs yet.
            command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), "-Dpart=" + from + "-" + i, "-Ddata.dir=" + dataDir,
                    "-Dserver=" + (server == null ? "" : server.url), "-Dserver.tls=" + (server == null ? "" : server.tls()), "-Drestore=" + (dataDirs.isEmpty() ? "" : dataDirs.get(dataDirs.size() - 1)), Launcher.class.getName()));
            // stdout is piped so output() can watch for server lines, and stdin is piped so it can
            // answer them. stderr passes straight through.
            Process process = new ProcessBuilder(command).redirectInput(ProcessBuilder.Redirect.PIPE).redirectOutput(ProcessBuilder.Redirect.PIPE)
                    .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            // output() reads until the child closes its stdout; waitFor then collects the exit
            // code.
            output(process, server);
            int code = process.waitFor();
            dataDirs.add(new java.io.File(new String(Files.readAllBytes(dataDir.toPath()), StandardCharsets.UTF_8)));
            dataDir.delete();
            // A failing child ends the whole script with its code, and later stretches do not run.
            if (code != 0) return code;
            // This line is printed only for real restart steps, not for the made-up step at the
            // end.
            if (i < steps.length()) System.out.println("> " + step + " the app's process ends; a new one starts");
            from = i + 1;
        }
        if (server != null) server.close();
        // What the ended processes left: Robolectric's folder of each.
        for (java.io.File dir : dataDirs) {
            while (dir != null && !dir.getName().startsWith("robolectric-")) dir = dir.getParentFile();
            // Reverse order puts each path's children before the path itself, so every directory
            // is already empty when its turn to be deleted comes.
            if (dir != null && dir.exists()) try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
                files.sorted(Collections.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        return 0;
    }

    /**
     * Passes the output of a stretch's process on as it comes; its lines "server down" and "server up" (a "server"
     * step) drop or raise the server, then a line on its input lets it go on.
     */
    private static void output(Process process, Server server) throws Exception {
        java.io.InputStream in = process.getInputStream();
        java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
        // Bytes are read one at a time, so each line is passed on as soon as it is written and
        // nothing waits in a buffer.
        for (int b; (b = in.read()) != -1; ) {
            System.out.write(b);
            if (b != '\n') {
                line.write(b);
                continue;
            }
            String text = line.toString(StandardCharsets.UTF_8);
            line.reset();
            // Only these two exact lines act. The child prints them only when it was given a
            // server URL, which it gets only when server is set here.
            if (server != null && (text.equals("server down") || text.equals("server up"))) {
                if (text.equals("server down")) server.down(); else server.up();
                // The newline releases the child's System.in.read. It is sent after down() or
                // up(), so the child goes on only once the server has changed.
                process.getOutputStream().write('\n');
                process.getOutputStream().flush();
            }
        }
        System.out.flush();
    }

    /**
     * Native graphics mode makes Bitmap and Canvas draw real pixels, which the image and
     * screenshot steps need. PageShadow records what the page receives, and DeviceOs serves the
     * descriptor calls that the Storage Access Framework path makes.
     */
    @RunWith(RobolectricTestRunner.class)
    @Config(shadows = {Host.PageShadow.class, Host.DeviceOs.class})
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        private Host host;
        // The last permission request already printed, so that each request prints only once.
        private ShadowActivity.PermissionsRequest lastRequest;
        // Set only by a "serve" step in a process without -Dpart.
        private Server server;
        /** The Cast relay's address up to its token ("http://ip:port/token"): $RELAY in the next steps, without the token $RELAYHOST. */
        private String relayBase;

        @Test
        public void play() throws Exception {
            JSONArray steps = script();
            // In a process of a script with restarts: steps from-to, the server of the first process, the app's data of the last.
            String part = System.getProperty("part");
            // part is "from-to" with the end exclusive: "2-3" plays step 2 alone.
            int from = part == null ? 0 : Integer.parseInt(part.split("-")[0]);
            int to = part == null ? steps.length() : Integer.parseInt(part.split("-")[1]);
            // Both URLs are empty when no server was passed in.
            String serverUrl = System.getProperty("server", "");
            String tlsUrl = System.getProperty("server.tls", "");
            if (part != null && !System.getProperty("restore").isEmpty()) {
                // The data directory as the last process left it (files, cache, shared_prefs, databases), with the files' times.
                java.nio.file.Path restore = Paths.get(System.getProperty("restore"));
                // The application exists before Host.start, so the copy lands before MainActivity
                // is created and reads its data.
                java.nio.file.Path dataDir = org.robolectric.RuntimeEnvironment.getApplication().getDataDir().toPath();
                try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(restore)) {
                    for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) files::iterator) {
                        // Each path keeps its place relative to the root:
                        // restore/shared_prefs/x.xml goes to dataDir/shared_prefs/x.xml.
                        // Files.walk visits a directory before its contents, so each parent exists
                        // before its files are copied.
                        java.nio.file.Path copy = dataDir.resolve(restore.relativize(path).toString());
                        if (Files.isDirectory(path)) Files.createDirectories(copy);
                        else Files.copy(path, copy, java.nio.file.StandardCopyOption.COPY_ATTRIBUTES, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            // The host starts only after the restore, so the app starts from the data the last
            // process left.
            host = new Host().start();
            // Prints any request that the app made while starting.
            permissions();
            for (int i = from; i < to; i++) {
                String text = steps.getJSONObject(i).toString();
                // tls() is asked only when a step names $TLS_SERVER; in a child, tlsUrl comes from
                // -Dserver.tls.
                if (server != null && text.contains("$TLS_SERVER")) tlsUrl = server.tls();
                if (server != null) serverUrl = server.url;
                // Without a server URL, both placeholders stay as they are written.
                if (!serverUrl.isEmpty()) text = text.replace("$TLS_SERVER", tlsUrl).replace("$SERVER", serverUrl);
                // $ID is filled from the answers received before this step.
                JSONObject step = new JSONObject(ids(new JSONObject(text).toString()));
                if (relayBase != null) {
                    step = new JSONObject(step.toString().replace("$RELAYHOST", relayBase.substring(0, relayBase.lastIndexOf('/'))).replace("$RELAY", relayBase));
                }
                // The step is printed with its placeholders already filled.
                System.out.println("> " + step);
                step(step);
                permissions();
            }
            // Gives late answers, events and notifications time to arrive and print before the
            // end.
            host.idle(200);
            if (server != null) server.close();
            if (part != null) {
                // The parent reads this path to restore the next child, so it must be written
                // before the process halts.
                Files.write(Paths.get(System.getProperty("data.dir")), host.activity.getDataDir().toString().getBytes(StandardCharsets.UTF_8));
                // waitToFinish completes pending SharedPreferences apply() writes, so the next
                // process finds them on disk.
                android.app.QueuedWork.waitToFinish();
                // halt runs no shutdown hooks, so buffered output is flushed first. The last
                // stretch returns normally, and JUnit reports it.
                System.out.flush();
                // The end of the app's process: its threads stop where they are.
                if (to < steps.length()) Runtime.getRuntime().halt(0);
            }
        }

        /** Prints a permission request that the system was asked to show since the last step. */
        private void permissions() {
            // Only the latest request is kept, and requests are compared by identity; of two
            // requests made in one step, only the second prints.
            ShadowActivity.PermissionsRequest request = shadowOf(host.activity).getLastRequestedPermission();
            if (request != null && request != lastRequest) {
                lastRequest = request;
                System.out.println("permission request " + String.join(",", request.requestedPermissions) + " code " + request.requestCode);
            }
        }

        private void step(JSONObject step) throws Exception {
            // step() takes the first matching key in this order, so a step with several keys runs
            // the earliest branch only.
            if (step.has("call")) {
                if (step.optBoolean("async")) {
                    // Does not wait; the answer lands in Host.messages later, where $ID or events
                    // can read it.
                    host.send(step.getString("call"), step.optJSONObject("options"));
                } else if (host.call(step.getString("call"), step.optJSONObject("options"), step.optLong("timeout", 15000)) == null) {
                    System.out.println("no answer from " + step.getString("call"));
                }
            } else if (step.has("repeat")) {
                // Calls again while the answer succeeds without its "until" field true, at most 1000 times.
                JSONObject answer;
                // Stops when there is no answer, when the call fails, when "until" is true in the
                // answer's data, or after 1000 calls in all. A missing "until" field reads as
                // false.
                int calls = 0;
                do {
                    answer = host.call(step.getString("repeat"), step.optJSONObject("options"), step.optLong("timeout", 15000));
                } while (answer != null && answer.optBoolean("success") && !answer.getJSONObject("data").optBoolean(step.getString("until")) && ++calls < 1000);
            } else if (step.has("write")) {
                java.io.File file = new java.io.File(step.getString("write"));
                // Parent folders are created, so the step works on a fresh path.
                file.getParentFile().mkdirs();
                // "catalog" writes Server.catalog's text for that number instead of "text".
                String text = step.has("catalog") ? Server.catalog(step.getInt("catalog")) : step.getString("text");
                // "bom" puts U+FEFF in front, which UTF-8 writes as the bytes EF BB BF.
                Files.write(file.toPath(), ((step.optBoolean("bom") ? "\uFEFF" : "") + text).getBytes(StandardCharsets.UTF_8));
                System.out.println("wrote " + file + " " + file.length() + " bytes");
            } else if (step.has("media")) {
                java.io.File file = new java.io.File(step.getString("media"));
                // "garbage" defaults to 0 when absent.
                Media.write(file, step.getInt("seconds"), step.optInt("garbage"));
                // With "rate", Media.wav's bytes replace the file that was just written.
                if (step.has("rate")) Files.write(file.toPath(), Media.wav(step.getInt("seconds"), step.getInt("rate"), step.optInt("channels", 1)));
                System.out.println("wrote " + file + " " + file.length() + " bytes");
            } else if (step.has("serve") && System.getProperty("part") != null) {
                // In a child the server already runs in the parent, so this step only prints the
                // URL it was given.
                System.out.println("server " + System.getProperty("server") + " serves " + step.getString("serve"));
            } else if (step.has("serve")) {
                server = serve(step);
                System.out.println("server " + server.url + " serves " + step.getString("serve"));
            } else if (step.has("server") && System.getProperty("part") != null && !System.getProperty("server").isEmpty()) {
                // The server runs in the first process (see restarts): it reads this line, acts, and answers on the input.
                System.out.println("server " + step.getString("server"));
                // Blocks until the parent writes a newline, so the step ends only after the server
                // has changed.
                System.in.read();
            } else if (step.has("server") && server != null) {
                // The server drops (the port refuses connections, transfers break) or comes back on its port.
                if (step.getString("server").equals("down")) server.down(); else server.up();
                System.out.println("server " + step.getString("server"));
            } else if (step.has("seek") || step.has("position")) {
                // The user moves the seek bar to "seek" ms; "position" reads what the position label shows.
                androidx.media3.common.Player player = host.player();
                if (player == null) {
                    System.out.println("no player");
                } else {
                    // Printed before any seek, so it shows what the label showed.
                    System.out.println("position " + player.getCurrentPosition() + " ms of " + player.getDuration() + " ms, buffered to " + player.getBufferedPosition() + " ms");
                    if (step.has("seek")) {
                        player.seekTo(step.getLong("seek"));
                        System.out.println("seek to " + step.getLong("seek") + " ms");
                    }
                }
                host.idle(20);
            } else if (step.has("relay")) {
                relay(step);
            } else if (step.has("fetch")) {
                fetch(step.getString("fetch"));
            } else if (step.has("wait")) {
                host.idle(step.getLong("wait"));
            } else if (step.has("pick")) {
                // Waits up to 5 s for the app to open the picker.
                android.net.Uri tree = host.pickFolder(new java.io.File(step.getString("pick")));
                System.out.println(tree == null ? "no folder picker open" : "picked " + tree);
            } else if (step.has("key")) {
                // A name like "DPAD_DOWN" becomes "KEYCODE_DPAD_DOWN"; an unknown name yields
                // KEYCODE_UNKNOWN.
                host.key(KeyEvent.keyCodeFromString("KEYCODE_" + step.getString("key")));
            } else if (step.has("image")) {
                // Width and height default to 96 pixels.
                Art.write(new java.io.File(step.getString("image")), step.optInt("width", 96), step.optInt("height", 96), step.optString("color", "#455A64"), step.optString("text"));
                System.out.println("wrote " + step.getString("image"));
            } else if (step.has("click")) {
                // Finds the first shown view, depth-first, whose text or content description
                // equals the step's text.
                View view = withText(host.activity.getWindow().getDecorView(), step.getString("click"));
                while (view != null && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                // The search climbs to the nearest clickable ancestor; when none exists, the
                // topmost view reached is clicked anyway. The printed value is what performClick
                // returned.
                System.out.println(view == null ? "nothing shows " + step.getString("click") : "clicked " + view.performClick());
                host.idle(20);
            } else if (step.has("tap")) {
                // "tap" is [x, y] in window pixels: a down and an up at the same point, 50 ms
                // apart.
                JSONArray at = step.getJSONArray("tap");
                long now = SystemClock.uptimeMillis();
                host.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (float) at.getDouble(0), (float) at.getDouble(1), 0));
                host.activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, (float) at.getDouble(0), (float) at.getDouble(1), 0));
                host.idle(20);
            } else if (step.has("lifecycle")) {
                lifecycle(step.getString("lifecycle"));
            } else if (step.has("request")) {
                request(step.getString("request"));
            } else if (step.has("crash")) {
                // The exception goes to the thread's default uncaught handler, either the one
                // Host.start set or one the app set since. join waits, so the handler's output
                // comes before the next step.
                Thread thread = new Thread(() -> {
                    throw new RuntimeException(step.optString("crash"));
                }, step.optString("thread", "worker"));
                thread.start();
                thread.join();
            } else if (step.has("screenshot")) {
                View root = host.activity.getWindow().getDecorView();
                // The size is at least 1 by 1, because createBitmap rejects a zero size, for
                // example for a root not yet laid out.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream file = new FileOutputStream(step.getString("screenshot"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
                }
                System.out.println("screenshot " + step.getString("screenshot"));
            } else if (step.has("files")) {
                // The folder is relative to the app's data directory.
                java.io.File dir = new java.io.File(host.activity.getDataDir(), step.getString("files"));
                // "add" files of "bytes" bytes each before the listing: added-01 the oldest, a minute apart, up to a minute ago.
                for (int n = 1; n <= step.optInt("add"); n++) {
                    dir.mkdirs();
                    // The two-digit names keep the sorted listing in order: added-09 before
                    // added-10.
                    java.io.File file = new java.io.File(dir, String.format("added-%02d", n));
                    try (java.io.RandomAccessFile data = new java.io.RandomAccessFile(file, "rw")) {
                        data.setLength(step.getLong("bytes"));
                    }
                    // Worked example with "add" 3: added-01 is 3 minutes old, added-02 2 minutes,
                    // added-03 1 minute.
                    file.setLastModified(System.currentTimeMillis() - (step.getInt("add") + 1 - n) * 60000L);
                }
                files(dir);
            } else if (step.has("volume")) {
                android.media.AudioManager audio = (android.media.AudioManager) host.activity.getSystemService(android.content.Context.AUDIO_SERVICE);
                System.out.println("volume " + audio.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) + "/" + audio.getStreamMaxVolume(android.media.AudioManager.STREAM_MUSIC));
            } else if (step.has("castDevice")) {
                // The Cast device's part (a TV on the network): it appears, reports a player state, refuses the stream it has
                // or the next connection; then what it has.
                x4.CastDevice device = x4.CastDevice.appear(step.getString("castDevice"));
                String state = step.optString("state");
                // playing, paused and buffering each get their own code, and any other word gets
                // 1. The second value is 1 only for finished.
                if (!state.isEmpty()) device.report(state.equals("playing") ? 2 : state.equals("paused") ? 3 : state.equals("buffering") ? 4 : 1, state.equals("finished") ? 1 : 0);
                if (step.optString("refuse").equals("stream")) device.refuse("MEDIA_SRC_NOT_SUPPORTED");
                if (step.optString("refuse").equals("connection")) device.refusesConnection = true;
                host.idle(50);
                if (device.url != null && device.url.endsWith("/index.m3u8")) relayBase = device.url.substring(0, device.url.lastIndexOf('/'));
                System.out.println("cast device " + device.name + " (" + device.id + "): receiver " + device.applicationId + ", " + device.url + " (" + device.mimeType
                        + "), state " + device.playerState + ", idle reason " + device.idleReason + ", volume " + String.format(java.util.Locale.ROOT, "%.2f", device.volume));
            } else if (step.has("texts")) {
                texts(host.activity.getWindow().getDecorView());
            } else if (step.has("focus")) {
                // The view that has the focus: its texts, or its class when it shows none.
                View focused = host.activity.getWindow().getDecorView().findFocus();
                List<String> shown = new ArrayList<>();
                if (focused != null) collect(focused, shown);
                // Prints "none" when no view has the focus.
                System.out.println("focus: " + (focused == null ? "none" : shown.isEmpty() ? focused.getClass().getSimpleName() : String.join(" | ", shown)));
            } else {
                // An unknown step is printed and skipped; it does not fail the run.
                System.out.println("unknown step");
            }
        }

        private void lifecycle(String what) {
            switch (what) {
                case "pause": host.controller.pause(); break;
                case "resume": host.controller.resume(); break;
                // stop and destroy pass through the earlier states first, as the system does.
                case "stop": host.controller.pause().stop(); break;
                case "destroy": host.controller.pause().stop().destroy(); break;
                case "userLeaveHint": host.controller.userLeaving(); break;
                case "pipOn":
                case "pipOff":
                    // Only the activity's callback is called, with a copy of the current
                    // configuration; the window itself keeps its mode.
                    host.activity.onPictureInPictureModeChanged(what.equals("pipOn"), new Configuration(host.activity.getResources().getConfiguration()));
                    break;
                default: System.out.println("unknown lifecycle step " + what);
            }
            host.idle(50);
        }

        /** Hands the WebView's request for url to the client the app set, on a worker thread as WebView does. */
        private void request(String url) throws Exception {
            WebViewClient client = shadowOf(host.webView).getWebViewClient();
            // A GET with no headers, no gesture and no redirect, for a subframe.
            WebResourceRequest request = new WebResourceRequest() {
                public Uri getUrl() { return Uri.parse(url); }
                public boolean isForMainFrame() { return false; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return "GET"; }
                public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
            };
            WebResourceResponse[] response = new WebResourceResponse[1];
            // shouldInterceptRequest runs on a worker thread, as WebView calls it, and join waits
            // for its answer.
            Thread thread = new Thread(() -> response[0] = client.shouldInterceptRequest(host.webView, request), "webview-io");
            thread.start();
            thread.join();
            WebResourceResponse answer = response[0];
            if (answer == null) {
                System.out.println("response: the WebView loads it itself");
            } else {
                // The body is read to the end only to count its bytes.
                byte[] body = answer.getData() == null ? new byte[0] : answer.getData().readAllBytes();
                System.out.println("response " + answer.getMimeType() + " " + answer.getResponseHeaders() + " " + body.length + " bytes");
            }
            host.idle(20);
        }

        /**
         * "start": starts the Cast relay on url for language, off the main thread as the player plugin does, then
         * lets the system run the service it started; "stop": stops it and tells whether its port still answers.
         */
        private void relay(JSONObject step) throws Exception {
            if (step.getString("relay").equals("start")) {
                String[] url = new String[1];
                Thread thread = new Thread(() -> {
                    try {
                        url[0] = app.remux.RelayManager.INSTANCE.start(host.activity, step.getString("url"), step.optString("language", null));
                    } catch (Exception e) {
                        System.out.println("relay error: " + e);
                    }
                }, "relay-start");
                // The loop keeps the main looper turning while start runs, so work that start
                // posts to the main thread can run. A plain join would leave that work waiting.
                thread.start();
                while (thread.isAlive()) host.idle(20);
                if (url[0] != null) {
                    // The base is the URL up to its last slash, the form $RELAY stands for.
                    relayBase = url[0].substring(0, url[0].lastIndexOf('/'));
                    System.out.println("relay " + url[0]);
                }
            } else {
                // The socket is taken before stopping, so its port can still be probed afterwards.
                java.net.ServerSocket socket = app.remux.RelayManager.server == null ? null : (java.net.ServerSocket) app.remux.RelayManager.server.c;
                app.remux.RelayManager.INSTANCE.stop(host.activity);
                host.idle(100);
                if (socket != null) {
                    boolean answers;
                    try (java.net.Socket probe = new java.net.Socket("127.0.0.1", socket.getLocalPort())) {
                        answers = true;
                    } catch (java.io.IOException e) {
                        answers = false;
                    }
                    System.out.println("relay stopped, port " + socket.getLocalPort() + (answers ? " still answers" : " closed"));
                }
            }
            host.idle(100);
        }

        /** GETs url as an HTTP client on the LAN would; prints the status, the type and a summary of the body. */
        private void fetch(String url) throws Exception {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            int status;
            try {
                // Only connection failures land here. An HTTP error status returns a code and does
                // not throw.
                status = connection.getResponseCode();
            } catch (java.io.IOException e) {
                System.out.println("fetch " + url + " failed: " + e);
                return;
            }
            // getInputStream throws for 4xx and 5xx codes, so those are read from getErrorStream,
            // which may be null.
            java.io.InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            byte[] body = in == null ? new byte[0] : in.readAllBytes();
            String type = connection.getContentType();
            // Only the last path segment of the URL is printed.
            System.out.println("fetched " + url.substring(url.lastIndexOf('/') + 1) + ": " + status + " " + type + " " + body.length + " bytes");
            // MPEG-TS bodies are summarized by TsSummary.of instead of being printed.
            if ("video/mp2t".equals(type)) {
                System.out.println(TsSummary.of(body));
            } else if (type != null && (type.startsWith("text/") || type.contains("mpegurl"))) {
                // Text and playlist bodies are printed in full.
                System.out.print(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** Lists a folder of the app's data directory; prints the text of its .json files. */
        private static void files(java.io.File dir) throws Exception {
            java.io.File[] files = dir.listFiles();
            // A missing folder gives null and an empty folder a zero-length array; both print "no
            // files".
            if (files == null || files.length == 0) System.out.println("no files in " + dir.getName());
            if (files == null) return;
            // File sorts by path name, so the listing order is stable.
            java.util.Arrays.sort(files);
            for (java.io.File file : files) {
                System.out.println("file " + dir.getName() + "/" + file.getName() + " " + file.length() + " bytes");
                if (file.getName().endsWith(".json")) System.out.println(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }

        /**
         * $ID in a step: the "id" of the latest answer that has one (an ObverelFluxJson session); $ID(storages.0.id): the
         * text at that path (keys and list indexes) of the latest answer that has one. Left as it is when none has.
         */
        private static String ids(String step) {
            // A bare $ID takes the path "id"; $ID(storages.0.id) captures "storages.0.id".
            java.util.regex.Matcher id = java.util.regex.Pattern.compile("\\$ID(?:\\(([\\w.]+)\\))?").matcher(step);
            StringBuilder replaced = new StringBuilder();
            while (id.find()) {
                String value = lastId(id.group(1) == null ? "id" : id.group(1));
                // quoteReplacement keeps any $ or \ in the value literal. When nothing is found,
                // the matched text is put back unchanged.
                id.appendReplacement(replaced, java.util.regex.Matcher.quoteReplacement(value == null ? id.group() : value));
            }
            return id.appendTail(replaced).toString();
        }

        private static String lastId(String path) {
            synchronized (Host.messages) {
                // Searches newest first, and the first message whose path leads to a String wins;
                // numbers and objects at that path are skipped.
                for (int i = Host.messages.size() - 1; i >= 0; i--) {
                    Object value = Host.messages.get(i).opt("data");
                    for (String key : path.split("\\.")) {
                        // A digit key indexes a list and any other key reads an object. For
                        // example, "storages.0.id" reads data.storages[0].id. A key that fits
                        // neither yields null for the rest of the path.
                        value = value instanceof JSONObject ? ((JSONObject) value).opt(key)
                                : value instanceof JSONArray && key.matches("\\d+") ? ((JSONArray) value).opt(Integer.parseInt(key)) : null;
                    }
                    if (value instanceof String) return (String) value;
                }
            }
            return null;
        }

        private static View withText(View view, String text) {
            // A view that is not shown is skipped together with all its children.
            if (!view.isShown()) return null;
            // contentEquals compares characters, so styled text matches its plain string.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
            if (text.contentEquals(String.valueOf(view.getContentDescription()))) return view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = withText(group.getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** Adds the texts of the visible text views from view down, each view before its children. */
        private static void collect(View view, List<String> shown) {
            if (!view.isShown()) return;
            // Empty texts are left out.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) shown.add(String.valueOf(((TextView) view).getText()));
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), shown);
            }
        }

        private static void texts(View view) {
            List<String> shown = new ArrayList<>();
            collect(view, shown);
            // Prints one line per text, in the order collect found them.
            for (String text : shown) System.out.println("text: " + text);
        }
    }
}
