/* Stand-in for the AppLovin SDK's click listener. */
package com.applovin.d;

public interface b_2 {
    void a(a_2 ad);
}
