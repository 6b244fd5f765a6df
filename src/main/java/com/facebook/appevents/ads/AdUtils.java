/*
 * Builds the ad layer from a JSON settings resource. Each platform entry names an adapter class,
 * which is created by reflection, stored under its index and initialized. Then each placement
 * entry creates its adapter, and that adapter registers itself with the platform of the given
 * number. Because the platform loop runs first, every platform already exists when the placements
 * look them up. The lifecycle methods forward to every platform in insertion order, and the
 * platforms pass pause, resume and destroy on to their placements.
 */
package com.facebook.appevents.ads;

import android.app.Activity;

import com.common.storage.StatsStore;
import com.facebook.appevents.ads.adapters.AdAdapter;
import com.facebook.appevents.ads.adapters.AdPlatformAdapter;

import org.cocos2dx.lib.R;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates every platform and placement that the ad settings file (res/raw/ad_settings) names, keeps
 * the platforms by index and passes the activity's lifecycle on to them.
 */
public final class AdUtils {

    /** The ad settings file, read by init(); AdLayoutUtils and AdTestConfig read it too. */
    public static JSONObject settings = new JSONObject();

    /**
     * LinkedHashMap keeps the settings order for lifecycle calls. A repeated index replaces the
     * earlier platform, and the placements of the replaced platform are no longer reached.
     */
    private static final Map<Integer, AdPlatformAdapter> platforms = new LinkedHashMap<Integer, AdPlatformAdapter>();

    public static void init(Activity activity) {
        // Cleared so that a second init, from a new AppActivity, drops the old activity's
        // platforms together with their placements.
        platforms.clear();
        // One try covers the whole file. The first bad entry stops everything after it, while the
        // platforms and placements already created stay live.
        try {
            settings = StatsStore.readJson(activity.getResources().openRawResource(R.raw.ad_settings));
            JSONArray platformList = settings.getJSONArray("platforms");
            for (int i = 0; i < platformList.length(); i++) {
                JSONObject item = platformList.getJSONObject(i);
                // newInstance needs a public no-argument constructor, and the cast throws unless
                // the class extends AdPlatformAdapter.
                AdPlatformAdapter platform = (AdPlatformAdapter) Class.forName(item.getString("adapter")).newInstance();
                // The platform is stored before its initialize runs, so getAdPlatformAdapter
                // already finds it during that call.
                platforms.put(item.getInt("index"), platform);
                platform.initialize(activity, item.getInt("index"), item.getString("idList"));
            }
            JSONArray placementList = settings.getJSONArray("placements");
            for (int i = 0; i < placementList.length(); i++) {
                JSONObject item = placementList.getJSONObject(i);
                AdAdapter adapter = (AdAdapter) Class.forName(item.getString("adapter")).newInstance();
                // The placement finds its platform by this number. If no platform has the number,
                // the placement is created but gets no lifecycle calls.
                adapter.initialize(activity, item.getString("placementId"), item.getString("idList"), item.getInt("platform"));
            }
        } catch (Exception e) {
            new StringBuilder("AdUtils init:").append(e);
            StatsStore.log();
        }
    }

    public static AdPlatformAdapter getAdPlatformAdapter(int adPlatform) {
        // Null for an unknown index or before init.
        return platforms.get(adPlatform);
    }

    public static void onStart() {
        for (AdPlatformAdapter platform : platforms.values()) {
            platform.onStart();
        }
    }

    public static void onResume() {
        for (AdPlatformAdapter platform : platforms.values()) {
            platform.onResume();
        }
    }

    public static void onPause() {
        for (AdPlatformAdapter platform : platforms.values()) {
            platform.onPause();
        }
    }

    public static void onStop() {
        for (AdPlatformAdapter platform : platforms.values()) {
            platform.onStop();
        }
    }

    public static void onDestroy() {
        for (AdPlatformAdapter platform : platforms.values()) {
            platform.onDestroy();
        }
    }

    public static boolean onBackPressed() {
        boolean handled = false;
        for (AdPlatformAdapter platform : platforms.values()) {
            // The |= operator keeps calling every platform even after one has handled the press.
            // AppActivity falls back to its default back handling only when all of them return
            // false.
            handled |= platform.onBackPressed();
        }
        return handled;
    }
}
