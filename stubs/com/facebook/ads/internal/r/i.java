/* Stand-in for the Audience Network SDK: the interstitial size for a screen. */
package com.facebook.ads.internal.r;

import android.util.DisplayMetrics;

public final class i {
    public static h a(DisplayMetrics metrics) {
        int smallestDp = (int) (Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density);
        return smallestDp >= 600 ? h.INTERSTITIAL_TABLET : h.INTERSTITIAL_PHONE;
    }
}
