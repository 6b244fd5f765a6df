/*
 * Keeps per-install login statistics in StatsStore and uploads them over HTTP on background
 * threads. Each stored value has a static cache that is loaded from StatsStore on first read, with
 * 0, -1, "" or "null" meaning not loaded yet. Setters write both cache and store, and several call
 * resetReportInterval so the next trigger reports again. init must run first to set appContext and
 * seed the first version, client day and UUID. recordLogin and recordExit track per-day login
 * counts and use time, and sendReport builds a 76-slot positional array, gated to one full report
 * per day.
 */
package com.ixmevel.tracker;

import a.a.a.ConnectivityReceiver;
import a.a.a.platform;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.common.storage.StatsStore;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoginTracker {
    // 数据缓存
    public static boolean initialized = false;
    /**
     * Set by init to the activity, or by attach when still null; reports read the package name,
     * version code and device id from it, so it must be set before any report runs.
     */
    public static Context appContext = null;
    /**
     * Marks a failed country lookup; getCountry2 runs the lookups again whenever the stored value
     * is empty or equals this.
     */
    public static String unknownCountry = "unknown";

    // 玩家字段数据缓存
    public static long serverLoginDate = 0;  // 服务器登陆时间
    /**
     * Zero means both not loaded and not set, so getClientLoginDay rereads the store while it
     * stays zero.
     */
    public static long clientLoginDay = 0;   // 本地登陆日期
    public static int firstVersionCode = 0;  // 第一次运行的版本号
    private static String uuid = "";          // 随机 UUID
    public static String channel = "";       // 渠道
    public static String subChannel = "";    // 子渠道
    public static String googleId = "";      // Google Id
    /**
     * -1 means not loaded yet; getLevelType replaces it with the stored value on first read.
     */
    public static int levelType = -1;        // 关卡类型
    private static int appType = -1;          // App 类型

    // 登陆信息缓存
    public static long enterGameSec = 0;
    /**
     * Zero until recordExit runs, or until recordLogin loads the stored exit time; recordLogin
     * compares it with enterGameSec for the two-minute gap.
     */
    public static long exitGameSec = 0;
    /**
     * Day number of the last login whose summary has been handled; moved forward by
     * EverydayReportSender on success or by recordLogin on the very first login.
     */
    public static long lastLoginDay = 0;

    // 请求发送设置
    static int sendFailCount = 0;
    /**
     * Sent as index 4 of the daily summary.
     */
    public static int clientType = 1;            // 客户端类型
    /**
     * The literal "null" marks an entry not yet loaded from Return_StringSpareList_<i>; the four
     * entries go out at report indices 22 to 25.
     */
    public static String[] spareStrings = {"null", "null", "null", "null"};

    /**
     * Forty-one slots where -1 means not loaded from Return_IntSpareList_<i>; they go out at
     * report indices 26 to 66.
     */
    private static int[] spareInts = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                                      -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                                      -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                                      -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                                      -1};

    /**
     * Ten 32-bit units, 320 day bits in all: a login d days after the client creation day sets bit
     * (d-1)%32 of unit (d-1)/32. Units go out at report indices 2 to 11.
     */
    public static int[] mReturnArray = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};  // 回流统计数据

    // 间隔信息
    private static int intervalLoginDay = -1;
    /**
     * -1 means not loaded; a stored 0 means not yet sent and any other value means done, as read
     * by isGoogleIdSendFinished.
     */
    private static int IsSendGoogleIdFinished = -1;
    private static int IsSendDeviceInfoFinished = -1;
    /**
     * Day number of the last successful full report that updated login bits; -1 means not loaded,
     * and 0 after resetReportInterval lets the next check pass.
     */
    private static long IntervalSendDay = -1;

    /**
     * With 5, a report gets at most five attempts 5 seconds apart: the fifth non-1 status raises
     * sendFailCount to 5 and stops retrying.
     */
    private static int maxSendRetries = 5;
    /**
     * Each entry holds a lookup URL and the JSON key that carries the country code in its reply;
     * fetchCountryFromApis tries them in random order.
     */
    private static final String[][] mUrlList = {
            {
                    "http://ip-api.com/json",
                    "countryCode",

            },
            {
                    "http://ipinfo.io/json",
                    "country",

            }
    };

    /*
     * ************************************************************
     *                           接口函数
     * ************************************************************
     */


    public static void init(Activity activity) {
        // The receiver is registered once, on the application, so that no activity is held by it.
        boolean receiverRegistered = initialized;
        // The old flag is read before it is set, so a second init still refreshes appContext and
        // the cached values but registers no second receiver.
        initialized = true;
        // Must come before checkFirstVersionCode, which reads the version code through appContext.
        appContext = activity;
        // Sent unchanged as report index 71.
        appType = StatsStore.getAppType();
        checkFirstVersionCode();
        checkClientLoginDay();
        checkUUID();

        // 获取国家码
        new Thread(new Runnable() {
            public void run() {
                // getCountry2 may block on HTTP requests, hence the separate thread; its result is
                // stored for later reports.
                getCountry2();
            }
        }).start();

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        if (!receiverRegistered) {
            activity.getApplicationContext().registerReceiver(new ConnectivityReceiver(), filter);
        }
    }

    /**
     * Sends a full report that also marks today's login bit, at most once per day, because
     * isAllowedToUploadInfo only passes on a later day than the last send.
     */
    public static void onResume() {
        if (isAllowedToUploadInfo()) {
            // Resets the shared retry counter so this new report gets the full retry budget.
            sendFailCount = 0;
            sendReport(true);
        }
    }

    /**
     * May run before init; it sets the shared context for this class and StatsStore only when none
     * is set yet, so an existing activity context is kept.
     */
    public static void attach(Context context) {
        if (appContext == null) {
            appContext = context;
            StatsStore.context = context;
        }

        if (isAllowedToUploadInfo()) {
            sendFailCount = 0;
            // Passing false reads the login bits without marking today, and a success here does
            // not move the daily send day.
            sendReport(false);
        }
    }

    // 记录登陆
    public static void recordLogin() {
        if (isAllowedToUploadInfo()) {
            // No report can be built without the server creation timestamp, so it is fetched
            // first; ServerDateFetcher then sends the report itself.
            if (getServerLoginDate() == 0) {
                new Thread(new ServerDateFetcher()).start();
            } else {
                sendFailCount = 0;
                sendReport(true);
            }
        }

        // 记录登陆时间
        StatsStore.log();
        enterGameSec = StatsStore.currentTimeSec();
        // Stored so recordExit can compute use time even after a process restart clears
        // enterGameSec.
        StatsStore.putLong("ReturnEnterGameSec", enterGameSec);

        // 判断登录日期是否与上次登录不在同一天
        long nowDay = enterGameSec / 60 / 60 / 24;
        long lastDay = getLastLoginDay();
        // Very first login: today becomes the last day, so no catch-up summary is sent for an
        // empty earlier day.
        if (lastDay == 0) {
            setLastLoginDay(nowDay);
            lastDay = nowDay;
        }
        StatsStore.log();
        StatsStore.log();
        // A new day began since the last handled login: the summary for that older day is sent
        // once, and on success the stored last day moves to today.
        if (nowDay != lastDay) {
            StatsStore.log();
            try {
                JSONArray jsonArray = new JSONArray();
                long nowDay2 = StatsStore.currentTimeSec() / 60 / 60 / 24;
                jsonArray.put(0, getUuid());
                // 取出需要补发的登陆日期
                long oldLoginDate = getLastLoginDay();
                StatsStore.log();
                long offset = getClientLoginDay();            // 客户端创建号的日期
                StatsStore.log();
                // Offset of the old day from the client creation day; for example creation day 100
                // and old day 103 give 3, so the server creation time is shifted by 3 * 86400
                // seconds to stand for that day.
                int dayCount = (int) (oldLoginDate - offset);
                StatsStore.log();
                long tmp = getServerLoginDate();
                StatsStore.log();
                // Without the server timestamp nothing is sent and the last day stays unchanged,
                // so the summary is tried again at the next login.
                if (tmp == 0) {
                    StatsStore.log();
                } else {
                    jsonArray.put(1, tmp + (dayCount * 86400));        // 服务器创建号的时间
                    jsonArray.put(2, (long) getDayUseTime(oldLoginDate));      // 某一天的使用时间
                    jsonArray.put(3, (long) getDayLoginCount(oldLoginDate));      // 某一天的登陆次数
                    jsonArray.put(4, clientType);
                    // Slots are uuid, shifted server time, use seconds, login count, client type;
                    // nowDay2 is what the last day becomes on success.
                    new Thread(new EverydayReportSender(jsonArray, nowDay2)).start();
                }
            } catch (Exception e) {
            }
        }

        // 累加登陆次数
        if (exitGameSec == 0) {
            // After a restart the in-memory exit time is 0, so the exit time stored by recordExit
            // is used instead.
            exitGameSec = StatsStore.getLong("ReturnExitGameSec");
        }
        long currentTime = exitGameSec;
        StatsStore.log();
        StatsStore.log();
        new StringBuilder("间隔时间:").append(enterGameSec - currentTime);
        StatsStore.log();

        // A login is counted only when at least 120 seconds passed since the last exit; for
        // example exit at 1000 and enter at 1100 is a gap of 100, so the count for the day stays
        // the same.
        if (enterGameSec - currentTime >= (2 * 60)) {
            StatsStore.log();
            int loginNum = getDayLoginCount(nowDay);
            loginNum++;
            new StringBuilder("curDay:").append(nowDay).append(",loginNum:").append(loginNum);
            StatsStore.log();
            // Counts are kept per day number under their own key, which getDayLoginCount reads
            // back.
            StatsStore.putInt("ReturnLoginDay_" + nowDay, loginNum);
        }

    }

    // 记录退出
    public static void recordExit() {
        StatsStore.log();
        // Stored so the next recordLogin can apply the two-minute gap check, even after a restart.
        exitGameSec = StatsStore.currentTimeSec();
        StatsStore.putLong("ReturnExitGameSec", exitGameSec);


        // Falls back to the stored enter time when the in-memory value is 0.
        long startSce = getEnterGameSec();
        StatsStore.log();
        StatsStore.log();
        long exitSce = exitGameSec;
        int useSce = (int) (exitSce - startSce);
        StatsStore.log();
        // Only a positive session shorter than one day is added; a clock change or a stale enter
        // time gives a value outside this range and is dropped. The whole session is added to the
        // exit day, so one that crosses midnight counts fully to the new day.
        if (useSce > 0 && useSce < 86400) {
            StatsStore.log();
            long curDay = exitSce / 60 / 60 / 24;
            useSce += getDayUseTime(curDay);
            new StringBuilder("curDay:").append(curDay).append(",useSce:").append(useSce);
            StatsStore.log();
            StatsStore.putInt("ReturnUseTime_" + curDay, useSce);
        }

        // On the client creation day a report goes out on every exit, even after today's daily
        // report already succeeded; later days are limited to one per day.
        if (getDaysSinceClientLogin() == 0 || isAllowedToUploadInfo()) {
            sendFailCount = 0;
            sendReport(true);
        }
    }

    /**
     * Returns the first result that differs from unknownCountry, or unknownCountry when every
     * service fails or an exception escapes the loop.
     */
    private static String fetchCountryFromApis() {
        String country = LoginTracker.unknownCountry;

        try {
            final List<Integer> indices = new ArrayList<Integer>();

            for (int k = 0; k < mUrlList.length; k++) {
                indices.add(k);
            }

            // Random order, so the same service is not always asked first.
            Collections.shuffle(indices);

            for (int k = 0; k < mUrlList.length; k++) {
                final String[] item = mUrlList[indices.get(k)];

                // An empty URL entry is passed over, leaving country as it was.
                if (!item[0].equals(""))
                    country = queryCountry(item[0], item[1]);

                if (!country.equals(LoginTracker.unknownCountry)) {
                    return country;
                }
            }
        } catch (Exception e) {
        }

        return country;
    }

    /**
     * Returns the value under countryKey as text, or unknownCountry on any failure; a null stream
     * from openStream, a body that is not JSON or a missing key all throw and are caught.
     */
    private static String queryCountry(String url, String countryKey) {
        String country = LoginTracker.unknownCountry;
        InputStream inputStream = null;

        try {
            inputStream = openStream(url);
            String data = StatsStore.readString(inputStream);
            inputStream.close();

            StatsStore.log();
            JSONObject json = new JSONObject(data);
            country = json.get(countryKey).toString();
        } catch (Exception e) {
        }

        return country;
    }

    // 获取国家
    public static String getCountry2() {
        // Network lookups run only when the stored country is empty or unknown. The result is
        // stored even when it is unknownCountry, so the next call tries again. Because it can
        // block on HTTP, callers run it off the main thread.
        String country = StatsStore.getString("returnCountry");

        if (country.equals("") || country.equals(LoginTracker.unknownCountry)) {
            country = fetchCountryFromApis();
            StatsStore.putString("returnCountry", country);
        }

        return country;
    }

    // 获取默认的国家
    public static String getCountryOrDefault() {
        // Never touches the network: it falls back to the device locale's country, which may
        // itself be empty.
        String country = StatsStore.getString("returnCountry");

        if (country.equals("") || country.equals(LoginTracker.unknownCountry)) {
            country = Locale.getDefault().getCountry();
        }

        return country;
    }


    /*
     * ************************************************************
     *                   上传发送器这的函数
     * ************************************************************
     */


    // 发送上传请求
    static void sendReport(final boolean sendLoginArray) {
        // Builds and sends the full report on a new thread. Array layout: 0 uuid, 1 server
        // creation time, 2-11 login bit units, 12-13 first and current version, 14-21 device and
        // channel data, 22-25 spare strings, 26-66 spare ints, 67-75 counters and level type. A
        // status other than 1 makes it sleep 5 seconds and call itself again, each attempt on a
        // fresh thread, until sendFailCount reaches maxSendRetries.
        try {
            Thread sender = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(0, getUuid());
                        StatsStore.log();

                        // 服务器时区 新建号时间
                        long tmp = LoginTracker.getServerLoginDate();
                        // Ends without retrying; ServerDateFetcher sends the report once the
                        // timestamp arrives.
                        if (tmp == 0) {
                            StatsStore.log();
                            return;
                        }
                        jsonArray.put(1, tmp);

                        // 一段时间登陆统计
                        StatsStore.log();

                        // 获取用户数据数组
                        if (sendLoginArray) {
                            // true marks today's bit and stores it; false only reads the stored
                            // bits for the span since the client creation day.
                            mReturnArray = LoginTracker.updateLoginDayBits();
                        } else {
                            mReturnArray = LoginTracker.getLoginDayBits(getDaysSinceClientLogin());
                        }

                        // Always ten entries, since mReturnArray has ten units.
                        for (int i = 0; i < 10; i++) {
                            int value = mReturnArray[i];
                            jsonArray.put(i + 2, value);
                            new StringBuilder("mReturnArray[").append(i).append("]:").append(value);
                            StatsStore.log();
                        }

                        jsonArray.put(12, LoginTracker.getFirstVersionCode());          // 第一次登陆的版本号
                        StatsStore.log();
                        jsonArray.put(13, StatsStore.getVersionCode(appContext));                   // 当前运行的版本号
                        StatsStore.log();

                        // 获取一次用户的基本数据
                        String model = "";
                        String imei = "";
                        String language = "";
                        String country = "";
                        String osVersion = "";

                        // Device fields are filled only until one report succeeds; after that they
                        // go out as empty strings.
                        if (!isDeviceInfoSendFinished()) {
                            StatsStore.log();
                            model = platform.getStringForAES(Build.MODEL);
                            StatsStore.log();
                            imei = platform.getStringForAES(StatsStore.getDeviceId(appContext));
                            StatsStore.log();
                            language = platform.getStringForAES(Locale.getDefault().getLanguage());
                            StatsStore.log();
                            country = platform.getStringForAES(Locale.getDefault().getCountry());
                            StatsStore.log();
                            osVersion = platform.getStringForAES(Build.VERSION.RELEASE);
                        }

                        jsonArray.put(14, model);            // 型号
                        jsonArray.put(15, imei);             // 设备 ID
                        jsonArray.put(16, language);         // Language
                        // The stored or looked-up country is preferred; the locale country at
                        // index 17 is only a fallback when the processed lookup value comes back
                        // empty.
                        String sCountry = LoginTracker.getCountry2();
                        sCountry = platform.getStringForAES(sCountry);
                        if (sCountry.equals(""))
                            jsonArray.put(17, country);        // Country
                        else
                            jsonArray.put(17, sCountry);        // Country
                        jsonArray.put(18, osVersion);        // OS Version
                        jsonArray.put(19, getChannel());    // 渠道

                        StatsStore.log();
                        String googleId = "";
                        // The Google id is included only until a successful report has carried a
                        // nonempty one.
                        if (!isGoogleIdSendFinished()) {
                            googleId = getGoogleId();
                            if (!googleId.equals("")) {
                                googleId = platform.getStringForAES(googleId);
                                StatsStore.log();
                            }
                        }
                        jsonArray.put(20, googleId);                    // Google Id
                        jsonArray.put(21, getSubChannel());             // 子渠道

                        // 字符列表 22-25
                        String[] stringSpareList = LoginTracker.getSpareStrings();
                        for (int i = 0; i < stringSpareList.length; i++) {
                            jsonArray.put(i + 22, stringSpareList[i]);
                        }

                        // 整形列表 26-66
                        for (int i = 0; i < spareInts.length; i++) {
                            // Loads every slot still at -1 from the store, so all 41 indices are
                            // filled before they are copied out.
                            spareInts[i] = getSpareInt(i);
                        }
                        for (int i = 0; i < spareInts.length; i++) {
                            jsonArray.put(i + 26, spareInts[i]);
                        }

                        jsonArray.put(67, StatsStore.getInt("mLSN"));
                        jsonArray.put(68, StatsStore.getInt("mLFN"));
                        jsonArray.put(69, StatsStore.getInt("mASSN"));
                        jsonArray.put(70, StatsStore.getInt("TotalInterstitialAdClickNum"));  // 插页广告点击数量

                        jsonArray.put(71, appType);
                        jsonArray.put(72, StatsStore.getInt("BulldogGameTotalTimeSec"));
                        jsonArray.put(73, StatsStore.getInt("CurMaxLevel"));
                        jsonArray.put(74, StatsStore.getInt("TotalAdShowNum"));
                        jsonArray.put(75, LoginTracker.getLevelType());                  // 关卡类型

                        JSONObject data = new JSONObject();
                        data.put("p", appContext.getPackageName());
                        data.put("i", jsonArray);

                        String strUrl = buildLoginUrl(data);
                        StatsStore.log();
                        // A network failure throws inside this block and ends the attempt without
                        // a retry; only a received status other than 1 retries.
                        InputStream inputStream = openStream(strUrl);

                        JSONObject result = StatsStore.readJson(inputStream);
                        inputStream.close();

                        new StringBuilder("Result:").append(result.toString());
                        StatsStore.log();
                        int oResult = result.getInt("status");

                        // Each failed status uses up one attempt from the shared counter, which is
                        // only reset by new triggers.
                        if (oResult != 1) {
                            sendFailCount++;
                            if (sendFailCount < maxSendRetries) {
                                // 等待后重试
                                try {
                                    Thread.sleep(5000);
                                } catch (Exception e) {
                                }
                                // Starts a new thread instead of looping, so each retry rebuilds
                                // the whole array from current values.
                                sendReport(sendLoginArray);
                            }

                            return;
                        }

                        // From now on device fields are sent empty.
                        if (!isDeviceInfoSendFinished()) {
                            IsSendDeviceInfoFinished = 1;
                            StatsStore.putInt("return_isSendDeviceInfoFinished2", IsSendDeviceInfoFinished);
                        }

                        // Only a nonempty id counts as sent, so an id set later is still uploaded.
                        if (!isGoogleIdSendFinished() && !googleId.equals("")) {
                            StatsStore.log();
                            IsSendGoogleIdFinished = 1;
                            StatsStore.putInt("return_mIsSendGoogleIdFinished2", IsSendGoogleIdFinished);
                        }

                        // 设置下次间隔
                        if (sendLoginArray) {
                            // Records today as the last send day, so isAllowedToUploadInfo blocks
                            // further daily reports until tomorrow; reports sent with false never
                            // move it.
                            IntervalSendDay = new Date().getTime() / 1000 / 60 / 60 / 24;
                            StatsStore.putLong("ReturnIntervalSendDay2", IntervalSendDay);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            sender.start();
        } catch (Exception e) {
        }
    }

    // 设备信息是否已经上传成功
    private static boolean isDeviceInfoSendFinished() {
        // Loads from the store only while the cache is -1; a stored 0 keeps the result false until
        // a success sets it to 1.
        if (IsSendDeviceInfoFinished == -1) {
            IsSendDeviceInfoFinished = StatsStore.getInt("return_isSendDeviceInfoFinished2");
        }

        return IsSendDeviceInfoFinished != 0;
    }

    // Google Id 是否已经上传成功
    private static boolean isGoogleIdSendFinished() {
        // Same rule as isDeviceInfoSendFinished, with its own key.
        if (IsSendGoogleIdFinished == -1) {
            IsSendGoogleIdFinished = StatsStore.getInt("return_mIsSendGoogleIdFinished2");
        }

        return IsSendGoogleIdFinished != 0;
    }

    /*
     * ************************************************************
     *                          玩家数据
     * ************************************************************
     */

    public static int getLevelType() {
        // -1 means not loaded; the stored value replaces it on first read.
        if (levelType == -1) {
            levelType = StatsStore.getInt("return_levelType");
        }

        return levelType;
    }

    public static void setLevelType(int type) {
        levelType = getLevelType();
        // Only a real change is stored and reopens the daily interval so the new type is reported
        // soon.
        if (levelType != type) {
            new StringBuilder("setLevelType_mLevelType:").append(levelType).append(",").append(type);
            StatsStore.log();
            levelType = type;
            StatsStore.putInt("return_levelType", levelType);
            resetReportInterval();
        }
    }

    /*
     * ********************************
     *           备用字段
     * ********************************
     */

    public static String[] getSpareStrings() {
        for (int i = 0; i < spareStrings.length; i++) {
            // An entry equal to "null" has not been loaded yet; it is read from the store by its
            // index.
            if (spareStrings[i].equals("null")) {
                spareStrings[i] = StatsStore.getString("Return_StringSpareList_" + i);
            }

            spareStrings[i] = spareStrings[i];
        }

        return spareStrings;
    }

    public static int getSpareInt(int index) {
        // index must be 0 to 40; unlike setSpareInt, this method does not check it.
        if (spareInts[index] == -1) {
            spareInts[index] = StatsStore.getInt("Return_IntSpareList_" + index);
        }

        return spareInts[index];
    }

    public static void setSpareInt(int index, int value) {
        // An index outside 0 to 40 is logged and ignored.
        if (index < 0 || index >= spareInts.length) {
            new StringBuilder("整形备用列表支持索引:(0-").append(spareInts.length - 1).append(")");
            StatsStore.log();
            return;
        }

        spareInts[index] = getSpareInt(index);
        // Only a changed value is stored and reopens the daily interval.
        if (spareInts[index] != value) {
            new StringBuilder("IntSpareIndex_").append(index).append("_update:").append(spareInts[index]).append("=>").append(value);
            StatsStore.log();
            spareInts[index] = value;
            StatsStore.putInt("Return_IntSpareList_" + index, spareInts[index]);
            resetReportInterval();
        }
    }

    /*
     * ********************************
     *              UUID
     * ********************************
     */

    private static void checkUUID() {
        // Creates and stores a random UUID once per install; every report and summary sends it at
        // index 0.
        if (getUuid().equals("")) {
            uuid = StatsStore.randomUuid();
            StatsStore.putString("RandomUUID", uuid);
        }
    }

    public static String getUuid() {
        // Loads the stored UUID when the cache is empty.
        if (uuid.equals("")) {
            uuid = StatsStore.getString("RandomUUID");
        }

        return uuid;
    }

    /*
     * ********************************
     *      服务器端的登陆时间戳
     * ********************************
     */

    public static long getServerLoginDate() {
        // 0 means not loaded; while the store also holds 0, sendReport and the daily summary send
        // nothing.
        if (serverLoginDate == 0) {
            serverLoginDate = StatsStore.getLong("ReturnServerLoginDate2");
        }

        return serverLoginDate;
    }

    public static void setServerLoginDate(long date) {
        // Written by ServerDateFetcher from the server's data field.
        serverLoginDate = date;
        StatsStore.putLong("ReturnServerLoginDate2", serverLoginDate);
    }

    /*
     * ********************************
     *      客户端登陆的新的时间戳
     * ********************************
     */

    private static void checkClientLoginDay() {
        // Set once, on the first init, to the current day number; every day offset in this class
        // is counted from it.
        if (getClientLoginDay() == 0) {
            clientLoginDay = new Date().getTime() / 1000 / 60 / 60 / 24;
            StatsStore.putLong("ReturnClientLoginDay2", clientLoginDay);
        }
    }

    private static long getClientLoginDay() {
        // Loads the stored creation day while the cache is 0.
        if (clientLoginDay == 0) {
            clientLoginDay = StatsStore.getLong("ReturnClientLoginDay2");
        }

        return clientLoginDay;
    }

    // 计算天数不以服务器时间戳为准
    public static int getDaysSinceClientLogin() {
        long now = new Date().getTime() / 1000 / 60 / 60 / 24;
        long tmp = getClientLoginDay();
        int days = (int) (now - tmp);

        // Gives 0 on the creation day, when the day is unset, or when the clock is before it; for
        // example created on day 100 and today 103 gives 3.
        if (days <= 0 || tmp == 0) {
            return 0;
        }

        return days;
    }

    /*
     * ********************************
     *          多日的登陆 bit
     * ********************************
     */

    // loginDays是当下时间到新建号时的天数差
    public static int[] getLoginDayBits(int loginDays) {
        // Past 320 days no more units are kept, as in updateLoginDayBits.
        int unitCount = ((Math.min(loginDays, 320) - 1) / 32) + 1;
        // unitCount is the number of 32-day units covering loginDays; for example 40 gives
        // (39/32)+1 = 2, and 0 gives (-1/32)+1 = 1 by Java integer division. The store is read
        // only when all covered units are 0 in memory, so once any bit is set the memory copy
        // wins.
        boolean isAllPartsZero = true;

        for (int i = 0; i < unitCount; i++) {
            if (mReturnArray[i] != 0) {
                isAllPartsZero = false;
                break;
            }
        }

        // 如果所有属性都是 0,则从磁盘中读取
        if (isAllPartsZero) {
            for (int i = 0; i < unitCount; i++) {
                mReturnArray[i] = StatsStore.getInt("ReturnUnitLoginDay2_" + i);
            }
        }

        return mReturnArray;
    }

    /**
     * Loads the array first so the write lands on stored bits, then stores only the one changed
     * unit.
     */
    private static void setLoginDayBit(int loginDays, int index, int value) {
        mReturnArray = getLoginDayBits(loginDays);
        mReturnArray[index] = value;
        StatsStore.putInt("ReturnUnitLoginDay2_" + index, mReturnArray[index]);
    }

    /**
     * Sets the bit for today's offset from the client creation day, at most once per day, and
     * stores the highest offset written under ReturnIntervalLoginDay2.
     */
    public static int[] updateLoginDayBits() {
        final int loginDays = getDaysSinceClientLogin();

        if (intervalLoginDay == -1) {
            intervalLoginDay = StatsStore.getInt("ReturnIntervalLoginDay2");
        }

        int oldtime = intervalLoginDay;
        StatsStore.log();
        StatsStore.log();

        // Offset d maps to bit d-1, so the creation day itself has no bit.
        if (loginDays == 0) {
            StatsStore.log();
            return mReturnArray;
        }

        int dayCount = loginDays;

        // 超过320天的登陆我也没法子记录
        if (dayCount > 320) {
            StatsStore.log();
            dayCount = 320;
        }

        // Loads with the previous offset so every unit it covered is checked before writing.
        mReturnArray = getLoginDayBits(oldtime);

        new StringBuilder("mReturnArray:").append(mReturnArray);
        StatsStore.log();
        // Today is already marked, or the clock went back: nothing changes.
        if (dayCount <= oldtime) {
            StatsStore.log();
            return mReturnArray;
        } else {
            // For example dayCount 40 gives index 39/32 = 1 and num 39%32 = 7, setting bit 7 of
            // unit 1; the cap makes day 320 bit 31 of unit 9, the last.
            int index = ((dayCount - 1) / 32);
            int num = (dayCount - 1) % 32;

            StatsStore.log();
            StatsStore.log();
            mReturnArray[index] = mReturnArray[index] | (1 << num);
            new StringBuilder("mReturnArray_new:").append(mReturnArray);
            StatsStore.log();
            setLoginDayBit(dayCount, index, mReturnArray[index]);
            // Holds the capped count, so from day 320 on every call stops at the check above.
            intervalLoginDay = dayCount;
            StatsStore.putInt("ReturnIntervalLoginDay2", intervalLoginDay);
            return mReturnArray;
        }
    }

    /*
     * ********************************
     * 	    第一次登陆后的版本号
     * ********************************
     */

    private static void checkFirstVersionCode() {
        // Recorded once from the current version code on first init; needs appContext to be set
        // already.
        if (getFirstVersionCode() == 0) {
            firstVersionCode = StatsStore.getVersionCode(appContext);
            StatsStore.putInt("ReturnFirstVersionCode", firstVersionCode);
        }
    }

    public static int getFirstVersionCode() {
        if (firstVersionCode == 0) {
            firstVersionCode = StatsStore.getInt("ReturnFirstVersionCode");
        }

        return firstVersionCode;
    }


    /*
     * ********************************
     * 	        渠道设置
     * ********************************
     */

    public static void setChannel(String newChannel) {
        // Loads the stored channel first so an unchanged value neither writes nor reopens the
        // interval.
        channel = getChannel();
        if (channel.equals(newChannel)) {
            return;
        }

        new StringBuilder("mChannelUpdate:").append(channel).append("=>").append(newChannel);
        StatsStore.log();
        channel = newChannel;
        StatsStore.putString("ReturnChannel", channel);
        resetReportInterval();
    }

    public static String getChannel() {
        if (channel.equals("")) {
            channel = StatsStore.getString("ReturnChannel");
        }

        return channel;
    }

    /*
     * ********************************
     * 	        子渠道设置
     * ********************************
     */

    public static void setSubChannel(String newChannel) {
        // Same rule as setChannel, using its own key.
        subChannel = getSubChannel();
        if (subChannel.equals(newChannel)) {
            return;
        }

        new StringBuilder("mChannelUpdate:").append(subChannel).append("=>").append(newChannel);
        StatsStore.log();
        subChannel = newChannel;
        StatsStore.putString("ReturnSubChannel", subChannel);
        resetReportInterval();
    }

    public static String getSubChannel() {
        if (subChannel.equals("")) {
            subChannel = StatsStore.getString("ReturnSubChannel");
        }

        return subChannel;
    }


    /*
     * ********************************
     * 	      Google Id 设置
     * ********************************
     */

    public static void setGoogleId(String newGoogleId) {
        new StringBuilder("setGoogleId:").append(googleId);
        StatsStore.log();
        // Compares with the loaded id; only a change is stored and reopens the daily interval.
        if (getGoogleId().equals(newGoogleId)) {
            return;
        }

        googleId = newGoogleId;
        StatsStore.putString("return_googleId", googleId);
        resetReportInterval();
    }

    public static String getGoogleId() {
        // Loads the stored id while the cache is empty.
        if (googleId.equals("")) {
            googleId = StatsStore.getString("return_googleId");
        }

        new StringBuilder("getGoogleId:").append(googleId);
        StatsStore.log();
        return googleId;
    }


    // ----------------------------------------------------------------------
    //                            上传相关
    // ----------------------------------------------------------------------

    // 验证两次是否间隔了x天
    private static boolean isAllowedToUploadInfo() {
        // True only when today's day number is above the last send day; for example a last send on
        // day 500 blocks until day 501, and a reset to 0 always passes.
        long nowtime = new Date().getTime() / 1000 / 60 / 60 / 24;
        if (IntervalSendDay == -1) {
            IntervalSendDay = StatsStore.getLong("ReturnIntervalSendDay2");
        }

        long oldtime = IntervalSendDay;
        new StringBuilder("IntervalSendDay2:").append((int) (nowtime - oldtime)).append(",oldtime:").append(oldtime);
        StatsStore.log();

        if (nowtime > oldtime) {
            return true;
        }

        return false;
    }

    // 将间隔清零 保证下次打开时会进入
    public static void resetReportInterval() {
        // 0 makes the next isAllowedToUploadInfo check pass, so a changed field goes out at the
        // next resume, attach or login.
        IntervalSendDay = 0;
        StatsStore.putLong("ReturnIntervalSendDay2", IntervalSendDay);
    }


    /**
     * The data object is wrapped in square brackets before encoding, so the query holds a
     * one-element JSON array.
     */
    public static String buildLoginUrl(JSONObject data) throws UnsupportedEncodingException {
        // URL-encoded, since channel names may hold spaces, '&' or '+'.
        return "http://gateway.example/stats" + "/www/wwwroot/gateway.php?act=304&data=" + URLEncoder.encode("[" + data.toString() + "]", "UTF-8") + "&test=1";
    }

    /**
     * Returns the response body of a GET, or null on any failure; an HTTP error status makes
     * getInputStream throw, so it also gives null. Callers close the stream, and a null return
     * makes their read or close throw.
     */
    public static InputStream openStream(String url) {
        try {
            URL objUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) objUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.connect();
            InputStream inputStream = conn.getInputStream();
            return inputStream;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    private static long getEnterGameSec() {
        // Loads the stored enter time while the cache is 0.
        if (enterGameSec == 0) {
            enterGameSec = StatsStore.getLong("ReturnEnterGameSec");
        }

        return enterGameSec;
    }

    private static long getLastLoginDay() {
        // Loads the stored day while the cache is 0; a stored 0 means no login handled yet.
        if (lastLoginDay == 0) {
            lastLoginDay = StatsStore.getLong("ReturnLastLoginDay");
        }

        return lastLoginDay;
    }

    public static void setLastLoginDay(long day) {
        // Called by EverydayReportSender after a successful summary and by recordLogin on the
        // first login.
        lastLoginDay = day;
        StatsStore.putLong("ReturnLastLoginDay", lastLoginDay);
    }

    private static int getDayUseTime(long curDay) {
        // Use seconds are kept per day number and summed by recordExit.
        return StatsStore.getInt("ReturnUseTime_" + curDay);
    }

    private static int getDayLoginCount(long curDay) {
        // Login counts are kept per day number and raised by recordLogin.
        return StatsStore.getInt("ReturnLoginDay_" + curDay);
    }

    public static String buildExitUrl(JSONObject data) {
        // Builds the daily summary request and wraps data in square brackets like buildLoginUrl.
        return "http://gateway.example/stats" + "/www/wwwroot/gateway.php?act=305&data=[" + data.toString() + "]" + "&test=1";
    }

    public static void noOp() {
    }

    // 获取服务器登陆日期的链接
    public static String getConfigUrl() {
        // ServerDateFetcher reads the reply's data field as the server creation timestamp.
        return "http://gateway.example/stats" + "/www/wwwroot/gateway.php?act=303&data=1&test=1";
    }
}
