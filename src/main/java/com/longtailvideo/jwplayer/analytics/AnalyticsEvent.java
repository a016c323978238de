/*
 * Holds a named analytics event with string-valued parameters and renders those parameters as a
 * flat JSON object. The name is not part of the JSON.
 */
package com.longtailvideo.jwplayer.analytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvent {
    protected String name;
    protected Map<String, String> params;

    public AnalyticsEvent(String name) {
        this.name = name;
        this.params = new HashMap<>();
    }
    public final String getName() { return this.name; }

    /**
     * Stores the int as its decimal string, so putParam(k, 7) and putParam(k, "7") give the same
     * entry. A repeated key overwrites the earlier value.
     */
    public final void putParam (String key, int value) {
        String strVal = String.valueOf(value);
        this.params.put(key, strVal);
    }

    public final void putParam (String key, String value) {
        this.params.put(key, value);
    }

    /**
     * A JSONException from any put is printed, and the object built so far is still returned.
     */
    public final JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            for (Map.Entry<String, String> param : this.params.entrySet()) {
                jsonObj.put(param.getKey(), param.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }
}
