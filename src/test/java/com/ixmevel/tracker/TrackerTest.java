package com.ixmevel.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import a.a.a.platform;

import com.common.storage.StatsStore;
import com.ixmevel.AppActivity;
import com.ixmevel.TestApp;

import gateway.StatsGateway;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The tracker jobs, driven as AppActivity drives them, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    private static StatsGateway gateway;

    /**
     * The day number: whole days since the epoch, the unit in the ReturnLoginDay_ and
     * ReturnUseTime_ keys.
     */
    private final long today = StatsStore.currentTimeSec() / 86400;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = TestApp.gateway();
    }

    /** A fresh install: the tracker's static fields as a new process has them. */
    @Before
    public void freshInstall() {
        // Tests seed preferences before TestApp.start, so the store needs a context first.
        StatsStore.context = RuntimeEnvironment.getApplication();
        LoginTracker.serverLoginDate = 0;
        LoginTracker.clientLoginDay = 0;
        LoginTracker.firstVersionCode = 0;
        LoginTracker.lastLoginDay = 0;
        LoginTracker.enterGameSec = 0;
        LoginTracker.exitGameSec = 0;
        LoginTracker.channel = "";
        LoginTracker.levelType = -1;
        LoginTracker.resetReportInterval();
        // The gateway is shared, so reports from an earlier test would otherwise satisfy the waits
        // below.
        gateway.reports.clear();
    }

    /** The tracker's sender threads (unnamed) end within their test, so that none writes into the next. */
    @After
    public void letTheSendersEnd() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only default-named threads are joined, for up to 10 seconds each.
            if (thread.getName().startsWith("Thread-")) {
                thread.join(10000);
            }
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 seconds, then asserts, so a timeout fails the test instead of hanging
        // it.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns the i array of the first report whose act matches.
     */
    private static JSONArray report(int act) throws Exception {
        await(() -> gateway.reports.stream().anyMatch(r -> r.optInt("act") == act));
        for (JSONObject report : gateway.reports) {
            if (report.getInt("act") == act) {
                return report.getJSONArray("i");
            }
        }
        return null;
    }

    /** Waits until the day's report went through and the requests still on their way arrived. */
    private void settle() throws InterruptedException {
        await(() -> StatsStore.getLong("ReturnIntervalSendDay2") == today);
        Thread.sleep(300);
    }

    private static long count304() {
        return gateway.reports.stream().filter(r -> r.optInt("act") == 304).count();
    }

    @Test
    public void initKeepsFirstVersionFirstDayAndUuidAndLooksTheCountryUp() throws Exception {
        TestApp.start();
        assertEquals(7, StatsStore.getInt("ReturnFirstVersionCode"));
        assertEquals(today, StatsStore.getLong("ReturnClientLoginDay2"));
        // 36 characters is the text form of a random UUID.
        assertEquals(36, LoginTracker.getUuid().length());
        // The country lookup finishes asynchronously, so the test waits for it.
        await(() -> StatsStore.getString("returnCountry").equals("DE"));
    }

    @Test
    public void loginGetsTheServerDateThenReportsTheLogin() throws Exception {
        TestApp.start();
        JSONArray login = report(304);
        assertEquals(LoginTracker.getUuid(), login.getString(0));
        // The login time is a server date in seconds, close to now, and equal to what the tracker
        // stored.
        assertTrue(Math.abs(login.getLong(1) - StatsStore.currentTimeSec()) < 60);
        assertEquals(LoginTracker.getServerLoginDate(), login.getLong(1));
        assertEquals(7, login.getInt(12));
        assertEquals(7, login.getInt(13));
        assertEquals(32, login.getString(17).length());
        // Field 17 is the country, encoded with platform.getStringForAES. "DE" pads to one block,
        // which gives 32 hex characters.
        assertEquals(platform.getStringForAES("DE"), login.getString(17));
        assertEquals(1, StatsStore.getInt("ReturnLoginDay_" + today));
    }

    @Test
    public void aChangedDaySendsThePreviousDaysUseReport() throws Exception {
        // A day and last login of yesterday make the start send a 305 report for that day.
        StatsStore.putLong("ReturnClientLoginDay2", today - 1);
        StatsStore.putLong("ReturnLastLoginDay", today - 1);
        StatsStore.putLong("ReturnServerLoginDate2", 1700000000L);
        StatsStore.putInt("ReturnUseTime_" + (today - 1), 300);
        StatsStore.putInt("ReturnLoginDay_" + (today - 1), 2);
        TestApp.start();
        JSONArray use = report(305);
        // The report lists the uuid, the stored server date, yesterday's 300 seconds, its 2
        // logins, and then 1.
        assertEquals("[\"" + LoginTracker.getUuid() + "\",1700000000,300,2,1]", use.toString());
        await(() -> StatsStore.getLong("ReturnLastLoginDay") == today);
    }

    @Test
    public void exitAddsTheSessionsSecondsToTheDaysUseTime() throws Exception {
        ActivityController<AppActivity> app = TestApp.start();
        StatsStore.putInt("ReturnUseTime_" + today, 50);
        // With the enter time moved 100 seconds back, the total is 50 + 100 = 150, or 151 if the
        // clock passes a second between the two reads.
        LoginTracker.enterGameSec = StatsStore.currentTimeSec() - 100;
        app.pause().stop();
        int used = StatsStore.getInt("ReturnUseTime_" + today);
        assertTrue(used == 150 || used == 151);
    }

    @Test
    public void resumeAndConnectivityReportOnceADay() throws Exception {
        ActivityController<AppActivity> app = TestApp.start();
        settle();
        long reports = count304();
        // A pause and resume on the same day sends no second login report.
        app.pause().resume();
        Thread.sleep(300);
        assertEquals(reports, count304());

        LoginTracker.resetReportInterval();
        // With the interval reset, a connectivity broadcast reaches ConnectivityReceiver, whose
        // attach sends exactly one more login report.
        app.get().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> count304() == reports + 1);
    }

    @Test
    public void aChangedPlayerFieldReArmsTheReportThatCarriesIt() throws Exception {
        ActivityController<AppActivity> app = TestApp.start();
        settle();
        LoginTracker.setChannel("store");
        // Changing the channel clears the send day to 0, so the report goes out again. Setting the
        // same channel again leaves the send day alone.
        assertEquals(0, StatsStore.getLong("ReturnIntervalSendDay2"));
        StatsStore.putLong("ReturnIntervalSendDay2", today);
        LoginTracker.setChannel("store");
        assertEquals(today, StatsStore.getLong("ReturnIntervalSendDay2"));
        LoginTracker.setLevelType(3);
        assertEquals(0, StatsStore.getLong("ReturnIntervalSendDay2"));
        StatsStore.putLong("ReturnIntervalSendDay2", today);
        LoginTracker.setSpareInt(2, 9);
        assertEquals(0, StatsStore.getLong("ReturnIntervalSendDay2"));

        StatsStore.putLong("ReturnIntervalSendDay2", today);
        // Index 41 is not kept: nothing is stored and the send day stays.
        LoginTracker.setSpareInt(41, 9);
        assertEquals(today, StatsStore.getLong("ReturnIntervalSendDay2"));
        assertEquals(0, StatsStore.getInt("Return_IntSpareList_41"));

        gateway.reports.clear();
        app.pause().resume();
        // The login report sent after the resume carries the new values at positions 19, 28 and
        // 75.
        JSONArray login = report(304);
        assertEquals("store", login.getString(19));
        assertEquals(9, login.getInt(28));
        assertEquals(3, login.getInt(75));
    }

    @Test
    public void countryFallsBackToTheLocaleUntilALookUpAnswered() {
        // When no country is stored, or the unknown marker is stored, the default locale's country
        // is used. getCountry2 asks the gateway, which answers DE, and that answer is used from
        // then on.
        assertEquals(Locale.getDefault().getCountry(), LoginTracker.getCountryOrDefault());
        StatsStore.putString("returnCountry", LoginTracker.unknownCountry);
        assertEquals(Locale.getDefault().getCountry(), LoginTracker.getCountryOrDefault());
        assertEquals("DE", LoginTracker.getCountry2());
        assertEquals("DE", LoginTracker.getCountryOrDefault());
    }

    @Test
    public void loginDayBitsMarkTheDaySinceTheFirstLogin() {
        LoginTracker.clientLoginDay = today - 40;
        // Forty days after the first login sets bit 7 of word 1, and the same word is stored under
        // ReturnUnitLoginDay2_1.
        int[] bits = LoginTracker.updateLoginDayBits();
        assertEquals(1 << 7, bits[1]);
        assertEquals(1 << 7, StatsStore.getInt("ReturnUnitLoginDay2_1"));
    }
}
