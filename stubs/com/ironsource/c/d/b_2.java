/* Stand-in for the ironSource SDK's error: its message a. */
package com.ironsource.c.d;

public final class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
