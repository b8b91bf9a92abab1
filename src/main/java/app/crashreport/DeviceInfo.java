/*
 * Value holding six device description strings, with equality, hashing and text built over all
 * six. The constructor checks only three arguments through Intrinsics.checkNotNullParameter, yet equals, hashCode and
 * toString call methods on type, memory and language directly, so those must also be non-null.
 * toString appends a fixed version suffix that is not stored in any field.
 */
package app.crashreport;

import kotlin.jvm.internal.Intrinsics;

import r.TextFormat;

public final class DeviceInfo {
    public final String display;
    public final String language;
    public final String memory;
    public final String model;
    public final String system;
    public final String type;

    public DeviceInfo(String modele, String type, String systeme, String affichage, String memoire, String langue) {
        Intrinsics.checkNotNullParameter(modele, "modele");
        Intrinsics.checkNotNullParameter(systeme, "systeme");
        Intrinsics.checkNotNullParameter(affichage, "affichage");
        this.model = modele;
        this.type = type;
        this.system = systeme;
        this.display = affichage;
        this.memory = memoire;
        this.language = langue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof DeviceInfo) {
            DeviceInfo infosAppareil = (DeviceInfo) other;
            // All six fields must match for equality, consistent with hashCode, which folds in the
            // same six.
            if (Intrinsics.areEqual(this.model, infosAppareil.model) && this.type.equals(infosAppareil.type) && Intrinsics.areEqual(this.system, infosAppareil.system) && Intrinsics.areEqual(this.display, infosAppareil.display) && this.memory.equals(infosAppareil.memory) && this.language.equals(infosAppareil.language)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31 through TextFormat.d, then adds language,
        // multiplies once more and subtracts a fixed constant.
        int hash = TextFormat.d(TextFormat.d(TextFormat.d(TextFormat.d(this.model.hashCode() * 31, this.type, 31), this.system, 31), this.display, 31), this.memory, 31);
        return (this.language.hashCode() + hash) * 31 - 103945291;
    }

    @Override
    public final String toString() {
        // The text uses the constructor's parameter names as labels rather than the field names.
        StringBuilder sb = TextFormat.h("InfosAppareil(modele=", this.model, ", type=", this.type, ", systeme=");
        sb.append(this.system);
        sb.append(", affichage=");
        sb.append(this.display);
        sb.append(", memoire=");
        sb.append(this.memory);
        sb.append(", langue=");
        sb.append(this.language);
        sb.append(", version=1.1.2 (10102))");
        return sb.toString();
    }
}
