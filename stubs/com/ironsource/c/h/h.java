/* Stand-in for the ironSource SDK's event data. */
package com.ironsource.c.h;

import org.json.JSONException;
import org.json.JSONObject;

public final class h {
    public static JSONObject a(boolean demandOnly) {
        JSONObject data = new JSONObject();
        try {
            data.put("isDemandOnly", demandOnly ? 1 : 0);
        } catch (JSONException e) {
        }
        return data;
    }
}
