/*
 * Serves requests to a local HLS relay, and for kind 0 binds an upcoming-episode card to a given
 * bitmap. In the relay case the argument is a request path that must carry the token prefix.
 * index.m3u8 returns the stored playlist bytes, a segment name returns that segment from the
 * remuxer, and anything else is refused with null. Segments are fetched under the remuxer's
 * monitor and kept in a cache of at most two entries. An I/O error is retried up to three times
 * unless the demuxer's closed flag is set.
 */
package app.player.events;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Button;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;

import app.remux.HlsRemuxer;
import app.remux.StreamException;

import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentRequestHandler implements kotlin.jvm.functions.Function1 {
    public final Object playlist;
    public final Serializable token;
    public final int kind;
    public final Object movie;

    /**
     * The fields change meaning with kind: for kind 0 the token is a Ref.ObjectRef, the movie a Button
     * and the playlist the plugin; otherwise they are the token string, the remuxer and the
     * playlist bytes.
     */
    public SegmentRequestHandler(Serializable token, Object movie, Object playlist, int kind) {
        this.kind = kind;
        this.token = token;
        this.movie = movie;
        this.playlist = playlist;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    return ObverelPlayerPlugin.bindUpcomingCard((kotlin.jvm.internal.Ref.ObjectRef) this.token, (Button) this.movie, (ObverelPlayerPlugin) this.playlist, (Bitmap) obj);
                default:
                    String tokenValue = (String) this.token;
                    HlsRemuxer hlsRemuxer = (HlsRemuxer) this.movie;
                    byte[] playlistBytes = (byte[]) this.playlist;
                    String path = (String) obj;
                    Intrinsics.checkNotNullParameter(path, "chemin");
                    // With token "abc" the prefix is "/abc/".
                    String prefix = "/" + tokenValue + "/";
                    if (!kotlin.text.StringsKt.startsWith(path, prefix, false)) {
                        Log.w("ObverelRelais", "requête hors jeton refusée");
                        return null;
                    }
                    String name = kotlin.text.StringsKt.removePrefix(path, prefix);
                    if (name.equals("index.m3u8")) {
                        Log.d("ObverelRelais", "playlist servie");
                        return new h1.x(6, "application/vnd.apple.mpegurl", playlistBytes);
                    }
                    String number = kotlin.text.StringsKt.removePrefix(name, "s");
                    if (number.endsWith(".ts")) {
                        number = number.substring(0, number.length() - 3);
                        Intrinsics.checkNotNullExpressionValue(number, "substring(...)");
                    }
                    Integer segmentNumber = kotlin.text.StringsKt.toIntOrNull(number);
                    // Refuses names without the expected form, a null number, negative numbers and
                    // numbers past the last segment: with 120 segment starts, 0 to 119 are served
                    // and 120 is refused.
                    if (!kotlin.text.StringsKt.startsWith(name, "s", false) || !name.endsWith(".ts") || segmentNumber == null || segmentNumber.intValue() < 0 || segmentNumber.intValue() >= hlsRemuxer.segmentStartsUs.length) {
                        Log.w("ObverelRelais", "requête inconnue refusée : ".concat(name));
                        return null;
                    }
                    int segmentIndex = segmentNumber.intValue();
                    long startMillis = System.currentTimeMillis();
                    byte[] segmentBytes;
                    synchronized (hlsRemuxer) {
                        // Out-of-range indexes throw IllegalArgumentException here instead of
                        // returning null.
                        if (segmentIndex < 0 || segmentIndex >= hlsRemuxer.segmentStartsUs.length) {
                            throw new IllegalArgumentException(("segment " + segmentIndex + " hors du film").toString());
                        }
                        // The cache is keyed by the Integer segment number; a hit skips fetching
                        // entirely.
                        segmentBytes = (byte[]) hlsRemuxer.segmentCache.get(segmentNumber);
                        if (segmentBytes == null) {
                            IOException lastError = null;
                            int attempt = 0;
                            fetched:
                            {
                                while (attempt < 3) {
                                    try {
                                        // Rend les clauses catch ci-dessous licites.
                                        if (false) {
                                            throw (StreamException) null;
                                        }
                                        segmentBytes = hlsRemuxer.getSegment(segmentIndex);
                                        // Stored only after getSegment returns, so a failed
                                        // attempt leaves the cache unchanged.
                                        LinkedHashMap cache = hlsRemuxer.segmentCache;
                                        cache.put(segmentNumber, segmentBytes);
                                        // Au plus deux segments gardés en mémoire.
                                        while (cache.size() > 2) {
                                            Set keys = cache.keySet();
                                            Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                                            cache.remove(kotlin.collections.CollectionsKt.first(keys));
                                        }
                                    } catch (StreamException e) {
                                        // A StreamException is never retried.
                                        throw e;
                                    } catch (IOException e) {
                                        lastError = e;
                                        // With the demuxer's closed flag set, the first I/O error is
                                        // thrown at once.
                                        if (hlsRemuxer.demuxeur.closed) {
                                            throw lastError;
                                        }
                                        attempt++;
                                        Log.w("ObverelRelais", "segment " + segmentIndex + ", tentative " + attempt + " : " + lastError.getClass().getSimpleName());
                                        // lastSegmentIndex is reset to -1 before the next attempt.
                                        hlsRemuxer.lastSegmentIndex = -1;
                                        continue;
                                    }
                                    // Leaves the retry block after a successful fetch.
                                    break fetched;
                                }
                                if (lastError == null) {
                                    lastError = new IOException("segment " + segmentIndex);
                                }
                                // After three failures the last IOException is thrown, once
                                // attempts 1 to 3 have each been logged.
                                throw lastError;
                            }
                        }
                    }
                    // Integer division: 1,500,000 bytes logs as 1464 Kio.
                    int kib = segmentBytes.length / 1024;
                    Log.d("ObverelRelais", "segment " + segmentNumber + " : " + kib + " Kio en " + (System.currentTimeMillis() - startMillis) + " ms");
                    return new h1.x(6, "video/mp2t", segmentBytes);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Relance une exception vérifiée sans la déclarer. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
