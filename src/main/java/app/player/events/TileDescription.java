/*
 * Value object for one tile: an id, a stream url, integer position and size, and whether its audio
 * is muted. Equality compares all seven fields and hashCode mixes all seven, so equal tiles always
 * hash alike. toString uses French labels such as DescriptionTuile, largeur, hauteur and muet.
 */
package app.player.events;

import kotlin.jvm.internal.Intrinsics;

public final class TileDescription {
    public final String id;
    public final String url;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final boolean muted;

    public TileDescription(String id, String url, int x, int y, int width, int height, boolean muted) {
        this.id = id;
        this.url = url;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.muted = muted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TileDescription)) {
            return false;
        }
        TileDescription tileDescription = (TileDescription) obj;
        // id and url are compared through Intrinsics.areEqual first, then the five primitive fields with !=, so
        // a difference in any field returns false.
        if (!Intrinsics.areEqual(this.id, tileDescription.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, tileDescription.url)) {
            return false;
        }
        if (this.x != tileDescription.x || this.y != tileDescription.y || this.width != tileDescription.width || this.height != tileDescription.height || this.muted != tileDescription.muted) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id's hash times 31 seeds the chain, url, x, y, width and height are folded in with 31 in
        // turn, and muted's Boolean hash is added last.
        return Boolean.hashCode(this.muted) + a4.h0_2.D(this.height, a4.h0_2.D(this.width, a4.h0_2.D(this.y, a4.h0_2.D(this.x, r.a_2.d(this.id.hashCode() * 31, this.url, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = r.a_2.h("DescriptionTuile(id=", this.id, ", url=", this.url, ", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", largeur=");
        sb.append(this.width);
        sb.append(", hauteur=");
        sb.append(this.height);
        sb.append(", muet=");
        sb.append(this.muted);
        sb.append(")");
        return sb.toString();
    }
}
