/* Stand-in for the ironSource SDK's rewarded video placement: its name b. */
package com.ironsource.c.e;

public final class l {
    public final String b;

    public l(String b) {
        this.b = b;
    }
}
