/*
 * Static helpers over one SharedPreferences file, plus a few device and time facts. Every
 * preference accessor goes through preferences(), which dereferences the static context.
 * LoginTracker.attach, or a test that sets context, must therefore run before any get or put.
 * Missing keys read as 0, 0L or "". Writes use apply(), which updates the in-memory values at once
 * and writes them to disk in the background.
 */
package com.common.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Key-value store of the tracker and the ad counters, in the SharedPreferences file that the game's
 * own saved values live in; device facts; stream reading; the log call.
 */
public final class StatsStore {

    /** Set by LoginTracker.attach. */
    public static Context context = null;

    private static SharedPreferences preferences() {
        // The file is looked up on every call rather than cached. It is shared with the game's own
        // saved values, so a key name used here must not also be one of the game's.
        return context.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
    }

    /** The messages built before each call are dropped. */
    public static void log() {
    }

    public static int getInt(String key) {
        return preferences().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        return preferences().getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /** The app type the manifest declares as meta-data "app_type". */
    public static int getAppType() {
        // Returns -1 when the package info cannot be read or metaData is null, since the
        // NullPointerException is caught too. A bundle that lacks app_type gives 0 from
        // Bundle.getInt.
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("app_type");
        } catch (Exception e) {
            return -1;
        }
    }

    public static int getVersionCode(Context context) {
        try {
            // Only a missing package falls back to 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes "", so callers never get null.
        return id == null ? "" : id;
    }

    public static long currentTimeSec() {
        // Whole seconds since the epoch. Dividing by 86400 gives the day numbers that the
        // tracker's counters are keyed by, as TrackerTest's today shows.
        return System.currentTimeMillis() / 1000;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /** Reads the stream to its end and closes it, also when reading fails. */
    public static String readString(InputStream inputStream) throws IOException {
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4 KB chunks until read returns -1. The bytes are decoded only once at the
            // end, so a UTF-8 character split across two chunks is still decoded correctly.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public static JSONObject readJson(InputStream inputStream) throws IOException, JSONException {
        // Throws JSONException when the text is not a single JSON object, for example an empty
        // stream or an array.
        return new JSONObject(readString(inputStream));
    }
}
