/*
 * Fetches the server-side creation timestamp on a background thread, stores it, resets the retry
 * counter and starts a full report that marks today's login bit. sendReport does nothing while
 * that timestamp is 0, so this fetch must succeed before any report goes out. On any exception
 * nothing is stored.
 */
package com.ixmevel.tracker;

import com.common.storage.StatsStore;

import java.io.InputStream;

import org.json.JSONObject;

final class ServerDateFetcher implements Runnable {
    @Override
    public void run() {
        try {
            String url = LoginTracker.getConfigUrl();
            StatsStore.log();
            InputStream inputStream = LoginTracker.openStream(url);

            JSONObject result = StatsStore.readJson(inputStream);
            inputStream.close();

            new StringBuilder("Result:").append(result.toString());
            StatsStore.log();

            int oResult = result.getInt("data");

            LoginTracker.setServerLoginDate(oResult);
            LoginTracker.sendFailCount = 0;
            LoginTracker.sendReport(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
