/* Stand-in for the ironSource SDK's demand-only interstitial listener. */
package com.ironsource.c.f;

import com.ironsource.c.d.b_2;

public interface e_2 {
    /** Ready. */
    void a(String instanceId);

    /** Load failed. */
    void a(String instanceId, b_2 error);

    /** Opened. */
    void b(String instanceId);

    /** Closed. */
    void c(String instanceId);

    /** Show succeeded. */
    void d(String instanceId);

    /** Show failed. */
    void b(String instanceId, b_2 error);

    /** Clicked. */
    void e(String instanceId);
}
