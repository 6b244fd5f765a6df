package com.facebook.appevents.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.storage.StatsStore;
import com.facebook.appevents.ads.adapters.AdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void admobInterstitialLoadsShowsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StatsStore.context = activity.getApplicationContext();
        AdUtils.init(activity);
        AdAdapter interstitial = AdUtils.getAdPlatformAdapter(0).adapters.get("ca-app-pub-3940256099942544/1033173712");

        interstitial.load();
        assertEquals(200, interstitial.getStatus());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(400, interstitial.getStatus());
        interstitial.show();
        assertEquals(500, interstitial.getStatus());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(700, interstitial.getStatus());
        assertEquals(1, StatsStore.getInt("TotalAdShowNum"));
    }
}
