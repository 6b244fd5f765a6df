/* Stand-in for the ironSource SDK's mediation manager: a its instances, g_3 the activity. */
package com.ironsource.c;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class z {
    public final Map<String, ab> a = new HashMap<String, ab>();
    public Activity g_3 = null;
}
