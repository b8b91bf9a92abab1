/*
 * Classifies playback failures into PlaybackError values and tells live stream URLs apart from
 * on-demand files. classifyError tries three steps in a fixed order: a loopback-DNS check on the
 * messages, used only when no HTTP status is known, then the HTTP status, then the numeric error
 * code. isLiveUrl decides from path markers first and falls back to the file extension.
 */
package app.player.events;

import androidx.media3.common.PlaybackException;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public abstract class StreamUtils {
    // "connect to <host>/<loopback address>" as reported when a host resolves to loopback
    public static final kotlin.text.Regex loopbackConnect = new kotlin.text.Regex(Pattern.compile("connect to ([^\\s/]+)/(?:127(?:\\.\\d{1,3}){3}|\\[?::1]?|0\\.0\\.0\\.0)(?=[\\s:(\\]]|$)", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));
    public static final Set videoExtensions = kotlin.collections.SetsKt.setOf(new String[]{"mkv", "mp4", "avi", "mov", "m4v", "wmv", "flv", "webm", "mpg", "mpeg"});

    /**
     * Anything not matched by the message check, the status or a known code ends as INCONNUE.
     */
    public static final PlaybackError classifyError(int errorCode, Integer httpStatus, boolean live, List messages) {
        if(httpStatus == null && !messages.isEmpty()) {
            for(Object item : messages) {
                String message = (String)item;
                if(message != null) {
                    kotlin.text.MatchResult match = StreamUtils.loopbackConnect.find(message, 0);
                    if(match != null) {
                        String host = match.getGroupValues().get(1);
                        if(host != null) {
                            String lowerHost = host.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(lowerHost, "toLowerCase(...)");
                            if(!lowerHost.equals("localhost") && kotlin.text.StringsKt.indexOf(lowerHost, ':', 0, false) < 0) {
                                for(int index = 0; index < lowerHost.length(); ++index) {
                                    char character = lowerHost.charAt(index);
                                    // a letter means a host name, not an IP literal, was sent to loopback
                                    if('a' <= character && character < '{') {
                                        return PlaybackError.BLOCAGE_DNS;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if(httpStatus != null) {
            int status = httpStatus;
            if(status == 458) {
                return PlaybackError.LIMITE_CONNEXIONS;
            }

            // 404 and 410 depend on the live flag, 416 always means TITRE_RETIRE, and any status
            // not listed, such as 302, ends as HTTP_AUTRE.
            if(status != 404 && status != 410) {
                if(status != 416) {
                    if(status != 401 && status != 403) {
                        if(500 <= status && status < 600) {
                            return PlaybackError.SERVEUR_EN_PANNE;
                        }

                        return PlaybackError.HTTP_AUTRE;
                    }

                    return PlaybackError.ACCES_REFUSE;
                }

                return PlaybackError.TITRE_RETIRE;
            }

            if(live) {
                return PlaybackError.CHAINE_HORS_LIGNE;
            }

            return PlaybackError.TITRE_RETIRE;
        }

        // The audio-track code and the five decoder codes give FORMAT, the four parsing codes CONTENEUR.
        switch(errorCode) {
            case PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW: {
                return PlaybackError.FLUX_INTERROMPU;
            }
            case PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED: {
                return PlaybackError.FORMAT;
            }
            default: {
            }
        }

        if(errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED || errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT) {
            return PlaybackError.RESEAU;
        }

        switch(errorCode) {
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED:
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED:
            case PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED:
            case PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED: {
                return PlaybackError.CONTENEUR;
            }
            default: {
            }
        }

        switch(errorCode) {
            case PlaybackException.ERROR_CODE_DECODER_INIT_FAILED:
            case PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED:
            case PlaybackException.ERROR_CODE_DECODING_FAILED:
            case PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES:
            case PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED: {
                return PlaybackError.FORMAT;
            }
            default: {
                return PlaybackError.INCONNUE;
            }
        }
    }

    /**
     * A null or blank URL counts as not live, and so does any path containing /movie/ or /series/
     * unless /live/ also appears, because /live/ is tested first.
     */
    public static final boolean isLiveUrl(String url) {
        if(url != null) {
            if(!kotlin.text.StringsKt.isBlank(url)) {
                String path = kotlin.text.StringsKt.substringBefore(url, '?', url).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(path, "toLowerCase(...)");
                if(kotlin.text.StringsKt.contains(path, "/live/", false)) {
                    return true;
                }

                if(!kotlin.text.StringsKt.contains(path, "/movie/", false) && !kotlin.text.StringsKt.contains(path, "/series/", false)) {
                    // Anything else is live unless its last path segment ends in a known video
                    // extension, e.g. ".../stream/42.ts" is live while ".../42.mkv" is not.
                    return !StreamUtils.videoExtensions.contains(kotlin.text.StringsKt.substringAfterLast(kotlin.text.StringsKt.substringAfterLast(path, '/', path), '.', ""));
                }

                return false;
            }
        }

        return false;
    }
}
