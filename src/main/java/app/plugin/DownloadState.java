/*
 * Immutable value holding a title, a progress number and a waiting count, with equality, hashing
 * and text output all defined over those three fields.
 */
package app.plugin;

import app.billing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadState {
    public final String titre;
    public final int progression;
    public final int enAttente;

    public DownloadState(String titre, int progression, int enAttente) {
        this.titre = titre;
        this.progression = progression;
        this.enAttente = enAttente;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadState)) {
            return false;
        }
        DownloadState downloadState = (DownloadState) obj;
        // The title is compared null-tolerantly through Intrinsics.areEqual, the two ints by plain
        // equality.
        if (!Intrinsics.areEqual(this.titre, downloadState.titre) || this.progression != downloadState.progression) {
            return false;
        }
        return this.enAttente == downloadState.enAttente;
    }

    public final int hashCode() {
        // Built only from the same three fields that equals compares, so equal states give equal
        // hashes.
        return Integer.hashCode(this.enAttente) + HashCombiner.combine(this.progression, this.titre.hashCode() * 31, 31);
    }

    public final String toString() {
        // Produces text such as Etat(titre=X, progression=40, enAttente=2); the last field and the
        // closing parenthesis come from HashCombiner.appendAndClose.
        StringBuilder sb = new StringBuilder("Etat(titre=");
        sb.append(this.titre);
        sb.append(", progression=");
        sb.append(this.progression);
        sb.append(", enAttente=");
        return HashCombiner.appendAndClose(sb, this.enAttente, ")");
    }
}
