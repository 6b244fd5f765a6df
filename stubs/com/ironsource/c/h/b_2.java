/* Stand-in for the ironSource SDK's capping check: the stand-in caps no placement (status 0). */
package com.ironsource.c.h;

import android.app.Activity;

import com.ironsource.c.e.l;

public final class b_2 {
    public static int b(Activity activity, l placement) {
        return 0;
    }
}
