/*
 * Runs one process-wide relay. start tears down any previous relay, finds a LAN IPv4 address and
 * prepares an HlsRemuxer for the source URL. It then builds the playlist once, serves it behind a
 * random path token and starts ServiceRelais, returning the playlist URL. The static server and
 * relay fields are the shared state; both are written only while holding the INSTANCE's lock and
 * are cleared together by stop. The static helpers map sample rates and MIME types to the numbers
 * the remuxer writes, and turn microseconds into timestamps.
 */
package app.remux;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.support.v4.media.session.a0_2;
import android.util.Log;

import androidx.activity.m0_2;
import androidx.activity.o_2;

import com.obverel.mystiktv.relais.ServiceRelais;

import e1.p_2;

import app.player.events.SegmentRequestHandler;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import z0.q_2;

public final class RelayManager {
    public static final RelayManager INSTANCE = new RelayManager();
    /**
     * The running server, or null when stopped; its c field is used as the ServerSocket and its d
     * field as the ExecutorService.
     */
    public static a0_2 server;
    /**
     * The remuxer behind the running server; stop releases it and sets this back to null.
     */
    public static HlsRemuxer relay;

    /**
     * Returns the SAMPLE_RATES index of sampleRate, falling back to the nearest rate, so the
     * result is never -1.
     */
    public static final int findSamplingIndex(int sampleRate) {
        int index;
        int[] rates = AdtsHeader.SAMPLE_RATES;
        int candidate = 0;
        while (true) {
            // Exact search first; index stays -1 only when none of the 13 rates equals sampleRate.
            if (candidate < 13) {
                if (sampleRate == rates[candidate]) {
                    index = candidate;
                    break;
                }
                candidate++;
            } else {
                index = -1;
                break;
            }
        }
        if (index >= 0) {
            return index;
        }
        // no exact match: take the index of the closest rate
        kotlin.ranges.IntProgressionIterator it = (kotlin.ranges.IntProgressionIterator) new kotlin.ranges.IntProgression(0, 12, 1).iterator();
        Object best;
        if (!it.hasNext()) {
            best = null;
        } else {
            best = it.next();
            if (it.hasNext()) {
                int bestDistance = Math.abs(rates[((Number) best).intValue()] - sampleRate);
                do {
                    Object next = it.next();
                    int distance = Math.abs(rates[((Number) next).intValue()] - sampleRate);
                    // Only a strictly smaller distance replaces best, so ties keep the index seen
                    // first; for 47000 Hz the distances are 1000 to 48000 and 2900 to 44100, so
                    // index 3 wins.
                    if (bestDistance > distance) {
                        best = next;
                        bestDistance = distance;
                    }
                } while (it.hasNext());
            }
        }
        Integer closest = (Integer) best;
        if (closest != null) {
            return closest;
        }
        // Reached only when no candidate was produced; 3 is the index of 48000 in SAMPLE_RATES.
        return 3;
    }

    /**
     * Maps the format's MIME type to a fixed number per listed audio codec, and returns null for a
     * null or unlisted MIME type.
     */
    public static final Integer audioCodecTag(q_2 format) {
        String mimeType = format.n;
        if (mimeType != null) {
            switch (mimeType) {
                case "audio/mp4a-latm":
                    return 15;
                case "audio/ac3":
                    return 129;
                case "audio/eac3":
                    return 135;
                case "audio/mpeg":
                    return 3;
                default:
                    break;
            }
        }
        return null;
    }

    // microseconds to 90 kHz ticks, shifted by 10 s
    public static final long toMpegTicks(long timeUs) {
        // Multiplying before dividing truncates only once; 1,000,000 µs becomes 11,000,000 × 9 /
        // 100 = 990,000 ticks, and time 0 maps to 900,000.
        return (timeUs + 10000000L) * 9 / 100;
    }

    /**
     * Returns the first non-loopback IPv4 address on a Wi-Fi or Ethernet network, taking networks
     * in the order getAllNetworks gives them. Returns null when there is no ConnectivityManager or
     * no such address, for example on a cellular-only device.
     */
    public static Inet4Address findLocalIpv4(Context context) {
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager;
        if (systemService instanceof ConnectivityManager) {
            manager = (ConnectivityManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            for (Network network : manager.getAllNetworks()) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                // Other transports are skipped, so the URL that start builds always points at a
                // Wi-Fi or Ethernet interface.
                if (capabilities != null
                        && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    LinkProperties linkProperties = manager.getLinkProperties(network);
                    List<LinkAddress> linkAddresses;
                    InetAddress address;
                    if (linkProperties != null && (linkAddresses = linkProperties.getLinkAddresses()) != null) {
                        ArrayList<InetAddress> addresses = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(linkAddresses, 10));
                        for (LinkAddress linkAddress : linkAddresses) {
                            addresses.add(linkAddress.getAddress());
                        }
                        // first IPv4 address that is not loopback
                        address = null;
                        for (InetAddress candidate : addresses) {
                            if (candidate instanceof Inet4Address && !candidate.isLoopbackAddress()) {
                                address = candidate;
                                break;
                            }
                        }
                    } else {
                        address = null;
                    }
                    // A network without a usable IPv4 address leaves address null, and the loop
                    // moves on to the next network.
                    if (address instanceof Inet4Address) {
                        return (Inet4Address) address;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps video/avc to 27 and video/hevc to 36; Dolby Vision is mapped to one of those from its
     * codecs string, and every other case gives null.
     */
    public static Integer videoCodecTag(q_2 format) {
        Integer hevc = 36;
        Integer avc = 27;
        String mimeType = format.n;
        if (mimeType != null) {
            int hashCode = mimeType.hashCode();
            // The hash checks only narrow the choice and equals makes the match, so a colliding
            // string still ends in null.
            if (hashCode != -1851077871) {
                if (hashCode != -1662541442) {
                    if (hashCode == 1331836730 && mimeType.equals("video/avc")) {
                        return avc;
                    }
                } else if (mimeType.equals("video/hevc")) {
                    return hevc;
                }
            } else if (mimeType.equals("video/dolby-vision")) {
                String codecs = format.k;
                if (codecs != null) {
                    String lowerCase = codecs.toLowerCase(Locale.ROOT);
                    List parts = kotlin.text.StringsKt.split(lowerCase, new char[]{'.'}, false, 0);
                    String profileText = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 1);
                    if (profileText != null) {
                        Integer profile = kotlin.text.StringsKt.toIntOrNull(profileText);
                        if (profile != null) {
                            int intValue = profile;
                            // The first part picks the base layer: a dva1 or dvav string with
                            // profile 9 returns the AVC number and any other profile gives null.
                            // dvh1 and dvhe profiles return the HEVC number only if
                            // HlsRemuxer.DOLBY_VISION_HEVC_PROFILES contains them.
                            switch ((String) parts.get(0)) {
                                case "dva1":
                                case "dvav":
                                    // AVC based: only profile 9 is sent as AVC
                                    if (intValue == 9) {
                                        return avc;
                                    }
                                    return null;
                                case "dvh1":
                                case "dvhe":
                                    if (HlsRemuxer.DOLBY_VISION_HEVC_PROFILES.contains(profile)) {
                                        return hevc;
                                    }
                                    return null;
                                default:
                                    return null;
                            }
                        }
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Closes the server's socket, stops its executor with shutdownNow, releases the remuxer,
     * clears both statics and stops ServiceRelais, in that order. With nothing running it only
     * clears fields that are already null.
     */
    public void stop(Context context) {
        // Both locks are on the same object and reentrant, which lets start call stop while it
        // already holds them.
        synchronized (this) {
            synchronized (this) {
                boolean wasRunning = server != null;
                a0_2 httpServer = server;
                if (httpServer != null) {
                    // A failing close is caught, so the executor, remuxer and service are still
                    // shut down.
                    try {
                        ((ServerSocket) httpServer.c).close();
                    } catch (Throwable th) {
                        kotlin.ResultKt.createFailure(th);
                    }
                    ((ExecutorService) httpServer.d).shutdownNow();
                }
                server = null;
                HlsRemuxer hlsRemuxer = relay;
                if (hlsRemuxer != null) {
                    hlsRemuxer.release();
                }
                relay = null;
                // The service is stopped only if a server existed, so stopping with nothing
                // running sends no intent.
                if (wasRunning) {
                    try {
                        context.stopService(new Intent(context, ServiceRelais.class));
                    } catch (Throwable th2) {
                        kotlin.ResultKt.createFailure(th2);
                    }
                }
            }
        }
    }

    public String start(Context context, String url, String language) throws IOException {
        synchronized (this) {
            synchronized (this) {
                // Any previous relay is torn down first, so at most one server and one remuxer
                // exist at a time.
                stop(context);
                Inet4Address localAddress = findLocalIpv4(context);
                if (localAddress == null) {
                    throw new IOException("pas d'adresse sur le réseau local");
                }
                p_2 factory = new p_2(0);
                factory.e = "IPTVSmarters";
                factory.c = true;
                factory.a = 10000;
                factory.b = 15000;
                HlsRemuxer hlsRemuxer = new HlsRemuxer(url, factory, language);
                try {
                    hlsRemuxer.prepare();
                } catch (Throwable th) {
                    hlsRemuxer.release();
                    throw th;
                }
                // random path token, written as hex
                byte[] token = new byte[16];
                new SecureRandom().nextBytes(token);
                StringBuilder sb = new StringBuilder();
                sb.append("");
                int length = token.length;
                int i = 0;
                int count = 0;
                while (i < length) {
                    byte b = token[i];
                    count++;
                    if (count > 1) {
                        sb.append("");
                    }
                    sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
                    i++;
                }
                sb.append("");
                String tokenHex = sb.toString();
                // The playlist is rendered once, at start, and handed to the handler as encoded
                // bytes.
                byte[] bytes = hlsRemuxer.buildPlaylist(new m0_2(17)).getBytes(kotlin.text.Charsets.UTF_8);
                SegmentRequestHandler segmentRequestHandler = new SegmentRequestHandler(tokenHex, hlsRemuxer, bytes, 1);
                a0_2 httpServer = new a0_2(segmentRequestHandler);
                Thread thread = new Thread(new o_2(22, httpServer), "relais-accueil");
                // As a daemon thread it does not keep the process alive.
                thread.setDaemon(true);
                thread.start();
                // The statics are set only after prepare succeeded and the thread started, so an
                // earlier failure leaves them null, as stop left them.
                relay = hlsRemuxer;
                server = httpServer;
                Intent intent = new Intent(context, ServiceRelais.class);
                Object result;
                try {
                    // From API 26 a foreground service start is used; a failure to start the
                    // service is only logged, and the relay keeps serving.
                    result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.startForegroundService(intent) : context.startService(intent);
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                Throwable failure = p9.i.a(result);
                if (failure != null) {
                    Log.w("ObverelRelais", "service relais non démarré : " + failure.getClass().getSimpleName());
                }
                // The port is read back from the bound socket rather than fixed here.
                ServerSocket serverSocket = (ServerSocket) httpServer.c;
                return "http://" + localAddress.getHostAddress() + ":" + serverSocket.getLocalPort() + "/" + tokenHex + "/index.m3u8";
            }
        }
    }
}
