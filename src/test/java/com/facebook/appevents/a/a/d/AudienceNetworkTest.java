package com.facebook.appevents.a.a.d;

import static com.ixmevel.TestApp.enterAnimation;
import static com.ixmevel.TestApp.idle;
import static com.ixmevel.TestApp.placement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.common.storage.StatsStore;
import com.facebook.ads.f_2;
import com.ixmevel.AppActivity;
import com.ixmevel.TestApp;

import org.cocos2dx.lib.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Audience Network jobs, from AppActivity through AdUtils, the settings file and the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AudienceNetworkTest {
    private ActivityController<AppActivity> app;

    @Before
    public void start() throws Exception {
        app = TestApp.start();
    }

    @Test
    public void bannerReplacesTheOldOneOnceTheNewOneLoaded() {
        // The cast fails if the settings file maps this id to another adapter class.
        a_2 banner = (a_2) placement(2, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        banner.load();
        idle();
        assertEquals(400, banner.getStatus());
        f_2 first = banner.f;
        // showBanner and hideBanner toggle the holder two levels above the ad view.
        View holder = (View) first.getParent().getParent();

        // A second load keeps the old view in g_3 until the new one has loaded, so the banner does
        // not go blank. After idle, g_3 is null and f is a new view.
        banner.load();
        assertSame(first, banner.g_3);
        idle();
        assertNull(banner.g_3);
        assertNotSame(first, banner.f);
        assertEquals(400, banner.getStatus());
        f_2 second = banner.f;
        ViewGroup row = (ViewGroup) second.getParent();
        banner.load();
        // Two loads before one idle must still leave a single child in the row: the replaced view
        // is removed and nothing is stacked on top of it.
        banner.load();
        idle();
        assertNull(second.getParent());
        assertEquals(1, row.getChildCount());

        banner.showBanner();
        assertEquals(View.VISIBLE, holder.getVisibility());
        banner.hideBanner();
        assertEquals(View.GONE, holder.getVisibility());
        // Destroy reaches the banner through AdUtils and its platform, and the banner drops its
        // view.
        app.pause().stop().destroy();
        assertNull(banner.f);
    }

    @Test
    public void interstitialRefusesALoadWhileItShowsAndShowsWithFadeOrScale() {
        b_2 interstitial = (b_2) placement(2, "VID_HD_16_9_46S_APP_INSTALL#YOUR_PLACEMENT_ID");
        interstitial.load();
        idle();
        interstitial.show();
        // A plain show uses the fade-in enter animation.
        assertEquals(android.R.anim.fade_in, enterAnimation(app.get()));
        interstitial.load();
        assertEquals(500, interstitial.getStatus());
        idle();
        assertEquals(700, interstitial.getStatus());
        assertEquals(1, StatsStore.getInt("TotalAdShowNum"));

        interstitial.load();
        idle();
        // A scale of 1300 gives in1250. In AdsTest, 2600 gives in2500 and 5000 gives in3250.
        interstitial.showWithScale(1300);
        assertEquals(R.anim.in1250, enterAnimation(app.get()));
        idle();
        assertEquals(700, interstitial.getStatus());
    }

    @Test
    public void rewardedRewardsACompletedVideoAndReportsAnErrorForAShowWithoutLoad() {
        d_2 rewarded = (d_2) placement(2, "VID_HD_9_16_39S_APP_INSTALL#YOUR_PLACEMENT_ID");
        rewarded.load();
        idle();
        rewarded.show();
        idle();
        assertEquals(800, rewarded.getStatus());

        // Forcing Loaded without an ad in the SDK makes the show fail, so the placement ends in
        // Failed (300).
        rewarded.onAdLoaded();
        rewarded.show();
        assertEquals(300, rewarded.getStatus());
    }
}
