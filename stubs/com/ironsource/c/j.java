/* Stand-in for the ironSource SDK's lifecycle holder: a follows the activity. */
package com.ironsource.c;

import android.app.Activity;

public final class j {
    public interface Lifecycle {
        void onResume(Activity activity);

        void onPause(Activity activity);
    }

    public Lifecycle a = null;
}
