/* Stand-in for the AppLovin SDK's load listener: a(ad) received, a(code) failed. */
package com.applovin.d;

public interface d_2 {
    void a(a_2 ad);

    void a(int errorCode);
}
