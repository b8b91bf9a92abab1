// Stand-in for R8's outlined toString tail under a second renamed name: delegates to app.billing.HashCombiner.appendAndClose.
package strings;

public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String appendAndClose(StringBuilder sb, String value, char suffix) {
        return app.billing.HashCombiner.appendAndClose(sb, value, suffix);
    }
}
