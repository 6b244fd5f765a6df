/* Stand-in for the Audience Network SDK's interstitial: b context, c placement id, d controller,
 * e loaded, f showing, g listener; a() shows. */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.a_2;

public final class i {
    public static final com.facebook.ads.internal.r.f_2 a = com.facebook.ads.internal.r.f_2.ADS;

    public final Context b;
    public final String c;
    public a_2 d = null;
    public boolean e = false;
    public boolean f = false;
    public k g = null;

    public i(Context context, String placementId) {
        b = context;
        c = placementId;
    }

    public void a() {
        if (e) {
            e = false;
            d.c();
        }
    }
}
