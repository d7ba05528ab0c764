/*
 * Stand-in for the cytalin liveness SDK: the SDK's access settings, carried as JSON text.
 */
package com.cytalin.face.livenessdetectorsdk.datatype;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessInfo {

    private final JSONObject json;

    private AccessInfo(JSONObject json) {
        this.json = json;
    }

    public static AccessInfo fromJsonString(String json) throws JSONException {
        return new AccessInfo(new JSONObject(json));
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
