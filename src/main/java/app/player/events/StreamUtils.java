/*
 * Classifies playback failures into PlaybackError values and tells live stream URLs apart from
 * on-demand files. classifyError tries three steps in a fixed order: a loopback-DNS check on the
 * messages, used only when no HTTP status is known, then the HTTP status, then the numeric error
 * code. isLiveUrl decides from path markers first and falls back to the file extension.
 */
package app.player.events;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class StreamUtils {
    // "connect to <host>/<loopback address>" as reported when a host resolves to loopback
    public static final kotlin.text.Regex loopbackConnect = new kotlin.text.Regex((Pattern)Pattern.compile("connect to ([^\\s/]+)/(?:127(?:\\.\\d{1,3}){3}|\\[?::1]?|0\\.0\\.0\\.0)(?=[\\s:(\\]]|$)", 66));
    public static final Set videoExtensions = kotlin.collections.SetsKt.setOf((Object[])new String[]{"mkv", "mp4", "avi", "mov", "m4v", "wmv", "flv", "webm", "mpg", "mpeg"});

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
                            ca.i.d(lowerHost, "toLowerCase(...)");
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

        // Code 5001 and codes 4001 to 4005 both give FORMAT, and 3001 to 3004 give CONTENEUR.
        switch(errorCode) {
            case 1002: {
                return PlaybackError.FLUX_INTERROMPU;
            }
            case 5001: {
                return PlaybackError.FORMAT;
            }
            default: {
            }
        }

        if(errorCode == 2001 || errorCode == 2002) {
            return PlaybackError.RESEAU;
        }

        switch(errorCode) {
            case 3001:
            case 3002:
            case 3003:
            case 3004: {
                return PlaybackError.CONTENEUR;
            }
            default: {
            }
        }

        switch(errorCode) {
            case 4001:
            case 4002:
            case 4003:
            case 4004:
            case 4005: {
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
            if(!kotlin.text.StringsKt.isBlank(((CharSequence)url))) {
                String path = kotlin.text.StringsKt.substringBefore(url, '?', url).toLowerCase(Locale.ROOT);
                ca.i.d(path, "toLowerCase(...)");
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
