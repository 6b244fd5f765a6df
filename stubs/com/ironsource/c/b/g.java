/* Stand-in for the ironSource SDK's rewarded video event manager. */
package com.ironsource.c.b;

public final class g extends d_2 {
    private static final g instance = new g();

    public static g d() {
        return instance;
    }
}
