/* Stand-in for the ironSource SDK's interstitial event manager: writes events to the log. */
package com.ironsource.c.b;

import android.util.Log;

import com.ironsource.b.b_2;

public class d_2 {
    private static final d_2 instance = new d_2();

    public static d_2 d() {
        return instance;
    }

    public void a(b_2 event) {
        Log.d("ironSource", "event " + event.id + " " + event.data);
    }
}
