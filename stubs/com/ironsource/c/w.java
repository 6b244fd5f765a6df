/* Stand-in for the ironSource SDK's mediation manager: a its instances, e the activity. */
package com.ironsource.c;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class w {
    public final Map<String, y> a = new HashMap<String, y>();
    public Activity e = null;
}
