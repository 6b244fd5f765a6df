/* Stand-in for the ironSource SDK's error builder. */
package com.ironsource.c.h;

import com.ironsource.c.d.b_2;

public final class e_2 {
    /** Init failed. */
    public static b_2 a(String message, String adUnit) {
        return new b_2(adUnit + " init failed: " + message);
    }

    /** Capped. */
    public static b_2 c(String adUnit, String message) {
        return new b_2(adUnit + " capped: " + message);
    }
}
