/*
 * Matches no character, and the shared INSTANCE serves wherever no trimming is wanted.
 */
package app.util;

import com.google.common.base.CharMatcher;

public final class CharMatcherNone extends CharMatcher
{
  public static final CharMatcherNone INSTANCE = new CharMatcherNone();

  @Override
  public final boolean matches(char ch)
  {
    return false;
  }

  public final String toString()
  {
    return "CharMatcher.none()";
  }
}
