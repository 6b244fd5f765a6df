/* Stand-in for the Chartboost SDK: only the members this project calls. Callbacks reach the
 * delegate through the main looper; any non-empty location fills. */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };
    private static final Set<String> cached = new HashSet<String>();
    private static String showing = null;

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /**
     * App id and signature are ignored and didInitialize always follows, unlike the SDK, which
     * checks them.
     */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        post(new Runnable() {
            public void run() {
                delegate.didInitialize();
            }
        });
    }

    public static void setLoggingLevel(CBLogging.Level level) {
    }

    public static void setAutoCacheAds(boolean autoCacheAds) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    /** True while an interstitial shows: the back press closes it. */
    public static boolean onBackPressed() {
        return showing != null;
    }

    public static void cacheInterstitial(final String location) {
        post(new Runnable() {
            public void run() {
                if (location.isEmpty()) {
                    delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
                } else {
                    cached.add(location);
                    delegate.didCacheInterstitial(location);
                }
            }
        });
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    /**
     * Unlike the SDK, the delegate's shouldDisplayInterstitial is never asked, and dismiss and
     * close follow display at once with no user action.
     */
    public static void showInterstitial(final String location) {
        if (!cached.remove(location)) {
            return;
        }
        showing = location;
        post(new Runnable() {
            public void run() {
                delegate.didDisplayInterstitial(location);
                showing = null;
                delegate.didDismissInterstitial(location);
                delegate.didCloseInterstitial(location);
            }
        });
    }
}
