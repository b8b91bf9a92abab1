// AndroidX Activity's merged one-argument lambda class (shrunk name), here with the app's own lambdas too: kind 0 is SystemBarStyle's detectDarkMode, kind 19 LogRedactor's URL rewrite; kind 17 names the relay's segment i "s<i>.ts", kind 18 names an audio track (a Map.Entry of track id and Format) by its MIME type.
package androidx.activity;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.text.MatchResult;

import redact.LogRedactor;

public final class m0_2 implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public m0_2(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Sombre quand le mode nuit de l'interface est actif.
                return Boolean.valueOf((((Resources) arg).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        == Configuration.UI_MODE_NIGHT_YES);
            case 17:
                // Nom de segment servi par le relais.
                return "s" + arg + ".ts";
            case 18:
                // Piste audio refusée, désignée par son type MIME.
                return String.valueOf(((z0.q_2) ((java.util.Map.Entry) arg).getValue()).n);
            case 19:
                // Une URL trouvée dans un texte est remplacée par son résumé (schéma, hôte, dernier segment).
                return LogRedactor.describeUrl(((MatchResult) arg).getValue());
            default:
                throw new UnsupportedOperationException("m0_2 kind " + this.kind);
        }
    }
}
