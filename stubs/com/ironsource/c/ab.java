/* Stand-in for the ironSource SDK's mediation instance: a(activity) resumes, b(activity) pauses. */
package com.ironsource.c;

import android.app.Activity;

public final class ab {
    public void a(Activity activity) {
    }

    public void b(Activity activity) {
    }
}
