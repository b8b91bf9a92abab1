/*
 * Provides one shared static SessionHelper built from five SettingValue.DEFAULT arguments.
 */
package app.config;

import app.cast.SessionHelper;
import app.settings.SettingValue;

/**
 * Abstract, so it cannot be instantiated directly; the field is read through the class.
 */
public abstract class Defaults {
    // Every slot starts from the same default value.
    public static final SessionHelper defaultSettings = new SessionHelper(
        SettingValue.DEFAULT,
        SettingValue.DEFAULT,
        SettingValue.DEFAULT,
        SettingValue.DEFAULT,
        SettingValue.DEFAULT
    );

}
