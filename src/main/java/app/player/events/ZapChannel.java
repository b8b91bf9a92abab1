/*
 * One entry of the zap channel list: stream url, display name, main and fallback logo, an optional
 * channel number and a changeable EPG text. The adapter matches url against the plugin's current
 * url to mark the selected row, and hides the number and EPG views when those values are missing.
 * Equality covers every field, epg included, so once the EPG text changes a channel is no longer
 * equal to its earlier state and its hash changes too.
 */
package app.player.events;

import kotlin.jvm.internal.Intrinsics;

public final class ZapChannel {
    public final String url;
    public final String name;
    public final String logo;
    public final String logoFallback;
    public final Integer number;
    /**
     * epg is the only non-final field, so its text can be replaced in place without building a new
     * channel.
     */
    public String epg;
    /** The url again, under the shrunk name FocusChangeListener reads. */
    public final String a;

    public ZapChannel(Integer number, String url, String name, String logo, String logoFallback, String epg) {
        this.url = url;
        this.name = name;
        this.logo = logo;
        this.logoFallback = logoFallback;
        this.number = number;
        this.epg = epg;
        this.a = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZapChannel)) {
            return false;
        }
        ZapChannel zapChannel = (ZapChannel) obj;
        return Intrinsics.areEqual(this.url, zapChannel.url) && Intrinsics.areEqual(this.name, zapChannel.name) && Intrinsics.areEqual(this.logo, zapChannel.logo) && Intrinsics.areEqual(this.logoFallback, zapChannel.logoFallback) && Intrinsics.areEqual(this.number, zapChannel.number) && Intrinsics.areEqual(this.epg, zapChannel.epg);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the order url, name, logo, logoFallback, number, epg with a factor
        // of 31 between them; null optional fields add 0.
        int hash = r.a_2.d(this.url.hashCode() * 31, this.name, 31);
        String logo = this.logo;
        hash = (hash + (logo == null ? 0 : logo.hashCode())) * 31;
        String logoFallback = this.logoFallback;
        hash = (hash + (logoFallback == null ? 0 : logoFallback.hashCode())) * 31;
        Integer number = this.number;
        int numberHash = (hash + (number == null ? 0 : number.hashCode())) * 31;
        String str = this.epg;
        return numberHash + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.epg;
        StringBuilder sb = r.a_2.h("ZapChannel(url=", this.url, ", name=", this.name, ", logo=");
        sb.append(this.logo);
        sb.append(", logoFallback=");
        sb.append(this.logoFallback);
        sb.append(", number=");
        sb.append(this.number);
        sb.append(", epg=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
