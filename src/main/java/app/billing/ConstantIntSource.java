/*
 * Supplies a fixed integer through IntSource; getValue always returns the constructor's value and
 * ignores the context.
 */
package app.billing;

import android.content.Context;

import support.IntSource;

/** {@link IntSource} whose value is a given constant. */
public final class ConstantIntSource
    implements IntSource {
  public final int value;

  public ConstantIntSource(int value) {
    this.value = value;
  }

  @Override
  public int getValue(Context context) {
    return value;
  }

  @Override
  public int getFallbackValue(Context context, boolean darkMode) {
    // The fallback is always zero, whatever the context or dark mode.
    return 0;
  }
}
