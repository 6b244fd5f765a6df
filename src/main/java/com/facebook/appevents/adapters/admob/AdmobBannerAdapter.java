/*
 * Shows an AdMob banner pinned to the bottom of an activity and passes the banner's listener
 * events on to the AdAdapter callbacks. initialize builds a full-screen container, puts a
 * bottom-centred inner layout inside it, adds the container over the activity's content, creates
 * the AdView inside the inner layout and then hides everything. So load must come after
 * initialize, and nothing is visible until showBanner. Visibility is switched on the outer
 * container rather than on the AdView, and the lifecycle methods pass pause, resume and destroy on
 * to the AdView.
 */
package com.facebook.appevents.adapters.admob;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.storage.StatsStore;
import com.facebook.appevents.ads.AdTestConfig;
import com.facebook.appevents.ads.adapters.AdAdapter;
import com.facebook.appevents.ads.layout.AdLayoutUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class AdmobBannerAdapter extends AdAdapter {

    /**
     * Created once in initialize; load does not check it for null, so initialize must run before
     * load.
     */
    private AdView bannerView;

    /**
     * Outer full-screen layout whose visibility showBanner and hideBanner switch; the AdView sits
     * one level inside it.
     */
    private LinearLayout bannerContainer;

    @Override
    public void initialize(Activity activity, String idBanner, String idAdmob, int adPlatform) {
        super.initialize(activity, idBanner, idAdmob, adPlatform);

        StatsStore.log();

        bannerContainer = new LinearLayout(activity);
        bannerContainer.setGravity(Gravity.BOTTOM);

        LinearLayout frameLayout = new LinearLayout(activity);
        frameLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // The inner layout spans the width and wraps the banner's height; the bottom margin from
        // AdLayoutUtils raises the banner above the screen edge by that amount.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, 0, 0, AdLayoutUtils.getBannerBottomMargin());
        frameLayout.setLayoutParams(params2);

        bannerContainer.addView(frameLayout);
        // Added on top of the existing content view at full size, so the inner layout's bottom
        // gravity places the banner at the bottom of the screen.
        activity.addContentView(bannerContainer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        bannerView = new AdView(activity);
        bannerView.setAdUnitId(idAdmob);
        bannerView.setAdSize(AdLayoutUtils.getAdSize());
        // Scale is applied to the view rather than to the ad size, so layout still reserves the
        // unscaled height.
        bannerView.setScaleX(AdLayoutUtils.getBannerScale());
        bannerView.setScaleY(AdLayoutUtils.getBannerScale());
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                StatsStore.log();
                super.onAdClosed();
                AdmobBannerAdapter.this.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                StatsStore.log();
                super.onAdFailedToLoad(errorCode);
                AdmobBannerAdapter.this.onAdFailed("error " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                StatsStore.log();
                super.onAdLeftApplication();
                // Leaving the app through the banner counts as a click and is also reported as a
                // show.
                AdmobBannerAdapter.this.onAdClicked();
                AdmobBannerAdapter.this.onAdShown();
            }

            @Override
            public void onAdLoaded() {
                StatsStore.log();
                super.onAdLoaded();
                AdmobBannerAdapter.this.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                StatsStore.log();
                super.onAdOpened();
            }
        });

        frameLayout.addView(bannerView);
        // The banner starts hidden and stays invisible after loading until showBanner is called.
        hideBanner();
    }

    @Override
    public void load() {
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String testId : AdTestConfig.getTestDeviceIds()) {
            builder.addTestDevice(testId);
        }
        AdRequest adRequest = builder.build();
        // beforeLoad runs just before loadAd, so its bookkeeping comes before any listener
        // callback for this request.
        beforeLoad();
        bannerView.loadAd(adRequest);

    }

    @Override
    public void showBanner() {
        logEvent("showBanner", "");
        super.showBanner();
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBanner() {
        logEvent("hideBanner", "");
        super.hideBanner();
        // GONE also removes the container from layout, unlike INVISIBLE, so the overlay takes no
        // space while hidden.
        bannerContainer.setVisibility(View.GONE);
    }

    private static void logEvent(String event, String params) {
        new StringBuilder("AdAdapterBannerAdmob ").append(event).append(" ").append(params);
        StatsStore.log();
    }

    @Override
    public void onPause() {
        // The null checks let lifecycle calls arrive before initialize without failing.
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerView != null) {
            // The AdView is detached from its parent before destroy so the destroyed view does not
            // stay in the hierarchy; the outer container stays attached.
            ViewGroup parent = (ViewGroup) bannerView.getParent();
            if (parent != null) {
                parent.removeView(bannerView);
            }
            bannerView.destroy();
        }
        super.onDestroy();
    }
}
