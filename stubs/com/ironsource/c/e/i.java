/* Stand-in for the ironSource SDK's interstitial placement: its name b. */
package com.ironsource.c.e;

public final class i {
    public final String b;

    public i(String b) {
        this.b = b;
    }
}
