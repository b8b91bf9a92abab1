// Written replacement for Capacitor's JSArray (the first commit calls shrunk-build members): the JSONArray type that plugins build and PluginCall.getArray answers.
package com.getcapacitor;

import org.json.JSONArray;
import org.json.JSONException;

public class JSArray extends JSONArray {

    public JSArray() {
        super();
    }

    public JSArray(String json) throws JSONException {
        super(json);
    }
}
