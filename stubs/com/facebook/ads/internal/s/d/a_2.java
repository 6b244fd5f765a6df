/* Stand-in for the Audience Network SDK's debug reporter: writes the event to the log. */
package com.facebook.ads.internal.s.d;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.internal.r.d_2;

public final class a_2 {
    public static void a(Context context, String category, int level, d_2 event) {
        Log.println(level, "AudienceNetwork", category + " " + event.type + ": " + event.message);
    }
}
