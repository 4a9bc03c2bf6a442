// Stand-in for the app engine's JS call: its params and the JS callback that answers it.
package com.uzmap.pkg.uzcore.uzmodule;

import java.util.function.Consumer;

import org.json.JSONObject;

public class UZModuleContext {

    private final JSONObject params;
    private final Consumer<JSONObject> callback;

    public UZModuleContext(JSONObject params, Consumer<JSONObject> callback) {
        this.params = params;
        this.callback = callback;
    }

    public String optString(String name) {
        return params.optString(name);
    }

    public void success(JSONObject json) {
        callback.accept(json);
    }

    // delete: the engine drops the JS callback after this answer; the stand-in's callback stays.
    public void success(JSONObject json, boolean delete) {
        callback.accept(json);
    }
}
