/*
 * Provides one shared static SessionHelper built from five empty maps (Kotlin's EmptyMap).
 */
package app.config;

import app.cast.SessionHelper;
import kotlin.collections.MapsKt;

/**
 * Abstract, so it cannot be instantiated directly; the field is read through the class.
 */
public abstract class Defaults {
    // Every slot starts from the same default value.
    public static final SessionHelper defaultSettings = new SessionHelper(
        MapsKt.emptyMap(),
        MapsKt.emptyMap(),
        MapsKt.emptyMap(),
        MapsKt.emptyMap(),
        MapsKt.emptyMap()
    );

}
