/* Stand-in for the Audience Network SDK's interstitial listener: d() displayed, e() dismissed. */
package com.facebook.ads;

public interface k extends c_2 {
    void d();

    void e();
}
