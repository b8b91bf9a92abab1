// Stand-in for AndroidX's LocaleListCompat helper object (renamed): only its INSTANCE is read.
package locale;

public final class LocaleSource {
    public static final LocaleSource INSTANCE = new LocaleSource();

    private LocaleSource() {
    }
}
