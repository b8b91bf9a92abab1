/*
 * Holds REF_PATTERN, which matches exactly 32 characters drawn from letters, digits, underscore
 * and hyphen.
 */
package app.remoteconfig;

import text.Regex;

public abstract class RefPatterns {
    public static final Regex REF_PATTERN = new Regex("^[A-Za-z0-9_-]{32}$");
}
