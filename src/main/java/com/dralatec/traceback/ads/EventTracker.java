package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.i.JsonStore;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {
    private static char[] encodedChars = {};
    private static long decodeKey = 7827082281638448620L;
    private static char gridKey = '\u0004';
    private static char[] gridChars = {};
    List<EventReceivedListener> eventListeners = new ArrayList();
    List<ListenerRegistry.VoidCallback> pendingCallbacks = new ArrayList();
    private Context appContext;
    private DeviceMonitor executor;
    ClockSync filter;
    Handler handler;
    private boolean running;
    EncodedStrings settings;
    private boolean started;
    private NetworkConnectedListener storeListener = null;
    DataLoader eventTrackers;
    EventStore eventStore;
    private EventSender eventSender;
    private boolean firstRun;
    private Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

    public EventTracker(Context context,
                  DeviceConfig config,
                  EncodedStrings settings,
                  boolean ignorePending) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        this.settings = settings;
        appContext = context;
        executor = new DeviceMonitor(appContext);
        ListenerRegistry registry = new ListenerRegistry(context, decode(25, '\0', 0).intern(), decode(24, '\0', 25).intern());
        eventStore = new EventStore(decode(8, '\0', 49).intern(), decode(6, '\0', 57).intern(), registry);

        String countStr = registry.getValue(decode(10, '\0', 305).intern());
        final int count;
        if (!TextUtils.isEmpty(countStr)) {
            count = Integer.parseInt(countStr) + 1;
        } else {
            count = 1;
        }
        registry.putValue(decode(10, '\0', 305).intern(), String.valueOf(count));

        String sessionId = registry.getValue(decode(16, '\0', 315).intern());
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UUID.randomUUID().toString();
            registry.putValue(decode(16, '\0', 315).intern(), sessionId);
        }

        eventSender = new EventSender(context, config, count, sessionId);
        eventTrackers = new DataLoader(context);
        started = false;

        HandlerThread manager = new HandlerThread(decode(14, '\0', 63).intern());
        manager.start();
        Looper looper = manager.getLooper();
        handler = new Handler(looper);

        filter = new ClockSync(context, count);
        firstRun = !ignorePending;

        scheduleSend(true);

        storeListener = new NetworkConnectedListener() {
            @Override
            public final void onCompleted() {
                scheduleSend(false);
            }
        };
        eventTrackers.getStore().addListener(storeListener);
        ActivityAdManager.getInstance().addLifecycleListener(new ActivityLifecycleListener() {
            @Override
            public final void onAppSentToBackground(Activity activity) {
                handleBackground();
            }

            @Override
            public final void onAppReturnedToForeground(Activity activity) {
                handleForeground();
            }
        });
        ReportSettings.getInstance().addPendingTask(new ConfigReadyCallback() {
            @Override
            public final void onReady() {
                start();
            }
        });
        ActivityAdManager.getInstance().addForegroundListener(new ForegroundListener() {
            @Override
            public final void onForeground() {
                sendEvent(decodeGrid((byte) 108, 10, "").intern(), new JSONObject());
            }

            @Override
            public final void onBackground() {
                sendEvent(decodeGrid((byte) 29, 10, "").intern(), new JSONObject());
            }
        });
    }

    public final synchronized void stop() {
        started = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        eventTrackers.start();
        if (storeListener != null) {
            eventTrackers.getStore().removeListener(storeListener);
        }
    }

    private synchronized void start() {
        started = true;
        scheduleSend(true);
    }

    public final synchronized void addListener(EventReceivedListener listener) {
        eventListeners.add(listener);
    }

    public final synchronized void addRetryCallback(ListenerRegistry.VoidCallback callback) {
        pendingCallbacks.add(callback);
    }

    public final void sendStartEvent() {
        BackgroundEventCallback callback = new BackgroundEventCallback(this);
        executor.loadApplications(new AppCountCallback(callback));
    }

    public final void sendStopEvent() {
        ForegroundEventCallback callback = new ForegroundEventCallback(this);
        executor.loadApplications(new AppCountCallback(callback));
    }

    public final void handleBackground() {
        try {
            firstRun = true;
            BackgroundEventCallback callback = new BackgroundEventCallback(this);
            executor.loadApplications(new AppCountCallback(callback));

            synchronized (this) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                scheduleSend(true);
            }
        } catch (Exception e) {
            ErrorReporter.logTrace(decode(16, '\u821a', 77).intern(), decode(26, '\u09b6', 93).intern(), e,
                false);
        }
    }

    public static JSONObject buildEvent(String appId, String sessionId,
                                                String platform, String version,
                                                JSONObject extraParams) {
        JSONObject params = new JSONObject();

        try {
            params.put(decode(5, '\u2775', 119).intern(), appId);
            params.put(decode(5, '\udaff', 124).intern(), sessionId);
            params.put(decode(6, '\0', 129).intern(), platform);

            if (!TextUtils.isEmpty(version)) {
                params.put(decode(5, '\ubf33', 135).intern(), version);
            }

            if (extraParams != null) {
                JsonStore.merge(params, extraParams);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decode(16, '\u821a', 77).intern(),
                decode(26, '\u3964', 140).intern(), e);
        }
        return params;
    }

    public final void sendEvent(String eventName, JSONObject params) {
        queueEvent(eventName, params, null);
    }

    /**
     * Queues any event to be dispatched later
     */
    public final void queueEvent(String eventName,
                                         JSONObject params, JSONObject callback) {
        LogUtils.LogDebug(decode(16, '\u821a', 77).intern(),
            new StringBuilder().append(decode(22, '\0', 166).intern()).append(eventName)
                .append(decode(17, '\0', 188).intern()).toString(), params);
        try {
            if (getConfig().getPreferredKeys().contains(eventName)) {
                LogUtils.LogDebug(decode(16, '\u821a', 77).intern(),
                    new StringBuilder().append(decode(29, '\0', 205).intern()).append(eventName)
                        .append(decode(21, '\0', 234).intern()).toString());
                return;
            }

            LogUtils.LogDebug(decode(16, '\u821a', 77).intern(),
                new StringBuilder().append(decode(32, '\u2136', 255).intern()).append(eventName).toString());
            eventSender.sendEvent(eventName, params, callback,
                    eventTrackers.getStore().isConnected(), new EventSender.EventListener() {
                        @Override
                        public void onEventGenerated(JSONObject event) {
                            filter.mergeFrom(event);
                            storeEvent(event, new SafeRunnable() {
                                @Override
                                public final void safeRun() {
                                    scheduleSend(false);
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            ErrorReporter.logTrace(decode(16, '\u821a', 77).intern(),
                decode(18, '\0', 287).intern(), e, false);
        }
    }

    private synchronized boolean isRunning() {
        return running;
    }

    final synchronized void setRunning(boolean running) {
        this.running = running;
    }

    final synchronized RemoteConfig getConfig() {
        return ReportSettings.getInstance().getSessionStore();
    }

    private synchronized boolean isStarted() {
        return started;
    }

    final synchronized void scheduleSend(final boolean immediate) {
        eventStore.fetchCount(new EventStore.CountCallback() {
            @Override
            public final void onCount(int count) {
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new PendingDispatchTask(EventTracker.this),
                        !isBatchFull(count) && !immediate ? getSendDelay() : 0L);
            }
        });
    }

    final synchronized void sendPendingEvents() {
        if (isStarted() && !TextUtils.isEmpty(eventSender.getSession()
                .getSessionId())) {
            if (isRunning()) {
                return;
            }

            setRunning(true);
            LogUtils.LogDebug(decode(16, '\u821a', 77).intern(),
                decode(25, '\0', 331).intern());
            final class DispatchCallback implements ResponseListener, EventStore.EventsCallback {
                private EventTracker tracker;

                DispatchCallback(EventTracker tracker) {
                    this.tracker = tracker;
                }

                @Override
                public final void onEvents(List<CacheRecord> cacheRecords) {
                    try {
                        if (cacheRecords == null || cacheRecords.isEmpty()) {
                            tracker.setRunning(false);
                        } else {
                            Queue<CacheEntry> cacheEntries = new PriorityQueue<>();
                            for (CacheRecord record : cacheRecords) {
                                cacheEntries.add(new CacheEntry(record));
                            }

                            List<CacheEntry> cacheEntryList = new ArrayList<>();
                            CacheEntry toKeep = cacheEntries.poll();

                            while (toKeep != null) {
                                if (tracker.isAllowed(toKeep)) {
                                    if (TextUtils.isEmpty(toKeep.getValue())) {
                                        toKeep.setValue(tracker.eventSender.getSession().getSessionId());
                                    }
                                    cacheEntryList.add(toKeep);
                                } else {
                                    tracker.eventStore.delete(toKeep.getRecord());
                                }
                                toKeep = cacheEntries.poll();
                            }

                            if (!cacheEntryList.isEmpty()) {
                                tracker.sendEventArray(cacheEntryList, this);
                            } else {
                                tracker.setRunning(false);
                            }
                        }
                    } catch (Exception e) {
                        tracker.setRunning(false);
                    }
                }

                @Override
                public final void onResponse(Response response) {
                    tracker.setRunning(false);
                    tracker.scheduleSend(false);
                }

                @Override
                public final void onResponseError(Response response, String error) {
                    tracker.setRunning(false);
                }
            }

            eventStore.fetch(getConfig().getBatchSize(), new DispatchCallback(this));
        }
    }

    private void storeEvent(JSONObject event, SafeRunnable onStored) {
        for (String key : getConfig().getExcludedKeys()) {
            event.remove(key);
        }
        CacheEntry entry = new CacheEntry(EventStore.fromJson(event));
        entry.setLabel(getConfig().getCurrentLabel());
        eventStore.save(entry.getRecord(), onStored);
        final JSONObject json = entry.getJson();
        final ArrayList<EventReceivedListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(eventListeners);
        }
        UiThread.postOnUiThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                for (EventReceivedListener listener : listeners) {
                    listener.onEventReceived(json);
                }
            }
        });
        UiThread.postOnUiThread(onStored);
    }

    private void handleForeground() {
        if (firstRun) {
            ForegroundEventCallback callback = new ForegroundEventCallback(this);
            executor.loadApplications(new AppCountCallback(callback));
        }
        firstRun = false;
    }

    private boolean isBatchFull(int count) {
        return count >= getConfig().getBatchSize();
    }

    private int getSendDelay() {
        if (getConfig() != null && !ReportSettings.getInstance().isDebugEnabled()) {
            return getConfig().getSendInterval();
        }
        return 100;
    }

    private boolean isAllowed(CacheEntry entry) {
        return !getConfig().getStringList().contains(entry.getLabel());
    }

    private void sendEventArray(final List<CacheEntry> entries, final ResponseListener listener) {
        final JSONArray events = new JSONArray();
        Iterator<CacheEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            CacheEntry entry = iterator.next();
            JSONObject json = entry.getJson();
            if (!json.has(decode(3, '\u0735', 356).intern())) {
                try {
                    json.put(decode(3, '\u0735', 356).intern(), json.optLong(EventKeys.TIMESTAMP));
                } catch (JSONException e) {
                    // the event is sent without the copied value
                }
            }
            if (filter.mergeFrom(json)) {
                eventStore.save(entry.getRecord(), null);
            }
            events.put(json);
        }
        eventSender.sendEventArray(events, eventTrackers.getStore().isConnected(), new EventSender.EventListener() {
            @Override
            public void onEventGenerated(JSONObject event) {
                filter.mergeFrom(event);
                eventTrackers.request(settings.wrap(getEndpoint()), event,
                        new BatchResponseListener(EventTracker.this, events, entries, listener));
            }
        });
    }

    private String getEndpoint() {
        if (ReportSettings.getInstance().isDebugEnabled()) {
            return getConfig().getTestEndpoint();
        }
        return getConfig().getEndpoint();
    }

    // Decodes an obfuscated string literal.
    private static String decode(int length, char mask, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
        }
        return new String(chars);
    }

    // Decodes an obfuscated string literal pair by pair through a character grid.
    private static String decodeGrid(byte shift, int length, String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] table = gridChars;
        char key = gridKey;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = chars[i];
                int pair = i + 1;
                char second = chars[pair];
                if (first != second) {
                    int firstColumn = CharGrid.column(first, key);
                    int firstRow = CharGrid.row(first, key);
                    int secondColumn = CharGrid.column(second, key);
                    int secondRow = CharGrid.row(second, key);
                    if (firstRow == secondRow) {
                        int shiftedFirst = CharGrid.next(firstColumn, key);
                        int shiftedSecond = CharGrid.next(secondColumn, key);
                        result[i] = table[CharGrid.cell(shiftedFirst, firstRow, key)];
                        result[pair] = table[CharGrid.cell(shiftedSecond, secondRow, key)];
                    } else if (firstColumn == secondColumn) {
                        int shiftedFirst = CharGrid.next(firstRow, key);
                        int shiftedSecond = CharGrid.next(secondRow, key);
                        result[i] = table[CharGrid.cell(firstColumn, shiftedFirst, key)];
                        result[pair] = table[CharGrid.cell(secondColumn, shiftedSecond, key)];
                    } else {
                        result[i] = table[CharGrid.cell(firstColumn, secondRow, key)];
                        result[pair] = table[CharGrid.cell(secondColumn, firstRow, key)];
                    }
                } else {
                    result[i] = (char) (first - shift);
                    result[pair] = (char) (second - shift);
                }
            }
        }
        return new String(result);
    }

    interface EventCallback {
        void onEvent(JSONObject params) throws UnsupportedEncodingException;
    }

    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private static char[] encodedChars = {};
        private static long decodeKey = 5038365392663126187L;
        private final EventTracker tracker;

        CrashHandler(EventTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public final void uncaughtException(Thread thread, Throwable throwable) {
            ErrorReporter.logException(decode(16, '\ub7c0', 0).intern(), decode(18, '\uf2d6', 16).intern(),
                    decode(9, '\uebe0', 34).intern(), throwable);
            tracker.handleBackground();
            tracker.defaultExceptionHandler.uncaughtException(thread, throwable);
        }

        // Decodes an obfuscated string literal.
        private static String decode(int length, char mask, int offset) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ mask);
            }
            return new String(chars);
        }
    }

    private static final class PendingDispatchTask extends SafeRunnable {
        private static char gridKey = '\u0005';
        private static char[] gridChars = {};
        private final EventTracker tracker;

        PendingDispatchTask(EventTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public final void safeRun() {
            try {
                tracker.sendPendingEvents();
            } catch (Throwable e) {
                LogUtils.LogError(decode(16, "", (byte) 80).intern(), decode(31, "", (byte) 109).intern(), e);
                tracker.setRunning(false);
            }
        }

        // Decodes an obfuscated string literal pair by pair through a character grid.
        private static String decode(int length, String encoded, byte shift) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] table = gridChars;
            char key = gridKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = chars[i];
                    int pair = i + 1;
                    char second = chars[pair];
                    if (first != second) {
                        int firstColumn = CharGrid.column(first, key);
                        int firstRow = CharGrid.row(first, key);
                        int secondColumn = CharGrid.column(second, key);
                        int secondRow = CharGrid.row(second, key);
                        if (firstRow == secondRow) {
                            int shiftedFirst = CharGrid.next(firstColumn, key);
                            int shiftedSecond = CharGrid.next(secondColumn, key);
                            result[i] = table[CharGrid.cell(shiftedFirst, firstRow, key)];
                            result[pair] = table[CharGrid.cell(shiftedSecond, secondRow, key)];
                        } else if (firstColumn == secondColumn) {
                            int shiftedFirst = CharGrid.next(firstRow, key);
                            int shiftedSecond = CharGrid.next(secondRow, key);
                            result[i] = table[CharGrid.cell(firstColumn, shiftedFirst, key)];
                            result[pair] = table[CharGrid.cell(secondColumn, shiftedSecond, key)];
                        } else {
                            result[i] = table[CharGrid.cell(firstColumn, secondRow, key)];
                            result[pair] = table[CharGrid.cell(secondColumn, firstRow, key)];
                        }
                    } else {
                        result[i] = (char) (first - shift);
                        result[pair] = (char) (second - shift);
                    }
                }
            }
            return new String(result);
        }
    }

    private static final class AppCountCallback implements DeviceMonitor.ApplicationsCallback {
        private static int base = 296;
        private static char[] encodedChars = {};
        private static boolean charMode = true;
        private static boolean byteMode = true;
        private final EventCallback callback;

        AppCountCallback(EventCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onApplicationsLoaded(List<ApplicationInfo> pkgs) throws UnsupportedEncodingException {
            JSONObject params = new JSONObject();

            try {
                params.put(decode(null, 127, null, "").intern(), pkgs.size());
            } catch (JSONException e) {
                LogUtils.LogError(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern(),
                    e);
                callback.onEvent(params);
                return;
            }
            callback.onEvent(params);
        }

        // Decodes an obfuscated string literal through a lookup table.
        private static String decode(int[] codes, int shift, String text, String bytesText)
                throws UnsupportedEncodingException {
            byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            char[] table = encodedChars;
            int offset = base;
            if (byteMode) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[bytes[length - 1 - i] + shift] - offset);
                }
                return new String(result);
            }
            if (charMode) {
                int length = chars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[chars[length - 1 - i] - shift] - offset);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[codes[length - 1 - i] - shift] - offset);
            }
            return new String(result);
        }
    }

    private static final class BackgroundEventCallback implements EventCallback {
        private static int shift = 21;
        private final EventTracker tracker;

        BackgroundEventCallback(EventTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public final void onEvent(JSONObject params) {
            tracker.sendEvent(decode(true, 2, 127, "", 11).intern(), params);
        }

        // Decodes an obfuscated string literal.
        private static String decode(boolean reverse, int rotation, int offset, String encoded, int length) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (chars[i] + offset);
                result[i] -= shift;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = result[length - i - 1];
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    private static final class ForegroundEventCallback implements EventCallback {
        private static char[] encodedChars = {};
        private final EventTracker tracker;

        ForegroundEventCallback(EventTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public final void onEvent(JSONObject params) throws UnsupportedEncodingException {
            tracker.sendEvent(decode(true, "", new int[]{}).intern(), params);
        }

        // Decodes an obfuscated string literal.
        private static String decode(boolean reverse, String bits, int[] layout) throws UnsupportedEncodingException {
            byte[] bytes = bits != null ? bits.getBytes("") : null;
            int start = layout[0];
            int length = layout[1];
            int subtract = layout[2];
            int rotation = layout[3];
            char[] table = encodedChars;
            char[] result = new char[length];
            System.arraycopy(table, start, result, 0, length);
            if (bytes != null) {
                char[] unpacked = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    if (bytes[i] == 1) {
                        unpacked[i] = (char) ((result[i] << 1) + 1 - previous);
                    } else {
                        unpacked[i] = (char) ((result[i] << 1) - previous);
                    }
                    previous = unpacked[i];
                }
                result = unpacked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = result[length - i - 1];
                }
                result = reversed;
            }
            if (subtract > 0) {
                for (int i = 0; i < length; i++) {
                    result[i] -= layout[2];
                }
            }
            return new String(result);
        }
    }

    private static final class BatchResponseListener implements ResponseListener {
        private static int base = 22;
        private static char[] encodedChars = {};
        private static boolean charMode = true;
        private static boolean byteMode = true;
        private final EventTracker tracker;
        private final JSONArray events;
        private final List<CacheEntry> entries;
        private final ResponseListener listener;

        BatchResponseListener(EventTracker tracker, JSONArray events, List<CacheEntry> entries,
                              ResponseListener listener) {
            this.tracker = tracker;
            this.events = events;
            this.entries = entries;
            this.listener = listener;
        }

        @Override
        public final void onResponse(final Response response) throws UnsupportedEncodingException {
            int code = response.getStatus().getCode();
            String message = response.getStatus().getMessage();
            boolean success;
            if (code >= 200 && code <= 299) {
                success = true;
                LogUtils.LogDebug(decode(null, 127, null, "").intern(),
                        decode(null, 127, null, "").intern(), events);
            } else {
                if (code == 403) {
                    synchronized (tracker) {
                        for (final ListenerRegistry.VoidCallback callback : tracker.pendingCallbacks) {
                            UiThread.postOnUiThread(new SafeRunnable() {
                                @Override
                                public final void safeRun() {
                                    callback.onComplete();
                                }
                            });
                        }
                    }
                } else {
                    LogUtils.LogDebug(decode(null, 127, null, "").intern(),
                            new StringBuilder().append(decode(null, 127, null, "").intern()).append(code)
                                    .append(decode(null, 127, null, "").intern()).append(message).toString());
                }
                success = false;
            }
            if (success) {
                for (CacheEntry entry : entries) {
                    tracker.eventStore.delete(entry.getRecord());
                }
                UiThread.postOnUiThread(new SafeRunnable() {
                    @Override
                    public final void safeRun() throws UnsupportedEncodingException {
                        listener.onResponse(response);
                    }
                });
                return;
            }
            UiThread.postOnUiThread(new FailureNotifier(listener, response, code, message));
        }

        @Override
        public final void onResponseError(final Response response, final String error) {
            UiThread.postOnUiThread(new SafeRunnable() {
                @Override
                public final void safeRun() {
                    listener.onResponseError(response, error);
                }
            });
        }

        // Decodes an obfuscated string literal through a lookup table.
        private static String decode(int[] codes, int shift, String text, String bytesText)
                throws UnsupportedEncodingException {
            byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            char[] table = encodedChars;
            int offset = base;
            if (byteMode) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[bytes[length - 1 - i] + shift] - offset);
                }
                return new String(result);
            }
            if (charMode) {
                int length = chars.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[chars[length - 1 - i] - shift] - offset);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[codes[length - 1 - i] - shift] - offset);
            }
            return new String(result);
        }
    }

    private static final class FailureNotifier extends SafeRunnable {
        private static int salt;
        private static char mask = '\u7d2e';
        private static long seed;
        private final ResponseListener listener;
        private final Response response;
        private final int code;
        private final String message;

        FailureNotifier(ResponseListener listener, Response response, int code, String message) {
            this.listener = listener;
            this.response = response;
            this.code = code;
            this.message = message;
        }

        @Override
        public final void safeRun() {
            listener.onResponseError(response,
                    new StringBuilder()
                            .append(decode("\0\0\0\0", -571927677, "", "", '\0').intern()).append(code)
                            .append(decode("\0\0\0\0", -809544443, "", "", '\u5c31').intern())
                            .append(message).toString());
        }

        // Decodes an obfuscated string literal with a rolling key stream.
        private static String decode(String key, int keyOffset, String state, String text, char first) {
            char[] chars = text != null ? text.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] stateCopy = stateChars.clone();
            char[] keyCopy = keyChars.clone();
            stateCopy[0] = (char) (first ^ stateCopy[0]);
            keyCopy[2] += (char) keyOffset;
            int length = chars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                KeyStream.advance(stateCopy, keyCopy, i);
                result[i] = (char) (chars[i] ^ stateCopy[(i + 3) % 4] ^ seed ^ salt ^ mask);
            }
            return new String(result);
        }
    }
}
