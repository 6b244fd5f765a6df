/* Stand-in for the ironSource SDK's configuration: c.a rewarded video and c.b interstitial
 * placements. */
package com.ironsource.c;

import com.ironsource.c.e.i;
import com.ironsource.c.e.l;

public final class Config {
    public static final class AdUnits {
        public final Placements<l> a = new Placements<l>();
        public final Placements<i> b = new Placements<i>();
    }

    public final AdUnits c = new AdUnits();
}
