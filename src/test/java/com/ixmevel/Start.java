package com.ixmevel;

import static com.ixmevel.TestApp.idle;

import com.facebook.appevents.ads.AdUtils;
import com.facebook.appevents.ads.adapters.AdAdapter;

import gateway.StatsGateway;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start (mvn test -Dtest=Start): runs AppActivity in Robolectric against the gateway stand-in,
 * loads and shows every placement as the game would, prints each placement's status and the reports
 * the gateway kept.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        StatsGateway gateway = TestApp.gateway();
        ActivityController<AppActivity> app = TestApp.start();
        idle();

        JSONArray placements = AdUtils.settings.getJSONArray("placements");
        // All requests of a step go out before one idle, so their SDK callbacks are delivered
        // together before the statuses are printed.
        for (String step : new String[] {"load", "show"}) {
            for (int i = 0; i < placements.length(); i++) {
                AdAdapter placement = placement(placements.getJSONObject(i));
                if (step.equals("load")) {
                    placement.load();
                } else {
                    // Both calls go to every placement. The base AdAdapter versions do nothing, so
                    // a placement ignores whichever call its class does not override.
                    placement.showBanner();
                    placement.show();
                }
            }
            idle();
            System.out.println("after " + step + ":");
            for (int i = 0; i < placements.length(); i++) {
                JSONObject item = placements.getJSONObject(i);
                System.out.println(String.format("  %-70s %s", item.getString("adapter") + " " + item.getString("placementId"),
                        placement(item).getStatus()));
            }
        }

        // Destroying the activity passes through onStop, which records the exit. The loop then
        // waits up to 10 seconds, 100 rounds of 100 ms, for at least two reports, because the
        // tracker sends from other threads.
        app.pause().stop().destroy();
        for (int wait = 0; wait < 100 && gateway.reports.size() < 2; wait++) {
            Thread.sleep(100);
        }
        System.out.println("reports the gateway kept: " + gateway.reports.size());
        for (JSONObject report : gateway.reports) {
            System.out.println("  " + report);
        }
    }

    private static AdAdapter placement(JSONObject item) throws Exception {
        return TestApp.placement(item.getInt("platform"), item.getString("placementId"));
    }
}
