// Stand-in for AndroidX Activity's SystemBarStyle (shrunk name): the auto style, transparent scrims, dark mode told by the m0_2 lambda.
package androidx.activity;

public final class n0_2 {
    /** lightScrim, darkScrim, nightMode (0 = UiModeManager.MODE_NIGHT_AUTO), detectDarkMode. */
    public final int a;
    public final int b;
    public final int c;
    public final m0_2 d;

    public n0_2(m0_2 detectDarkMode) {
        this.a = 0;
        this.b = 0;
        this.c = 0;
        this.d = detectDarkMode;
    }

    /** getScrim(isDark). */
    public final int a(boolean isDark) {
        return isDark ? this.b : this.a;
    }

    /** getScrimWithEnforcedContrast(isDark): transparent in auto mode. */
    public final int b(boolean isDark) {
        if (this.c == 0) {
            return 0;
        }
        return isDark ? this.b : this.a;
    }
}
