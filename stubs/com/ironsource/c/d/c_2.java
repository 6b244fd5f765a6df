/* Stand-in for the ironSource SDK's logger: level 0 verbose to 3 error. */
package com.ironsource.c.d;

import android.util.Log;

public final class c_2 {
    public enum a_2 {
        API
    }

    public void a(a_2 tag, String message, int level) {
        Log.println(Log.DEBUG + level, "ironSource", tag + ": " + message);
    }

    public void a(a_2 tag, String message, Throwable error) {
        Log.e("ironSource", tag + ": " + message, error);
    }
}
