/* Stand-in for the Audience Network SDK's debug report levels. */
package com.facebook.ads.internal.s.d;

import android.util.Log;

public final class b_2 {
    public static final int f = Log.WARN;
}
