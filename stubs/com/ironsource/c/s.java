/* Stand-in for the ironSource SDK's singleton in demand-only mode: a rewarded video manager,
 * b interstitial manager, c lifecycle holders, d logger, e listeners, f placements, g_3 activity,
 * h_3 / i demand-only rewarded video / interstitial, j interstitial init called; l and m, the
 * mediation managers, stay unset. q.a starts each ad unit. */
package com.ironsource.c;

import android.app.Activity;

import com.ironsource.c.d.c_2;

public final class s {
    private static final s instance = new s();

    public static s a() {
        return instance;
    }

    public RewardedVideoManager a = null;
    public o b = null;
    public final i c = new i();
    public final c_2 d = new c_2();
    public final Listeners e = new Listeners();
    public final Config f = new Config();
    public Activity g_3 = null;
    public boolean h_3 = false;
    public boolean i = false;
    public boolean j = false;
    public z l = null;
    public w m = null;

    /** The rewarded video unit started. */
    public boolean i() {
        return a != null;
    }

    /** The interstitial unit started. */
    public boolean j() {
        return b != null;
    }

    /** A rewarded video is available for the instance. */
    public boolean b(String instanceId) {
        return a != null && a.isAvailable(instanceId);
    }

    /** An interstitial is ready for the instance. */
    public boolean c(String instanceId) {
        return b != null && b.isReady(instanceId);
    }

    /** Capping status of an interstitial placement: the stand-in caps none (0). */
    public int f(String placementName) {
        return 0;
    }

    /** The message for a capping status; none for 0. */
    public static String a(String placementName, int cappingStatus) {
        return cappingStatus == 0 ? null : "Placement " + placementName + " is capped";
    }
}
