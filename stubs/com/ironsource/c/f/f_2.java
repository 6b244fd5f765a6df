/* Stand-in for the ironSource SDK's demand-only rewarded video listener. */
package com.ironsource.c.f;

import com.ironsource.c.d.b_2;
import com.ironsource.c.e.l;

public interface f_2 {
    /** Opened. */
    void a_(String instanceId);

    /** Closed. */
    void b_(String instanceId);

    /** Availability changed. */
    void a(String instanceId, boolean available);

    /** Rewarded. */
    void a(String instanceId, l placement);

    /** Show failed. */
    void a_(String instanceId, b_2 error);

    /** Clicked. */
    void b(String instanceId, l placement);
}
