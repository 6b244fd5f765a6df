package com.ixmevel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ads.adapters.AdAdapter;
import com.ixmevel.tracker.LoginTracker;

import gateway.StatsGateway;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts AppActivity as Android would, the tracker's hosts pointed at the gateway stand-in. */
public final class TestApp {
    private static StatsGateway gateway = null;

    public static StatsGateway gateway() throws IOException {
        if (gateway == null) {
            // Started once and reused by every test class, so earlier reports stay in its list
            // unless a test clears it.
            gateway = StatsGateway.start("DE");
        }
        return gateway;
    }

    public static ActivityController<AppActivity> start() throws IOException {
        gateway();
        // Static fields outlive the previous test's activity. Clearing them makes the new
        // AppActivity attach and init the tracker again.
        LoginTracker.appContext = null;
        LoginTracker.initialized = false;
        // setup() moves the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static AdAdapter placement(int platform, String placementId) {
        // Throws NullPointerException when no platform has that number.
        return AdUtils.getAdPlatformAdapter(platform).adapters.get(placementId);
    }

    public static int enterAnimation(AppActivity activity) {
        return shadowOf(activity).getPendingTransitionEnterAnimationResourceId();
    }
}
