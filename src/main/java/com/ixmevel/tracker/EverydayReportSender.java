/*
 * Runs on a background thread to upload one day's login summary. It wraps the given array with the
 * package name under keys "p" and "i", sends it through LoginTracker's exit URL and reads the JSON
 * reply. The stored last-login day moves forward only when the reply's status is 1; any other
 * status or any exception leaves it as it was.
 */
package com.ixmevel.tracker;

import com.common.storage.StatsStore;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

final class EverydayReportSender implements Runnable {
    final JSONArray array;
    /**
     * Day number (seconds divided by 86400) that becomes the new last-login day if the server
     * accepts the summary.
     */
    final long day ;

    EverydayReportSender(JSONArray jsonArray, long curDay) {
        this.array = jsonArray;
        this.day = curDay;
    }

    @Override
    public void run() {
        try {
            JSONObject data = new JSONObject();
            data.put("p", LoginTracker.appContext.getPackageName());
            data.put("i", this.array);
            final String strUrl = LoginTracker.buildExitUrl(data);
            StatsStore.log();
            InputStream inputStream = LoginTracker.openStream(strUrl);

            JSONObject result = StatsStore.readJson(inputStream);
            inputStream.close();

            new StringBuilder("sendEverydayRequest_Result:").append(result.toString());
            StatsStore.log();

            int code = result.getInt("status");

            // Because the day is not advanced on failure, recordLogin still sees a day change next
            // time and sends this summary again.
            if (code == 1) {
                LoginTracker.setLastLoginDay(this.day);
            }
        } catch (Exception e) {
        }
    }
}
