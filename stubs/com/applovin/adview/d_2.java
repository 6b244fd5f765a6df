/* Stand-in for the AppLovin SDK's rewarded (incentivized) interstitial: a its implementation. */
package com.applovin.adview;

import com.applovin.a.c.af;
import com.applovin.d.n;

public final class d_2 {
    public final af a;

    public d_2(String zoneId, n sdk) {
        a = new af(zoneId, sdk);
    }
}
