/*
 * Holds a fixed array of attribute identifiers that callers read together.
 */
package theme;

public abstract class ThemeAttrs {
    //region Header
    public static final int[] ATTRS =
            new int[] {
                    16843071,
                    16843072,
                    2130968763,
                    2130968764,
                    2130968842
            };
    //endregion
}
