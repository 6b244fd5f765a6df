/* Stand-in for the ironSource SDK's demand-only start: starts one ad unit with a default placement. */
package com.ironsource.c;

import android.app.Activity;

public final class q {
    public enum a_2 {
        REWARDED_VIDEO, INTERSTITIAL
    }

    public static void a(Activity activity, String appKey, a_2 adUnit) {
        s ironSource = s.a();
        ironSource.g_3 = activity;
        // Placements are fixed defaults here; ironSource takes them from its server configuration.
        if (adUnit == a_2.REWARDED_VIDEO) {
            ironSource.h_3 = true;
            ironSource.a = new RewardedVideoManager();
            ironSource.f.c.a.add("DefaultRewardedVideo", new com.ironsource.c.e.l("DefaultRewardedVideo"));
        } else {
            ironSource.i = true;
            ironSource.j = true;
            ironSource.b = new o();
            ironSource.f.c.b.add("DefaultInterstitial", new com.ironsource.c.e.i("DefaultInterstitial"));
        }
    }
}
