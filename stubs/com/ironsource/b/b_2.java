/* Stand-in for the ironSource SDK's event: id and data. */
package com.ironsource.b;

import org.json.JSONObject;

public final class b_2 {
    public final int id;
    public final JSONObject data;

    public b_2(int id, JSONObject data) {
        this.id = id;
        this.data = data;
    }
}
