/*
 * Masks URLs and email addresses in free text and reduces a URL to a short summary. redact first
 * rewrites each URL match through a transform, then replaces every email match with a fixed mask.
 * describeUrl parses the string and returns a marker for null, blank or unreadable input instead
 * of throwing.
 */
package redact;

import android.net.Uri;

import androidx.activity.m0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import text.Regex;
import kotlin.text.StringsKt;

import kotlin.Result.Failure;
import kotlin.ResultKt;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public abstract class LogRedactor {
    //region Fields
    public static final Regex URL_PATTERN = new Regex("\\b[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s\"'<>]+");
    public static final Regex EMAIL_PATTERN = new Regex("[\\w.+-]+@[\\w-]+(?:\\.[\\w-]+)+");
    //endregion

    //region Public API
    public static final String redact(
            String texte) {
        Intrinsics.checkNotNullParameter(texte, "texte");
        m0_2 urlTransform =
                new m0_2(19);
        // URLs are replaced first, so the email pattern only sees the text the URL transform
        // leaves.
        String urlsMasked =
                URL_PATTERN.replace(urlTransform, texte);
        String redacted = EMAIL_PATTERN.pattern.matcher(urlsMasked).replaceAll("***@***");
        Intrinsics.checkNotNullExpressionValue(redacted, "replaceAll(...)");
        return redacted;
    }

    public static final String describeUrl(String url) {
        Object obj;
        if (url == null) {
            return "(vide)";
        }
        if (!StringsKt.isBlank(url)) {
            try {
                obj = Uri.parse(url);
            } catch (Throwable th) {
                obj = ResultKt.createFailure(th);
            }
            // A parse failure is captured as a Failure and mapped to null here, which leads to the
            // unreadable marker.
            Uri uri = (Uri) (obj instanceof Failure ? null : obj);
            String scheme = uri != null ? uri.getScheme() : null;
            String authority = uri != null ? uri.getAuthority() : null;
            if (uri != null && scheme != null && !StringsKt.isBlank(scheme) && authority != null && !StringsKt.isBlank(authority)) {
                List pathSegments = uri.getPathSegments();
                if (pathSegments == null) {
                    pathSegments = EmptyList.INSTANCE;
                }
                // Path segments a, b, c give "/…/c", a single segment a gives "/a", and no
                // segments give an empty path.
                String path = pathSegments.isEmpty() ? "" : pathSegments.size() == 1 ? "/" + CollectionsKt.first(pathSegments) : "/…/" + CollectionsKt.last(pathSegments);
                String query = uri.getQuery();
                // Any non-empty query shows only as "?…", so a query such as k=v never appears in
                // the summary.
                String querySuffix = (query == null || query.length() == 0) ? "" : "?…";
                return scheme + "://" + authority + path + querySuffix;
            }
            // Reached when parsing failed or when the scheme or authority is missing or blank.
            return "(url illisible)";
        }
        return "(vide)";
    }
    //endregion
}
