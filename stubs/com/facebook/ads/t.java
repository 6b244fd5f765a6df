/* Stand-in for the Audience Network SDK's rewarded video listener: d() completed, e() closed. */
package com.facebook.ads;

public interface t extends c_2 {
    void d();

    void e();
}
