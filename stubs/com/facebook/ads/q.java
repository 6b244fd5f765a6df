/* Stand-in for the Audience Network SDK's rewarded video: a context, b placement id, c controller,
 * d loaded, e listener; a(boolean) destroys the controller. */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.a_2;

public final class q {
    public final Context a;
    public final String b;
    public a_2 c = null;
    public boolean d = false;
    public t e = null;

    public q(Context context, String placementId) {
        a = context;
        b = placementId;
    }

    public void a(boolean force) {
        if (c != null) {
            c.a(force);
            c = null;
        }
    }
}
