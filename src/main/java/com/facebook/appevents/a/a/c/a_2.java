package com.facebook.appevents.a.a.c;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.common.storage.StatsStore;

/**
 *
 * Description: 管理全局的 chartboost sdk 初始化相关工作
 */
public final class a_2 extends com.facebook.appevents.ads.adapters.AdPlatformAdapter {

    /** 是否完成sdk初始化 */
    public static boolean sdkInitialized = true;

    /**
     * Starts the Chartboost SDK for one platform and routes its delegate callbacks to the entries
     * of adapters, matched by location string.
     */
    @Override
    public void initialize(Activity activity, int adPlatform, String idList) {
        super.initialize(activity, adPlatform, idList);

        // Cleared before any early return. The static sdkInitialized only becomes true again in
        // didInitialize below, so on the early return it stays false.
        sdkInitialized = false;//初始化中

        new StringBuilder("int_adPlatform:").append(adPlatform).append(",idList:").append(idList);
        StatsStore.log();

        // idList must hold at least two parts split by '#'. For example "X#Y" gives app id X and
        // app signature Y. Any parts after the second are ignored.
        final String[] idParts = idList.split("#");
        // A string without '#', including an empty one, splits into one part. In that case the SDK
        // is never started and no delegate is set.
        if (idParts.length < 2) {
            StatsStore.log();
            return;
        }

        Chartboost.startWithAppId(activity, idParts[0], idParts[1]);

        Chartboost.setLoggingLevel(CBLogging.Level.NONE);

        //禁止自动缓存广告，需要自己设置loadad触发
        Chartboost.setAutoCacheAds(false);

        //注册监听器
        Chartboost.setDelegate(new ChartboostDelegate(){
            /**
             * Called after the SDK has finished initializing
             */
            @Override
            public void didInitialize() {
                // The flag is set first. Any entry set up from now on (see b_2.initialize) starts
                // out Inited rather than Initing.
                a_2.sdkInitialized = true;//初始化完毕
                StatsStore.log();
                //完毕中通知所有应处理
                for (String location : a_2.this.adapters.keySet()) {
                    // Every entry in adapters is told, whether or not it has made a request yet.
                    a_2.this.adapters.get(location).onPlatformInitialized();//通知完成初始化
                }
            }

            //*************ChartboostInterstitial***********

            /**
             * Called when an interstitial has been received, before it is presented to the user
             */
            @Override
            public void didCacheInterstitial(final String location) {
                StatsStore.log();
                // Callbacks for a location with no entry in adapters are only recorded.
                if(a_2.this.adapters.containsKey(location)){
                    a_2.this.adapters.get(location).onAdLoaded();
                }
            }

            /**
             * Called when an interstitial has failed to come back from the server
             */
            @Override
            public void didFailToLoadInterstitial(final String location, final CBError.CBImpressionError error) {
                StatsStore.log();
                if(a_2.this.adapters.containsKey(location)){
                    a_2.this.adapters.get(location).onAdFailed("location:"+location+"error"+error);
                }
            }

            /**
             * Called when a interstitial has been dismissed. The user has returned from the interstitial to the app
             */
            @Override
            public void didDismissInterstitial(final String location) {
                StatsStore.log();
                if(a_2.this.adapters.containsKey(location)){
                    // On dismiss the entry gets onAdClosed() and then onAdShown(). On click it gets
                    // onAdClicked() and then onAdShown(). On display it gets only onAdShown().
                    a_2.this.adapters.get(location).onAdClosed();
                    a_2.this.adapters.get(location).onAdShown();
                }

            }

            /**
             * Called when an interstitial has been closed
             */
            @Override
            public void didCloseInterstitial(final String location) {
                // Close is only recorded. The entry is driven from didDismissInterstitial instead.
                StatsStore.log();
            }

            /**
             * Called when an interstitial has clicked from the UIWebView. The user will leave the app shortly.
             */
            @Override
            public void didClickInterstitial(final String location) {
                StatsStore.log();
                if(a_2.this.adapters.containsKey(location)){
                    a_2.this.adapters.get(location).onAdClicked();
                    a_2.this.adapters.get(location).onAdShown();
                }
            }

            /**
             * Called when an interstitial has been displayed
             */
            @Override
            public void didDisplayInterstitial(final String location) {
                StatsStore.log();
                if(a_2.this.adapters.containsKey(location)){
                    a_2.this.adapters.get(location).onAdShown();
                }
            }

            /**
             * Called when clicking failed to register on the server
             */
            @Override
            public void didFailToRecordClick(final String location, final CBError.CBClickError error) {
                StatsStore.log();
            }

            //********** CBChartboostDelegate ****************/

            /**
             * Called before an interstitial is requested
             */
            @Override
            public  boolean shouldRequestInterstitial(final String location) {
                // Returning true lets every request and display go ahead without filtering.
                StatsStore.log();
                return true;
            }

            /**
             * Called when an interstitial will be displayed
             */
            @Override
            public boolean shouldDisplayInterstitial(final String location) {
                StatsStore.log();
                return true;
            }

            //************* CBChartboostVideoDelegate **************//

            /**
             * Called when a video will be played. Only used with Chartboost Videos
             *
             * @return true or false depending on whether the SDK should display the video
             */
            @Override
            public boolean shouldDisplayRewardedVideo(final String location) {
                // The rewarded video and InPlay callbacks below only record and never reach an
                // entry in adapters.
                StatsStore.log();
                return true;
            }

            /**
             * Called when an video has failed to come back from the server
             */
            @Override
            public void didFailToLoadRewardedVideo(final String location, final CBError.CBImpressionError error) {
                StatsStore.log();
            }

            /**
             * Called when a video has been dismissed. The user has returned from the video to the app
             */
            @Override
            public void didDismissRewardedVideo(final String location) {
                StatsStore.log();

            }

            /**
             * Called when a rewarded video has been closed
             */
            @Override
            public void didCloseRewardedVideo(final String location) {
                StatsStore.log();
            }

            /**
             * Called when a video has received a click in the video player
             */
            @Override
            public void didClickRewardedVideo(final String location) {
                StatsStore.log();
            }

            /**
             * Called when a video has been viewed completely. The user should be rewarded with in game currency or similar. Only called with Chartboost Videos
             */
            @Override
            public void didCompleteRewardedVideo(final String location, final int reward) {
                StatsStore.log();
            }

            /**
             * Called when a rewarded video has been displayed
             */
            @Override
            public void didDisplayRewardedVideo(final String location) {
                StatsStore.log();
            }

            /**
             * Called when a rewarded video has been cached
             */
            @Override
            public void didCacheRewardedVideo(final String location) {
            }

            /**
             * Called immediately before a video will be displayed
             */
            @Override
            public void willDisplayVideo(final String location) {
                StatsStore.log();
            }

            /**
             * Called when an InPlay has finished fetching
             */
            @Override
            public void didCacheInPlay(final String location) {
                StatsStore.log();
            }

            /**
             * Called when an InPlay has failed to come back from the server
             */
            @Override
            public void didFailToLoadInPlay(final String location, final CBError.CBImpressionError error) {
                StatsStore.log();
            }

        });

        //*********必要的初始化******//

        Chartboost.onCreate(activity);

        // Together with onCreate above, this takes the SDK through onCreate, onStart and onResume,
        // in that order, during setup.
        onStart();

        onResume();
    }

    /**
     * Each lifecycle hook runs the base hook first and then forwards to the matching Chartboost
     * call with activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        Chartboost.onStart(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(activity);
    }
    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Chartboost.onDestroy(activity);
    }

    @Override
    public boolean onBackPressed() {
        super.onBackPressed();
        // True only when Chartboost itself handled the back press. What super.onBackPressed()
        // returns is not used.
        if(Chartboost.onBackPressed()) {
            return true;
        }
        return false;
    }

}
