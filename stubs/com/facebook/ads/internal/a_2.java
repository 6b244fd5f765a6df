/* Stand-in for the Audience Network SDK's ad controller: b() loads, c() shows, a(boolean) destroys.
 * Results reach the callback through the main looper; any non-empty placement id fills, and a
 * rewarded video plays to the end. Fields b and c are set by callers and not read here. */
package com.facebook.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.internal.r.b_2;
import com.facebook.ads.internal.r.f_2;
import com.facebook.ads.internal.r.g;
import com.facebook.ads.internal.r.h;

import java.util.EnumSet;

public final class a_2 {

    /** What the controller reports to the ad that owns it. */
    public abstract static class Callback {
        public abstract void onLoaded();

        public abstract void onError(com.facebook.ads.b_2 error);

        public void onShown() {
        }

        public void onCompleted() {
        }

        public void onClosed() {
        }
    }

    public boolean b = true;
    public int c = 0;

    private final String placementId;
    private final b_2 type;
    private Callback callback = null;
    private boolean loaded = false;
    private boolean destroyed = false;

    public a_2(Context context, String placementId, h size, b_2 type, g format, f_2 content,
               EnumSet<com.facebook.ads.g> cacheFlags) {
        this.placementId = placementId;
        this.type = type;
    }

    public a_2(Context context, String placementId, h size, b_2 type, g format, f_2 content) {
        this(context, placementId, size, type, format, content, null);
    }

    public void a(Callback callback) {
        this.callback = callback;
    }

    private void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!destroyed) {
                    result.run();
                }
            }
        });
    }

    public void b() {
        post(new Runnable() {
            public void run() {
                if (placementId.isEmpty()) {
                    callback.onError(new com.facebook.ads.b_2(1001, "No fill"));
                } else {
                    loaded = true;
                    callback.onLoaded();
                }
            }
        });
    }

    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        post(new Runnable() {
            public void run() {
                callback.onShown();
                if (type == b_2.REWARDED_VIDEO) {
                    callback.onCompleted();
                }
                callback.onClosed();
            }
        });
    }

    public void a(boolean force) {
        destroyed = true;
    }
}
