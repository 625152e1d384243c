package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.i.JsonStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds runtime settings that are fetched from the server and cached locally.
 *
 * Fresh settings are passed on to all settings holders so that they stay up to date.
 *
 * This object also lets other components queue work that is processed once a config fetch has
 * completed.
 */
public abstract class ReportSettings extends ConfigHolder {

    private static ReportSettings sInstance;

    public static synchronized ReportSettings getInstance() {
        if (sInstance == null) {
            sInstance = new DefaultReportSettings();
        }
        return sInstance;
    }

    private ReportSettings() {
    }

    public abstract void initialize(Context context, DataLoader dataLoader, EncodedStrings encodedStrings,
            boolean trackingEnabled);

    public abstract WebViewClientLookupConfig getReporter();


    public abstract RemoteConfig getSessionStore();

    public abstract SessionInfo getEventStore();

    public abstract void fetch(Context context, DeviceConfig deviceConfig);

    /**
     * Adds a task that is processed once a config has been loaded, or right away if one already was.
     *
     * @param task The task to be processed once a config has been processed.
     */
    public abstract void addPendingTask(final ConfigReadyCallback task);

    public abstract void submit(ValueLoader dataBuilder);

    public abstract boolean isDebugMode();

    /**
     * @return the flag passed to {@link #initialize}.
     */
    public abstract boolean isDebugEnabled();

    public abstract boolean isTrackingEnabled();

    public abstract double getSamplingRatio();

    public abstract boolean isAutoSync();

    public abstract List<String> getTags();

    public abstract int getExpiry();


    static final class DefaultReportSettings extends ReportSettings{
        private static char[] encodedTable = {};
        private static long decodeKey = -6139766871467070203L;

        private List<ConfigReadyCallback> pendingTasks;
        private List<ConfigReadyCallback> queuedTasks;
        ListenerRegistry storage;
        private DataLoader settingsSource;
        private boolean trackingEnabled;
        Handler handler;
        private WebViewClientLookupConfig reporter;
        private SessionInfo eventStore;
        private boolean debugFlag;
        private RemoteConfig sessionStore;
        private EncodedStrings encodedStrings;

        public DefaultReportSettings() {
            super();
            defaultFlag = true;
            defaultExpiry = (int) TimeUnit.HOURS.toMillis(24);
            defaultTimeout = (int) TimeUnit.SECONDS.toMillis(5);
            defaultRefresh = (int) TimeUnit.HOURS.toMillis(12);
            defaultRatio = 5.0;

            defaultEnabled = false;
        }

        private JSONObject readCachedJson() {
            String cached = storage.getValue(decrypt('\0', 48, 13).intern());
            if (cached != null) {
                try {
                    return new JSONObject(cached);
                } catch (JSONException ignored) {
                }
            }
            return new JSONObject();
        }



        private final boolean defaultEnabled;
        private final double defaultRatio;
        private final int defaultExpiry;
        private final int defaultTimeout;
        private final int defaultRefresh;
        private final boolean defaultFlag;


        @Override
        public final void initialize(Context context, DataLoader source, EncodedStrings strings,
                boolean debugEnabled) {
            storage = new ListenerRegistry(context, decrypt('\0', 0, 28).intern(), decrypt('\u98b6', 28, 20).intern());
            settingsSource = source;
            trackingEnabled = defaultEnabled;
            encodedStrings = strings;
            handler = new Handler(Looper.getMainLooper());

            FetchedRemoteConfig config = new FetchedRemoteConfig();
            reporter = new WebViewClientLookupConfig(config);
            sessionStore = new RemoteConfig(config);
            eventStore = new SessionInfo(config);

            setData(readCachedJson());
            setConfig(config);
            debugFlag = debugEnabled;

            pendingTasks = new ArrayList<>();
            queuedTasks = new ArrayList<>();
        }

        @Override
        public final WebViewClientLookupConfig getReporter() {
            return reporter;
        }

        @Override
        public final RemoteConfig getSessionStore() {
            return sessionStore;
        }

        @Override
        public final SessionInfo getEventStore() {
            return eventStore;
        }

        @Override
        public final boolean isDebugEnabled() {
            return debugFlag;
        }

        @Override
        public final synchronized void setData(JSONObject data) {
            super.setData(data);
            reporter.setData(data);
            sessionStore.setData(data);
            eventStore.setData(data);
        }

        public final synchronized void setTrackingEnabled(boolean trackingEnabled) {
            this.trackingEnabled = trackingEnabled;
        }

        @Override
        public final synchronized boolean isTrackingEnabled() {
            return trackingEnabled;
        }

        @Override
        public final void submit(final ValueLoader dataBuilder) {
            getConfig().fetchConfig(dataBuilder);
        }

        @Override
        public final void fetch(final Context context, final DeviceConfig deviceConfig) {
            setTrackingEnabled(false);

            JSONObject deviceProperties = new JSONObject();
            try {
                DeviceInfoCollector dic = new DeviceInfoCollector(context, deviceConfig);
                deviceProperties = dic.fillDeviceInfo(new JSONObject(),
                        settingsSource.getStore().isConnected(), true, false);
            } catch (JSONException e) {
                LogUtils.LogError(decrypt('\0', 61, 19).intern(), decrypt('\u95e0', 80, 25).intern(), e);
            }

            settingsSource.request(encodedStrings.wrap(decrypt('\0', 105, 6).intern()), deviceProperties, new ResponseListener() {


                private final char[] decodeTable = {};
                private final char tableKey = '\u0006';

                @Override
                public final void onResponse(Response response) {
                    try {
                        int code = response.getStatus().getCode();
                        String reason = response.getStatus().getMessage();
                        if (code < 200 || code > 299) {
                            onResponseError(response, reason);
                            return;
                        }
                        JSONObject resJson = response.toJsonObject();
                        LogUtils.LogDebug(decode((byte) 116, "", 19).intern(), decode((byte) 42, "", 29).intern(), resJson);
                        JSONObject configJson = JsonStore.copy(resJson);
                        configJson.remove(decode((byte) 1, "", 3).intern());
                        storage.putWithTimestampAsync(decode((byte) 114, "", 13).intern(), configJson.toString());
                        resJson.put(decode((byte) 3, "", 2).intern(), Strings.getCurrentTimeMillis());
                        resJson.put(decode((byte) 105, "", 2).intern(), Strings.getElapsedRealtime());
                        DefaultReportSettings.addTimeSpent(resJson, response.getElapsed());
                        setData(resJson);
                    } catch (Exception e) {
                        ErrorReporter.logTrace(decode((byte) 116, "", 19).intern(), decode((byte) 49, "", 32).intern(), e, false);
                        flushTasks();
                        scheduleRetry(getRefreshInterval());
                        return;
                    }
                    flushTasks();
                    scheduleRetry(getRefreshInterval());
                }

                @Override
                public final void onResponseError(Response response, String code) {
                    LogUtils.LogError(decode((byte) 116, "", 19).intern(), decode((byte) 23, "", 34).intern() + (response != null ? response.getStatus().getCode() : -1));
                    if (response == null || response.getStatus().getCode() != 403) {
                        scheduleRetry(getTimeout());
                    }
                }


                private void scheduleRetry(final int delay) {
                    synchronized (DefaultReportSettings.this) {
                        if (handler != null) {
                            UiThread.postBackgroundDelayed(new SafeRunnable() {
                                @Override
                                public final void safeRun() {
                                    fetch(context, deviceConfig);
                                }
                            }, delay);
                        }
                    }
                }


                // Decodes an obfuscated string pairwise through the lookup table.
                private String decode(byte shift, String source, int length) {
                    char[] input = source != null ? source.toCharArray() : null;
                    char[] output = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        output[length] = (char) (input[length] - shift);
                    }
                    if (length > 1) {
                        for (int first = 0; first < length; first += 2) {
                            char c1 = input[first];
                            int second = first + 1;
                            char c2 = input[second];
                            if (c1 == c2) {
                                output[first] = (char) (c1 - shift);
                                output[second] = (char) (c2 - shift);
                            } else {
                                int row1 = com.dralatec.traceback.ads.Arithmetic.divide(c1, tableKey);
                                int col1 = com.dralatec.traceback.ads.Arithmetic.remainder(c1, tableKey);
                                int row2 = com.dralatec.traceback.ads.Arithmetic.divide(c2, tableKey);
                                int col2 = com.dralatec.traceback.ads.Arithmetic.remainder(c2, tableKey);
                                if (col1 == col2) {
                                    row1 = com.dralatec.traceback.ads.Arithmetic.wrapIndex(row1, tableKey);
                                    row2 = com.dralatec.traceback.ads.Arithmetic.wrapIndex(row2, tableKey);
                                    int index1 = com.dralatec.traceback.ads.Arithmetic.multiplyAdd(row1, col1, tableKey);
                                    int index2 = com.dralatec.traceback.ads.Arithmetic.multiplyAdd(row2, col2, tableKey);
                                    output[first] = decodeTable[index1];
                                    output[second] = decodeTable[index2];
                                } else if (row1 == row2) {
                                    col1 = com.dralatec.traceback.ads.Arithmetic.wrapIndex(col1, tableKey);
                                    col2 = com.dralatec.traceback.ads.Arithmetic.wrapIndex(col2, tableKey);
                                    int index1 = com.dralatec.traceback.ads.Arithmetic.multiplyAdd(row1, col1, tableKey);
                                    int index2 = com.dralatec.traceback.ads.Arithmetic.multiplyAdd(row2, col2, tableKey);
                                    output[first] = decodeTable[index1];
                                    output[second] = decodeTable[index2];
                                } else {
                                    int index1 = com.dralatec.traceback.ads.Arithmetic.multiplyAdd(row1, col2, tableKey);
                                    int index2 = com.dralatec.traceback.ads.Arithmetic.multiplyAdd(row2, col1, tableKey);
                                    output[first] = decodeTable[index1];
                                    output[second] = decodeTable[index2];
                                }
                            }
                        }
                    }
                    return new String(output);
                }
            });
        }

        synchronized void flushTasks() {
            if (handler != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        setTrackingEnabled(true);
                        for (ConfigReadyCallback handler : pendingTasks) {
                            handler.onReady();
                        }
                        pendingTasks.clear();
                        for (ConfigReadyCallback pending : queuedTasks) {
                            pending.onReady();
                        }
                    }
                });
            }
        }

        @Override
        public final void addPendingTask(final ConfigReadyCallback task) {
            if (handler != null) {
                handler.post(new SafeRunnable() {
                    @Override
                    public final void safeRun() {
                        if (isTrackingEnabled()) {
                            task.onReady();
                        } else {
                            pendingTasks.add(task);
                        }
                    }
                });
            }
        }

        @Override
        public final boolean isDebugMode() {
            return getData().optBoolean(decrypt('\ud87d', 111, 3).intern(), false);
        }

        @Override
        public final double getSamplingRatio() {
            return getData().optDouble(decrypt('\ua5f3', 114, 3).intern(), defaultRatio);
        }

        @Override
        public final boolean isAutoSync() {
            return getData().optBoolean(decrypt('\u40b4', 117, 3).intern(), true);
        }

        @Override
        public final int getExpiry() {
            return getData().optInt(decrypt('\u776d', 120, 3).intern(), defaultExpiry);
        }

        public final int getTimeout() {
            return getData().optInt(decrypt('\0', 123, 3).intern(), defaultTimeout);
        }

        public final int getRefreshInterval() {
            return getData().optInt(decrypt('\ud2b1', 126, 3).intern(), defaultRefresh);
        }

        @Override
        public final List<String> getTags() {
            return new ArrayList<>();
        }


        // Adds half of the elapsed time to the stored value, if one is present.
        static void addTimeSpent(JSONObject data, long time) {
            if (data.has(decrypt('\uad37', 129, 3).intern())) {
                try {
                    long duration = data.optLong(decrypt('\uad37', 129, 3).intern()) + (time / 2);
                    data.put(decrypt('\uad37', 129, 3).intern(), duration);
                } catch (JSONException ignored) {
                }
            }
        }


        // Decodes an obfuscated string from the encoded table.
        static String decrypt(char mask, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) (encodedTable[offset + i] ^ i * decodeKey ^ mask);
            }
            return new String(chars);
        }
    }
}
