// Written replacement for Capacitor's JSObject (the first commit calls shrunk-build members): a JSONObject whose put calls chain as JSObject and whose getString answers null when absent.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {

    public JSObject() {
        super();
    }

    public JSObject(String json) throws JSONException {
        super(json);
    }

    /** The string under name, or null when it is absent or not a string. */
    @Override
    public String getString(String name) {
        return getString(name, null);
    }

    public String getString(String name, String defaultValue) {
        Object value = opt(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    // A null name or a non-finite double leaves the object unchanged; a null value removes the key.
    public JSObject put(String name, String value) {
        return put(name, (Object) value);
    }

    @Override
    public JSObject put(String name, int value) {
        try {
            super.put(name, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    @Override
    public JSObject put(String name, long value) {
        try {
            super.put(name, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    @Override
    public JSObject put(String name, double value) {
        try {
            super.put(name, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    @Override
    public JSObject put(String name, boolean value) {
        try {
            super.put(name, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    @Override
    public JSObject put(String name, Object value) {
        try {
            super.put(name, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
}
