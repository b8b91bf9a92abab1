/*
 * Value object for an upcoming episode, with equality, hash and text form built from all four
 * fields.
 */
package app.player.events;

import kotlin.jvm.internal.Intrinsics;

/** Épisode à venir. */
public final class UpcomingEpisode {
    public final int index;
    public final String label;
    public final String title;
    public final String image;

    public UpcomingEpisode(int index, String label, String title, String image) {
        this.index = index;
        this.label = label;
        this.title = title;
        this.image = image;
    }

    /**
     * Two episodes are equal only when the index and all three strings match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpcomingEpisode)) {
            return false;
        }
        UpcomingEpisode upcomingEpisode = (UpcomingEpisode) obj;
        return this.index == upcomingEpisode.index && Intrinsics.areEqual(this.label, upcomingEpisode.label) && Intrinsics.areEqual(this.title, upcomingEpisode.title) && Intrinsics.areEqual(this.image, upcomingEpisode.image);
    }

    @Override
    public final int hashCode() {
        // Index, label and title are folded with a multiplier of 31, then the image's hash is
        // added, counting 0 when the image is null.
        int hash = r.a_2.d(r.a_2.d(Integer.hashCode(this.index) * 31, this.label, 31), this.title, 31);
        String str = this.image;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Null fields print as "null".
        return "UpcomingEpisode(index=" + this.index + ", label=" + this.label + ", title=" + this.title + ", image=" + this.image + ")";
    }
}
