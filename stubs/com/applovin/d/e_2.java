/* Stand-in for the AppLovin SDK's reward listener. */
package com.applovin.d;

import java.util.Map;

public interface e_2 {
    /** Validation request failed. */
    void a(a_2 ad, int errorCode);

    /** Over quota. */
    void b(a_2 ad, Map<String, String> response);

    /** Rejected. */
    void c(a_2 ad, Map<String, String> response);

    /** Declined to view. */
    void a();

    /** Verified. */
    void a(a_2 ad, Map<String, String> response);
}
