/*
 * Pairs a media url with its MIME type as a value object; equals compares both fields and toString
 * prints them as CibleCast(url=..., mimeType=...).
 */
package app.player.events;

import kotlin.jvm.internal.Intrinsics;

public final class CastTarget {
    public final String url;
    public final String mimeType;

    public CastTarget(String url, String mimeType) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastTarget)) {
            return false;
        }
        CastTarget castTarget = (CastTarget) obj;
        return Intrinsics.areEqual(this.url, castTarget.url) && Intrinsics.areEqual(this.mimeType, castTarget.mimeType);
    }

    @Override
    public final int hashCode() {
        // The hash is url's hash times 31 plus mimeType's hash (0 without one), built from the
        // same two fields equals compares, so equal targets hash alike.
        return (this.mimeType == null ? 0 : this.mimeType.hashCode()) + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return a4.h0_2.o("CibleCast(url=", this.url, ", mimeType=", this.mimeType, ")");
    }
}
