/*
 * Holds a fixed array of attribute identifiers that callers read together.
 */
package theme;

public abstract class ThemeAttrs {
    //region Header
    public static final int[] ATTRS =
            new int[] {
                    android.R.attr.minWidth,
                    android.R.attr.minHeight,
                    2130968763,
                    2130968764,
                    2130968842
            };
    //endregion
}
