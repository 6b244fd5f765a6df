package com.facebook.appevents.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.ixmevel.TestApp.enterAnimation;
import static com.ixmevel.TestApp.idle;
import static com.ixmevel.TestApp.placement;

import android.view.View;
import android.view.ViewGroup;

import com.common.storage.StatsStore;
import com.facebook.appevents.adapters.admob.AdmobSharedRewardedAdapter;
import com.facebook.appevents.adapters.applovin.AppLovinInterstitialAdapter;
import com.facebook.appevents.adapters.applovin.AppLovinPlatformAdapter;
import com.facebook.appevents.adapters.applovin.AppLovinRewardedAdapter;
import com.facebook.appevents.ads.adapters.AdAdapter;
import com.ironsource.c.e.l;
import com.ironsource.c.s;
import com.ixmevel.AppActivity;
import com.ixmevel.TestApp;

import org.cocos2dx.lib.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ad jobs, each from AppActivity through AdUtils, the settings file and the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Placement ids that the settings file lists for the AdMob interstitial and rewarded adapters.
     */
    private static final String ADMOB_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    private static final String ADMOB_REWARDED = "ca-app-pub-3940256099942544/5224354917";

    private ActivityController<AppActivity> app;
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        app = TestApp.start();
        activity = app.get();
    }

    @Test
    public void chartboostSendsTheLoadAskedForWhileStartingAndCountsOneShow() {
        // This activity is only created. Its onCreate runs AdUtils.init again, which replaces the
        // platforms, so the placements looked up below belong to it and their platform has not yet
        // started.
        activity = Robolectric.buildActivity(AppActivity.class).create().get();
        AdAdapter interstitial = placement(1, "Default");
        assertEquals(0, interstitial.getStatus());
        interstitial.load();
        // The load is held while the platform starts, so the status stays 0. Idle lets the
        // platform start, and onPlatformInitialized then sends the load.
        assertEquals(0, interstitial.getStatus());
        idle();
        assertEquals(400, interstitial.getStatus());
        assertTrue(interstitial.isReady());

        interstitial.show();
        // The platform claims back presses while the interstitial shows. Once idle has closed the
        // ad, it no longer does.
        assertTrue(AdUtils.onBackPressed());
        idle();
        assertFalse(AdUtils.onBackPressed());
        assertEquals(700, interstitial.getStatus());
        assertEquals(1, StatsStore.getInt("TotalAdShowNum"));

        interstitial.load();
        idle();
        interstitial.showWithScale(2600);
        assertEquals(R.anim.in2500, enterAnimation(activity));
    }

    @Test
    public void chartboostIdListWithoutHashLeavesTheSdkUnstarted() {
        idle();
        // An id list without '#' leaves the SDK unstarted. The placement stays at Initing (0) even
        // after idle and never loads.
        new com.facebook.appevents.a.a.c.a_2().initialize(activity, 1, "no-hash");
        AdAdapter interstitial = new com.facebook.appevents.a.a.c.b_2();
        interstitial.initialize(activity, "Other", "", 1);
        interstitial.load();
        idle();
        assertEquals(0, interstitial.getStatus());
    }

    @Test
    public void ironSourceStartsDemandOnlyAndFollowsTheActivity() {
        s ironSource = s.a();
        assertTrue(ironSource.h_3 && ironSource.i && ironSource.i() && ironSource.j());
        app.pause();
        assertFalse(ironSource.c.d);
        assertNull(ironSource.a.activity);
        app.resume();
        assertTrue(ironSource.c.d);
        assertSame(activity, ironSource.b.activity);
    }

    @Test
    public void ironSourceInterstitialLoadsAndShowsByInstanceId() {
        AdAdapter interstitial = placement(3, "0");
        interstitial.load();
        // Loading (200) right after load. The SDK's answer arrives only with idle.
        assertEquals(200, interstitial.getStatus());
        idle();
        assertTrue(interstitial.isReady());
        interstitial.show();
        idle();
        assertEquals(700, interstitial.getStatus());
        assertEquals(1, StatsStore.getInt("TotalAdShowNum"));
    }

    @Test
    public void ironSourceRewardedIsAvailableAndRewards() {
        AdAdapter rewarded = placement(3, "1");
        rewarded.load();
        // Ready without any idle in between.
        assertTrue(rewarded.isReady());
        rewarded.show();
        idle();
        assertEquals(800, rewarded.getStatus());
    }

    @Test
    public void ironSourcePlacementNameThatDoesNotResolveFallsBackToTheDefault() {
        s.a().f.c.a.h = new l(null);
        AdAdapter rewarded = placement(3, "1");
        rewarded.load();
        rewarded.show();
        idle();
        assertEquals(800, rewarded.getStatus());
    }

    @Test
    public void admobBannerLoadsShowsHidesAndLeavesOnDestroy() {
        AdAdapter banner = placement(0, "admob_banner");
        // The banner's container is the first child of the content view, and the ad view sits
        // inside its first child. The container starts out GONE.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View adView = ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertEquals(View.GONE, container.getVisibility());
        banner.load();
        idle();
        assertEquals(400, banner.getStatus());
        banner.showBanner();
        assertEquals(View.VISIBLE, container.getVisibility());
        banner.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
        // After repeated pause and resume and a final destroy, the ad view has been taken out of
        // its parent.
        app.pause().resume().pause().stop().destroy();
        assertNull(adView.getParent());
    }

    @Test
    public void admobInterstitialLoadsAndShowsWithFadeOrScale() {
        AdAdapter interstitial = placement(0, ADMOB_INTERSTITIAL);
        interstitial.load();
        assertEquals(200, interstitial.getStatus());
        idle();
        interstitial.show();
        assertEquals(500, interstitial.getStatus());
        assertEquals(android.R.anim.fade_in, enterAnimation(activity));
        idle();
        assertEquals(700, interstitial.getStatus());

        interstitial.load();
        idle();
        interstitial.showWithScale(5000);
        // A scale of 5000 still only reaches in3250.
        assertEquals(R.anim.in3250, enterAnimation(activity));
    }

    @Test
    public void admobRewardedRewardsOnCloseAndReloadsFailedPlacementsEachGettingItsOwnEvents() {
        AdAdapter failed = new AdmobSharedRewardedAdapter();
        // Created outside the settings with an empty id but registered on platform 0. Its load
        // fails (300).
        failed.initialize(activity, "", "", 0);
        failed.load();
        idle();
        assertEquals(300, failed.getStatus());

        AdAdapter rewarded = placement(0, ADMOB_REWARDED);
        rewarded.load();
        idle();
        assertEquals(400, rewarded.getStatus());
        rewarded.show();
        // Showing the loaded placement reloads the failed one, which shows as 200. On idle that
        // reload fails again, while the shown placement alone gets the reward (800).
        assertEquals(200, failed.getStatus());
        idle();
        assertEquals(800, rewarded.getStatus());
        assertEquals(300, failed.getStatus());

        AdAdapter other = new AdmobSharedRewardedAdapter();
        other.initialize(activity, ADMOB_REWARDED + "-other", "", 0);
        // other is put into Failed by hand. A load on failed also reloads other, which ends Loaded
        // (400), while failed fails again because its id is empty.
        other.onAdFailed("earlier no fill");
        failed.load();
        idle();
        assertEquals(300, failed.getStatus());
        assertEquals(400, other.getStatus());
    }

    @Test
    public void appLovinLoadsAndShowsOnceTheSdkStarted() {
        AdAdapter interstitial = placement(4, "inter_zone_1");
        interstitial.load();
        idle();
        assertTrue(interstitial.isReady());
        interstitial.show();
        idle();
        assertEquals(700, interstitial.getStatus());

        AdAdapter rewarded = placement(4, "rewarded_zone_1");
        rewarded.load();
        idle();
        rewarded.show();
        // Shown (600) is reported at once, and the reward arrives with idle.
        assertEquals(600, rewarded.getStatus());
        idle();
        assertEquals(800, rewarded.getStatus());

        // An empty zone id gets no fill and ends Failed.
        AdAdapter noFill = new AppLovinRewardedAdapter();
        noFill.initialize(activity, "", "", 4);
        noFill.load();
        idle();
        assertEquals(300, noFill.getStatus());
    }

    @Test
    public void appLovinPlacementsFailWhileTheSdkHasNotStarted() {
        // A second platform adapter with an empty key sets the shared static flag to false. Loads
        // on platform 4 then fail at once, and a show with no ad closes at once (700).
        new AppLovinPlatformAdapter().initialize(activity, 4, "");
        AdAdapter interstitial = placement(4, "inter_zone_1");
        interstitial.load();
        assertEquals(300, interstitial.getStatus());
        interstitial.show();
        assertEquals(700, interstitial.getStatus());
        AdAdapter rewarded = placement(4, "rewarded_zone_1");
        rewarded.load();
        assertEquals(300, rewarded.getStatus());

        AdAdapter early = new AppLovinInterstitialAdapter();
        early.initialize(activity, "inter_zone_2", "", 4);
        // Starting again with a key sets the flag back, so a placement created while it was off
        // loads and shows normally.
        new AppLovinPlatformAdapter().initialize(activity, 4, "sample-applovin-sdk-key");
        early.load();
        idle();
        early.show();
        assertEquals(700, early.getStatus());
    }
}
