/*
 * Turns ad lifecycle callbacks, each a JSONObject context, into named events. It enriches them
 * with a duration since the session baseline, an advertiser id taken from URLs, retry counts and
 * data from registered expanders, then queues them on the main Handler, where the inherited
 * dispatchEvent runs. Per-ad-key maps filter repeated displays, count impressions and track
 * requests. Event names come from a static character table filled in the static initializer.
 * Contexts with a target package are kept in an ExpiringCache and posted again, at most once per
 * ten seconds, when events are posted or the app moves between background and foreground.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.ConnectorEventExpander;
import com.dralatec.traceback.Advertising.AdType;
import com.dralatec.traceback.Advertising.AdvertiserIdType;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.i.JsonStore;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventHandler extends EventDispatcher {

    /**
     * Minimum gap between reloads of the offline store: refreshStoreIfStale returns early while
     * now minus lastRefreshTime is at most 10000 ms.
     */
    private static final long refreshIntervalMs = TimeUnit.SECONDS.toMillis(10);

    private AdListener listener;
    private ExpiringCache offlineStore;
    /**
     * postEvent only enqueues work here, so dispatchEvent always runs on this handler's thread,
     * not the caller's.
     */
    private Handler mainHandler;

    /**
     * Baseline for DURATION, which is the event TIMESTAMP (or now) minus this value. It is reset
     * by markSessionStart and by a reported display of any type other than banner, native, native
     * HTML or external.
     */
    private long sessionStartTime;
    /**
     * Per ad key, the elapsed-realtime timestamp of the last display seen. Presence of a key means
     * a display was recorded and not yet closed; handleAdClosed removes it.
     */
    private Map<String, Long> lastShownTimes;
    /**
     * Per ad key, the number of counted impressions. A reported display resets it to 0, and values
     * above 1 are copied into the impression event.
     */
    private Map<String, Integer> impressionCounts;
    /**
     * Per ad key, the sessionStartTime value seen at the last counted impression. An impression
     * whose baseline equals this value is treated as recovered and is not counted again.
     */
    private Map<String, Long> lastEventTimes;
    /**
     * Per ad key, the count written by applyRetryCount. handleAdViewedCount increments it, and
     * handleAdTimeout increments it while the key is not active. A display of a full-screen type
     * resets it to 0.
     */
    private Map<String, Integer> requestCounts;
    /**
     * Per ad key, set to true by handleAdViewedCount. While it is true, handleAdTimeout stops
     * incrementing requestCounts.
     */
    private Map<String, Boolean> activeFlags;
    /**
     * TIMESTAMP of the last close. handleAdClosed only makes up a missing display when more than
     * 2000 ms have passed since this value.
     */
    private long lastClosedTime;
    /**
     * Guarded by the instance lock: addExpander and the merge loop in postEvent both synchronize
     * on this.
     */
    private final List<ConnectorEventExpander> expanders = new ArrayList<>();

    // 上次从离线存储重新发送事件的时间（毫秒）
    private long lastRefreshTime;

    /**
     * Registers an anonymous lifecycle listener with the ActivityAdManager singleton, so both
     * background and foreground transitions call refreshStoreIfStale on this instance.
     */
    public AdEventHandler(Context context, Handler handler, EventTracker eventTracker) {
        super(eventTracker);
        this.sessionStartTime = System.currentTimeMillis();
        this.lastClosedTime = 0;
        this.lastShownTimes = new HashMap<>();
        this.impressionCounts = new HashMap<>();
        this.lastEventTimes = new HashMap<>();
        this.requestCounts = new HashMap<>();
        this.activeFlags = new HashMap<>();

        mainHandler = handler;
        // Used by fillAdvertiserId to store contexts, and by refreshStoreIfStale to load them back
        // for reposting.
        offlineStore = new ExpiringCache(context);

        ActivityAdManager.getInstance().addListener(new ActivityLifecycleListener() {
            @Override
            public void onAppSentToBackground(Activity activity) {
                refreshStoreIfStale();
            }

            @Override
            public void onAppReturnedToForeground(Activity activity) {
                refreshStoreIfStale();
            }
        });
    }

    /**
     * May stay null; both callers, handleAdDisplayed and handleAdClosed, check for null before
     * notifying.
     */
    public final void setAdListener(AdListener adListener) {
        this.listener = adListener;
    }

    /**
     * The expander's data is merged into every event posted after this call.
     */
    public final synchronized void addExpander(ConnectorEventExpander expander) {
        expanders.add(expander);
    }

    /**
     * Moves the duration baseline to now. It also changes the value handleAdImpression compares
     * against, so the next impression of any key is counted again.
     */
    public final void markSessionStart() {
        this.sessionStartTime = System.currentTimeMillis();
    }

    /**
     * Example for a banner key K first shown at elapsed 1000: a second display at 1200 that is not
     * preloaded gives 200 <= 250, so the stored time becomes 1200 and nothing is posted. A display
     * at 1500 is then 300 ms later and is reported. For full-screen types, any repeat while K is
     * still in lastShownTimes only refreshes the time and returns.
     */
    public final void handleAdDisplayed(JSONObject adContext) {
        String adKey = adContext.optString(JsonKeys.AD_KEY, "");
        boolean preloaded = adContext.optBoolean(JsonKeys.PRELOADED);

        // 把内部属性从上下文中移除
        adContext.remove(JsonKeys.PRELOADED);
        // Removed before anything is posted, so the posted display event never carries these two
        // fields; this handler adds no duration of its own.
        adContext.remove(JsonKeys.DURATION);

        int adType = adContext.optInt(JsonKeys.AD_TYPE);
        // External ads get a decoded suffix on their key. The suffixed key is used for the maps
        // below and is written back into the context that is posted.
        if (AdType.fromInt(adType) == AdType.EXTERNAL) {
            adKey = adKey + decodeTableString('\0', 0, 4).intern();
            try {
                adContext.put(JsonKeys.AD_KEY, adKey);
            } catch (JSONException e) {
            }
        }

        // This value is used only for the 250 ms comparison and for lastShownTimes, never as the
        // event TIMESTAMP.
        Long timestamp = Strings.getElapsedRealtime();
        // Preloaded displays and the first display of a key skip the filter below; only a repeat
        // of a key already in lastShownTimes is checked.
        boolean treatAsNew = !preloaded && lastShownTimes.containsKey(adKey);

        if (treatAsNew) {
            AdType currentType = AdType.fromInt(adType);
            boolean shouldFilter = currentType == AdType.BANNER || currentType == AdType.NATIVE ||
                    currentType == AdType.NATIVE_HTML || currentType == AdType.EXTERNAL;

            if (shouldFilter) {
                // 250毫秒内重复的显示事件将被忽略
                boolean duplicateEvent = timestamp - lastShownTimes.get(adKey) <= 250;
                if (duplicateEvent) {
                    lastShownTimes.put(adKey, timestamp);
                    return;
                }
            } else {
                lastShownTimes.put(adKey, timestamp);
                return;
            }
        }

        // 重置展示计数
        impressionCounts.put(adKey, 0);
        lastEventTimes.put(adKey, 0L);

        // 设置正常显示基线
        AdType parsedType = AdType.fromInt(adType);
        boolean isNativeOrHtml = parsedType == AdType.BANNER || parsedType == AdType.NATIVE
                || parsedType == AdType.NATIVE_HTML || parsedType == AdType.EXTERNAL;

        if (!isNativeOrHtml) {
            // For full-screen types the display becomes the duration baseline, and retry tracking
            // restarts with a count of 0 and the key inactive.
            sessionStartTime = adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis());
            requestCounts.put(adKey, 0);
            activeFlags.put(adKey, false);
        }

        // 正常显示过程报告
        if (!adContext.has(JsonKeys.SILENT)) {
            if (listener != null) {
                listener.adDisplayed(adContext.optString(JsonKeys.AD_NETWORK), AdType.fromInt(adType));
            }
            fillPackageInfo(adContext);
            postEvent(decodeTableString('\0', 4, 12).intern(), adContext);
        }

        // 更新显示时间戳
        lastShownTimes.put(adKey, timestamp);
    }

    /**
     * Posts the context with only the shared processing of postEvent: the store refresh, the key
     * cleanup and the expander merge.
     */
    public final void handleAdLoaded(JSONObject adContext) {
        postEvent(decodeTableString('\ucccf', 16, 19).intern(), adContext);
    }

    /**
     * Adds a duration for full-screen types and an advertiser id before posting.
     */
    public final void handleAdRefreshed(JSONObject adContext) {
        applyDuration(adContext);
        fillPackageInfo(adContext);
        postEvent(decodeTableString('\0', 35, 12).intern(), adContext);
    }

    /**
     * Runs the delayed post through new Handler(), which binds to the calling thread's Looper, so
     * this method must be called on a thread that has one. After 5 ms postEvent queues the event
     * again onto mainHandler.
     */
    public final void handleAdFailed(JSONObject adContext) {
        applyDuration(adContext);
        fillPackageInfo(adContext);

        // The TIMESTAMP is only shifted when present; without it, nothing is added here.
        try {
            if (adContext.has(JsonKeys.TIMESTAMP)) {
                // 时间戳后移5毫秒
                adContext.put(JsonKeys.TIMESTAMP, adContext.optLong(JsonKeys.TIMESTAMP) + 5L);
            }
        } catch (JSONException e) {
            LogUtils.LogError(decodeTableString('\0', 69, 20).intern(),
                    decodeTableString('\ueaf2', 733, 23).intern(), e);
        }

        // 延迟5毫秒发送事件
        new Handler().postDelayed(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Unlike the other handlers, this event name comes from decodeKeyedString rather
                // than from the character table.
                String eventId = decodeKeyedString("");
                AdEventHandler.this.postEvent(eventId.intern(), adContext);
            }
        }, 5);
    }

    public final void handleAdReady(JSONObject adContext) {
        postEvent(decodeTableString('\uac48', 47, 11).intern(), adContext);
    }

    /**
     * Adds a duration for full-screen types and nothing else before posting.
     */
    public final void handleAdViewed(JSONObject adContext) {
        applyDuration(adContext);
        postEvent(decodeTableString('\u4a96', 58, 11).intern(), adContext);
    }

    /**
     * fillAdvertiserId runs first, so the context may be stored offline before it is posted. If
     * AD_TYPE is missing or not an int, getInt throws, the error is logged and the event is still
     * posted without a duration.
     */
    public final void handleAdRequest(JSONObject adContext) {
        boolean needsDuration = false;

        fillAdvertiserId(adContext);

        try {
            AdType parsedType = AdType.fromInt(adContext.getInt(JsonKeys.AD_TYPE));
            boolean isNativeOrHtml = parsedType == AdType.BANNER || parsedType == AdType.NATIVE
                    || parsedType == AdType.NATIVE_HTML || parsedType == AdType.EXTERNAL;

            if (!isNativeOrHtml && !adContext.has(JsonKeys.DURATION)) {
                needsDuration = true;
            }

            if (needsDuration) {
                adContext.put(JsonKeys.DURATION,
                        adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartTime);
            }
        } catch (JSONException ex) {
            LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\0', 89, 50).intern());
        }

        // Uses the same decoded name as the recovered-impression path in handleAdImpression, which
        // passes the same key, offset and length.
        postEvent(decodeTableString('\ucaff', 139, 11).intern(), adContext);
    }

    /**
     * The snapshot is taken before any enrichment, so a display made up below sees the original
     * fields. Example with baseline S: a display sets lastEventTimes[K] to 0, and the first
     * impression (0 != S) is counted as 1, storing S. A second impression still sees S, so it is
     * recovered, not counted, and posted only if it has TARGET_URL. After markSessionStart the
     * baseline changes, so the next impression counts as 2 and carries the count field.
     */
    public final void handleAdImpression(JSONObject adContext) {
        boolean recovered = false;
        JSONObject impressionSnapshot = JsonStore.copy(adContext);
        String trackKey;
        boolean preloaded;

        trackKey = adContext.optString(JsonKeys.AD_KEY, "");
        preloaded = adContext.optBoolean(JsonKeys.REPEATED);

        // A REPEATED context is recovered right away and leaves lastEventTimes unchanged.
        if (preloaded) {
            recovered = true;
        } else {
            Long lastRecordedTime = lastEventTimes.get(trackKey);
            long currentTime = sessionStartTime;
            if (lastRecordedTime != null && currentTime == lastRecordedTime) {
                recovered = true;
            }
            lastEventTimes.put(trackKey, currentTime);
        }

        if (!recovered) {
            Integer currentCount = impressionCounts.get(trackKey);
            if (currentCount == null) {
                currentCount = 0;
            }
            impressionCounts.put(trackKey, currentCount + 1);
        }

        fillPackageInfo(adContext);
        fillAdvertiserId(adContext);

        boolean needsDuration = false;

        try {
            AdType parsedType = AdType.fromInt(adContext.getInt(JsonKeys.AD_TYPE));
            needsDuration = !(parsedType == AdType.BANNER || parsedType == AdType.NATIVE
                    || parsedType == AdType.NATIVE_HTML || parsedType == AdType.EXTERNAL);

            if (needsDuration && !adContext.has(JsonKeys.DURATION)) {
                adContext.put(JsonKeys.DURATION,
                        adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartTime);
            }
            if (!recovered) {
                Integer viewCount = impressionCounts.get(trackKey);
                // Non-null because the count was just put for this key in the same not-recovered
                // path.
                if (viewCount > 1) {
                    adContext.put(decodeTableString('\0', 150, 8).intern(), impressionCounts.get(trackKey));
                }
            }
        } catch (JSONException ex) {
            LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\u9b72', 158, 49).intern());
        }

        // 提前展示的广告若尚未报告显示，则补发显示事件
        boolean eagerDisplay = adContext.optBoolean(JsonKeys.EAGER_DISPLAY);
        if (eagerDisplay) {
            if (needsDuration && !lastShownTimes.containsKey(trackKey)) {
                handleAdDisplayed(impressionSnapshot);
            }
        }

        if (!recovered) {
            postEvent(decodeTableString('\0', 207, 10).intern(), adContext);
        } else if (adContext.has(JsonKeys.TARGET_URL)) {
            postEvent(decodeTableString('\ucaff', 139, 11).intern(), adContext);
        }
    }

    /**
     * Drops one decoded field from the context and then posts it; no duration or advertiser id is
     * added.
     */
    public final void handleAdRepeat(JSONObject adContext) {
        adContext.remove(decodeTableString('\0', 217, 9).intern());
        postEvent(decodeTableString('\ua341', 226, 13).intern(), adContext);
    }

    /**
     * The duration step matches applyDuration but logs its own message; the event is posted even
     * when AD_TYPE is unreadable.
     */
    public final void handleAdPending(JSONObject adContext) {
        boolean needsDuration;

        try {
            AdType parsedType = AdType.fromInt(adContext.getInt(JsonKeys.AD_TYPE));
            needsDuration = !(parsedType == AdType.BANNER || parsedType == AdType.NATIVE
                    || parsedType == AdType.NATIVE_HTML || parsedType == AdType.EXTERNAL);
            if (!adContext.has(JsonKeys.DURATION) && needsDuration) {
                adContext.put(JsonKeys.DURATION, adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartTime);
            }
        } catch (JSONException ex) {
            LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\0', 239, 51).intern());
        }
        postEvent(decodeTableString('\0', 290, 12).intern(), adContext);
    }

    /**
     * Same duration handling as handleAdPending, with a different log message and event name.
     */
    public final void handleAdNative(JSONObject adContext) {
        boolean needsDuration;

        try {
            AdType parsedType = AdType.fromInt(adContext.getInt(JsonKeys.AD_TYPE));
            needsDuration = !(parsedType == AdType.BANNER || parsedType == AdType.NATIVE
                    || parsedType == AdType.NATIVE_HTML || parsedType == AdType.EXTERNAL);
            if (!adContext.has(JsonKeys.DURATION) && needsDuration) {
                adContext.put(JsonKeys.DURATION, adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartTime);
            }
        } catch (JSONException ex) {
            LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\0', 302, 50).intern());
        }
        postEvent(decodeTableString('\u2974', 352, 11).intern(), adContext);
    }

    /**
     * The type check is done in two steps but gives the same result as in the other handlers: only
     * types other than banner, native, native HTML and external get a duration.
     */
    public final void handleAdSkipped(JSONObject adContext) {
        try {
            boolean needsDuration;

            AdType parsedType = AdType.fromInt(adContext.getInt(JsonKeys.AD_TYPE));
            needsDuration = parsedType != AdType.BANNER;
            if (needsDuration) {
                needsDuration = parsedType != AdType.NATIVE && parsedType != AdType.NATIVE_HTML
                        && parsedType != AdType.EXTERNAL;
            }

            if (!adContext.has(JsonKeys.DURATION) && needsDuration) {
                adContext.put(JsonKeys.DURATION, adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartTime);
            }
        } catch (JSONException ex) {
            LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\0', 363, 48).intern());
        }

        postEvent(decodeTableString('\uc9a3', 411, 9).intern(), adContext);
    }

    // region Helpers
    private void fillAdvertiserId(JSONObject adContext) {
        // 从目标URL中提取包名
        if (adContext.has(JsonKeys.TARGET_URL) && !adContext.has(JsonKeys.TARGET_PACKAGE)) {
            // TARGET_PACKAGE is derived from TARGET_URL only when it is not already set, using the
            // first regex group from Strings.matchFirstGroup.
            try {
                adContext.put(JsonKeys.TARGET_PACKAGE, Strings.matchFirstGroup(adContext.optString(JsonKeys.TARGET_URL)));
            } catch (JSONException e) {
                LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\u436f', 420, 35).intern() + e.getLocalizedMessage());
            }
        }

        // The id is taken from TARGET_PACKAGE; if that is empty, ADVERTISER_ID is used only when
        // its type is marked as a package name, which fillPackageInfo sets.
        String advId = adContext.optString(JsonKeys.TARGET_PACKAGE);

        if (TextUtils.isEmpty(advId)
                && adContext.optInt(JsonKeys.ADVERTISER_ID_TYPE, -1) == AdvertiserIdType.PACKAGE_NAME.getValue()) {
            advId = adContext.optString(JsonKeys.ADVERTISER_ID);
        }

        // When the storage reports the id through isInstalled, a decoded flag is set on the
        // context. Otherwise the context is stored under the id with its timestamp and marked
        // TRACKED; refreshStoreIfStale later posts the stored contexts again.
        if (!TextUtils.isEmpty(advId)) {
            // 已存储过的ID只做标记，否则存入离线存储
            if (offlineStore.getStorage().isInstalled(advId)) {
                try {
                    adContext.put(decodeTableString('\0', 455, 9).intern(), true);
                } catch (JSONException e) {
                    LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\0', 464, 38).intern() + e.getLocalizedMessage());
                }
            } else {
                long recordTime = adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis());
                offlineStore.store(advId, recordTime, adContext);
                try {
                    adContext.put(JsonKeys.TRACKED, true);
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Static and stateless, and it runs only when no ADVERTISER_ID is set. The first lookup that
     * returns a non-empty value wins, and its type is stored next to it. If all three are empty,
     * neither field is written.
     */
    private static void fillPackageInfo(JSONObject adContext) {
        if (!adContext.has(JsonKeys.ADVERTISER_ID)) {
            // REQUEST_URL is used only when REFERRER_URL is missing or empty.
            String sourceUrl = adContext.optString(JsonKeys.REFERRER_URL);
            if (TextUtils.isEmpty(sourceUrl)) {
                sourceUrl = adContext.optString(JsonKeys.REQUEST_URL);
            }

            try {
                // 依次尝试包名、Amazon ID、域名
                String packageName = Strings.matchFirstGroup(sourceUrl);
                if (!TextUtils.isEmpty(packageName)) {
                    adContext.put(JsonKeys.ADVERTISER_ID, packageName);
                    adContext.put(JsonKeys.ADVERTISER_ID_TYPE, AdvertiserIdType.PACKAGE_NAME.getValue());
                } else {
                    String amazonId = Strings.extractSingleGroup(sourceUrl);
                    if (TextUtils.isEmpty(amazonId)) {
                        String domainName = Strings.getHost2(sourceUrl);
                        if (!TextUtils.isEmpty(domainName)) {
                            adContext.put(JsonKeys.ADVERTISER_ID, domainName);
                            adContext.put(JsonKeys.ADVERTISER_ID_TYPE, AdvertiserIdType.DOMAIN.getValue());
                        }
                    } else {
                        adContext.put(JsonKeys.ADVERTISER_ID, amazonId);
                        adContext.put(JsonKeys.ADVERTISER_ID_TYPE, AdvertiserIdType.AMAZON_ID.getValue());
                    }
                }
            } catch (JSONException e) {
                LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\u65fc', 502, 33).intern(), e);
            }
        }
    }

    /**
     * An eager-rendered ad that never reported a display, closed more than 2000 ms after the
     * previous close, gets a display made up from a copy. The copy matters because
     * handleAdDisplayed strips fields and may rewrite the key. The key that display adds is
     * removed again at the end, and removing it lets the next display of this key pass unfiltered.
     */
    public final void handleAdClosed(JSONObject adContext) {
        String adKey = adContext.optString(JsonKeys.AD_KEY, "");
        boolean eagerRender = adContext.optBoolean(JsonKeys.EAGER_DISPLAY);

        if (eagerRender && !lastShownTimes.containsKey(adKey) &&
                adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - lastClosedTime > 2000) {
            // 提前展示但尚未报告显示的广告，补发显示事件
            handleAdDisplayed(JsonStore.copy(adContext));
        }

        applyDuration(adContext);
        fillPackageInfo(adContext);
        if (listener != null) {
            listener.adClosed(adContext.optString(JsonKeys.AD_NETWORK), AdType.fromInt(adContext.optInt(JsonKeys.AD_TYPE)));
        }
        postEvent(decodeTableString('\0', 535, 9).intern(), adContext);
        lastShownTimes.remove(adKey);
        // Stored after posting, so the 2000 ms check applies to the next close, not to this one.
        lastClosedTime = adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis());
    }

    /**
     * Example after a display reset the count to 0: the first call raises it to 1 and attaches no
     * field. The second raises it to 2 and attaches 2. It also marks the key active, which stops
     * handleAdTimeout from counting.
     */
    public final void handleAdViewedCount(JSONObject adContext) {
        String adKey = adContext.optString(JsonKeys.AD_KEY, "");

        activeFlags.put(adKey, true);
        Integer currentRequests = requestCounts.get(adKey);
        if (currentRequests == null) {
            currentRequests = 0;
        }
        requestCounts.put(adKey, currentRequests + 1);

        // Reads the value just stored; the null check cannot trigger after the put above.
        currentRequests = requestCounts.get(adKey);
        if (currentRequests == null) {
            currentRequests = 0;
        }

        boolean hadMultipleRequests = currentRequests > 1;
        if (hadMultipleRequests) {
            applyRetryCount(adContext);
        }

        applyDuration(adContext);
        postEvent(decodeTableString('\0', 544, 13).intern(), adContext);
    }

    /**
     * Only reads the request count, without changing it, and attaches it once it is above 1.
     */
    public final void handleAdCached(JSONObject adContext) {
        String adKey = adContext.optString(JsonKeys.AD_KEY, "");

        Integer currentRequests = requestCounts.get(adKey);
        if (currentRequests == null) {
            currentRequests = 0;
        }
        boolean hadMultipleRequests = currentRequests > 1;
        if (hadMultipleRequests) {
            applyRetryCount(adContext);
        }

        applyDuration(adContext);
        postEvent(decodeTableString('\0', 557, 13).intern(), adContext);
    }

    /**
     * Example after a display: two timeouts raise the count to 1 and then 2, and only the second
     * carries the retry field. Once handleAdViewedCount has marked the key active, timeouts only
     * report the existing count.
     */
    public final void handleAdTimeout(JSONObject adContext) {
        String adKey = adContext.optString(JsonKeys.AD_KEY, "");

        boolean isActive = false;
        // A key with no flag counts as inactive.
        if (activeFlags.get(adKey) != null) {
            isActive = activeFlags.get(adKey);
        }

        if (!isActive) {
            Integer currentRequests = requestCounts.get(adKey);
            if (currentRequests == null) {
                currentRequests = 0;
            }
            requestCounts.put(adKey, currentRequests + 1);
        }

        Integer currentRequests = requestCounts.get(adKey);
        if (currentRequests == null) {
            currentRequests = 0;
        }
        boolean hadMultipleRequests = currentRequests > 1;
        if (hadMultipleRequests) {
            applyRetryCount(adContext);
        }

        applyDuration(adContext);
        // Unlike handleAdCached and handleAdViewedCount, this handler also fills in advertiser id
        // fields from the URLs.
        fillPackageInfo(adContext);
        postEvent(decodeTableString('\uc683', 570, 15).intern(), adContext);
    }

    public final void handleAdExpired(JSONObject adContext) {
        applyDuration(adContext);
        postEvent(decodeTableString('\ud7de', 585, 11).intern(), adContext);
    }

    /**
     * Posts without the close logic: no listener call, no duration, and lastShownTimes is left as
     * is.
     */
    public final void handleAdDismissed(JSONObject adContext) {
        postEvent(decodeTableString('\0', 596, 12).intern(), adContext);
    }

    public final void handleAdTapped(JSONObject adContext) {
        postEvent(decodeTableString('\u159f', 608, 9).intern(), adContext);
    }

    public final void handleAdResumed(JSONObject adContext) {
        postEvent(decodeTableString('\0', 617, 13).intern(), adContext);
    }

    /**
     * The only simple handler that calls fillAdvertiserId, so banner events can also be stored in
     * the offline store.
     */
    public final void handleAdBanner(JSONObject adContext) {
        fillAdvertiserId(adContext);
        postEvent(decodeTableString('\ubce8', 630, 11).intern(), adContext);
    }

    public final void handleAdInterstitial(JSONObject adContext) {
        postEvent(decodeTableString('\ua842', 641, 10).intern(), adContext);
    }

    public final void handleAdVideo(JSONObject adContext) {
        postEvent(decodeTableString('\0', 651, 11).intern(), adContext);
    }

    public final void handleAdNativeView(JSONObject adContext) {
        postEvent(decodeTableString('\u18f6', 662, 11).intern(), adContext);
    }

    public final void handleAdRewarded(JSONObject adContext) {
        postEvent(decodeTableString('\ue14e', 673, 11).intern(), adContext);
    }

    public final void handleAdLoadError(JSONObject adContext) {
        postEvent(decodeTableString('\u5733', 684, 10).intern(), adContext);
    }

    public final void handleAdStarted(JSONObject adContext) {
        postEvent(decodeTableString('\0', 694, 11).intern(), adContext);
    }

    public final void handleAdHeartbeat(JSONObject adContext) {
        postEvent(decodeTableString('\u1acc', 705, 15).intern(), adContext);
    }

    public final void handleAdCompleted(JSONObject adContext) {
        postEvent(decodeTableString('\ue885', 720, 13).intern(), adContext);
    }

    /**
     * Writes the current request count, or 0 when the key is missing, under a decoded field name.
     * Callers invoke it only when the count is above 1.
     */
    private void applyRetryCount(JSONObject adContext) {
        String adKey = adContext.optString(JsonKeys.AD_KEY, "");
        try {
            String recordKey = decodeTableString('\0', 756, 7).intern();
            Integer currentRequests = requestCounts.get(adKey);
            if (currentRequests == null) {
                currentRequests = 0;
            }
            adContext.put(recordKey, currentRequests);
        } catch (JSONException ex) {
            LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\0', 763, 30).intern() + ex.getLocalizedMessage());
        }
    }

    /**
     * Example: with sessionStartTime 10000 and TIMESTAMP 13500 the duration is 3500. An existing
     * DURATION is kept unchanged, and a missing AD_TYPE makes getInt throw, which is logged
     * without adding a duration.
     */
    private void applyDuration(JSONObject adContext) {
        try {
            if (adContext.has(JsonKeys.DURATION)) {
                return;
            }

            // 横幅、原生和外部广告不计算时长
            AdType type = AdType.fromInt(adContext.getInt(JsonKeys.AD_TYPE));
            boolean needsDuration = !(type == AdType.BANNER || type == AdType.NATIVE ||
                    type == AdType.NATIVE_HTML || type == AdType.EXTERNAL);

            if (!needsDuration) {
                return;
            }

            adContext.put(JsonKeys.DURATION, adContext.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - sessionStartTime);
        } catch (JSONException ex) {
            LogUtils.LogError(decodeTableString('\0', 69, 20).intern(), decodeTableString('\0', 793, 13).intern() + JsonKeys.DURATION + decodeTableString('\0', 806, 10).intern() + ex.getLocalizedMessage());
        }
    }

    /**
     * The same JSONObject is changed here and later handed to the runnable, so the dispatched
     * event includes the key cleanup and the expander data.
     */
    public final void postEvent(final String eventGuid, final JSONObject adContext) {
        // lastRefreshTime is set before the store loads, so postEvent calls coming from the load
        // callback see a recent time and do not start another reload.
        refreshStoreIfStale();

        // An empty AD_KEY is removed so that it is not sent as an empty field; a missing key also
        // counts as empty.
        boolean validEntry = !adContext.optString(JsonKeys.AD_KEY, "").equals("");

        if (!validEntry) {
            adContext.remove(JsonKeys.AD_KEY);
        }

        adContext.optBoolean(JsonKeys.EAGER_DISPLAY, false);
        adContext.remove(JsonKeys.EAGER_DISPLAY);
        synchronized (this) {
            // Expanders are asked in the order they were added. Each sees the context as changed
            // by the earlier ones, and a null result adds nothing.
            for (ConnectorEventExpander expander : expanders) {
                JSONObject extra = expander.getDataToExpand(eventGuid, adContext);
                if (extra != null) {
                    JsonStore.merge(adContext, extra);
                }
            }
        }
        Runnable stateSafeTask = new SafeRunnable() {
            @Override
            public void safeRun() {
                AdEventHandler.this.dispatchEvent(eventGuid, adContext);
            }
        };

        mainHandler.post(stateSafeTask);
    }
    // endregion

    // region Entry Refresh
    private static char[] charTable;

    /**
     * Set together with charTable by initStringTable; decodeTableString multiplies it by the
     * character index.
     */
    private static long xorKey;

    static {
        // Static initializers run in source order, so the table is built here before any handler
        // can decode a name. The keys declared below are assigned after this block.
        initStringTable();
    }

    // 解码延迟发送事件名所用的密钥
    private static long keyedStringKey = -490602814969888408L;

    // 解码离线存储回调事件名所用的密钥
    private static long callbackLongKey;

    /**
     * Used by decodeCallbackString together with callbackLongKey and callbackCharKey: all three
     * are XORed into every output character.
     */
    private static int callbackIntKey;

    private static char callbackCharKey = '\ud520';

    /**
     * Example: with the last reload at 100000, a call at 109000 returns, since 9000 <= 10000,
     * while a call at 111000 reloads. lastRefreshTime starts at 0, so the first call always
     * reloads.
     */
    private void refreshStoreIfStale() {
        if (System.currentTimeMillis() - lastRefreshTime <= refreshIntervalMs) {
            return;
        }

        // 重新发送离线存储中的事件
        lastRefreshTime = System.currentTimeMillis();

        ExpiringCache.LoadCallback loadCallback = new ExpiringCache.LoadCallback() {
            @Override
            public void onLoaded(Map<String, JSONObject> ads) {
                // Every loaded context is posted again under the same name from
                // decodeCallbackString, going through the full postEvent processing.
                for (JSONObject adContext : ads.values()) {
                    String eventCode = decodeCallbackString("", '\u82ae', "\0\0\0\0", "", -1549660187);
                    AdEventHandler.this.postEvent(eventCode.intern(), adContext);
                }
            }
        };

        offlineStore.load(loadCallback);
    }

    private static String decodeKeyedString(String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // After CharCipher.transform, the first four characters act only as a key stream. Each
        // later character i is XORed with character i % 4 and with (i - 4) times keyedStringKey,
        // and only the characters from index 4 on are returned.
        char[] decoded = CharCipher.transform(keyedStringKey, chars);
        // 前4个字符是密钥流，之后的字符与其异或
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * keyedStringKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    private static String decodeCallbackString(String data, char key, String counterSeed, String stateSeed, int counterOffset) {
        char[] stateChars = stateSeed.toCharArray();
        char[] counterChars = counterSeed.toCharArray();
        char[] dataChars = data.toCharArray();

        // The seeds are copied into new arrays before they are changed. The key is folded into the
        // first state character and counterOffset into the third counter character.
        stateChars[0] = (char) (key ^ stateChars[0]);
        counterChars[2] += (char) counterOffset;

        char[] result = new char[dataChars.length];
        for (int i = 0; i < dataChars.length; i++) {
            // CharMixer.mix updates the state for each position before the output character is
            // taken from state slot (i + 3) % 4.
            CharMixer.mix(stateChars, counterChars, i);
            result[i] = (char) (dataChars[i] ^ stateChars[(i + 3) % 4] ^ callbackLongKey ^ callbackIntKey ^ callbackCharKey);
        }
        return new String(result);
    }
    // endregion

    // 从字符表中按偏移和长度解码字符串
    private static String decodeTableString(char key, int offset, int length) {
        // Character i is charTable[offset + i] XOR i times xorKey XOR key, narrowed to a char. For
        // example, offset 69 and length 20 read table entries 69 to 88, and offset + length must
        // not exceed 816.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (charTable[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Package-private, so other code in the package can rebuild the table. The literal is read as
     * ISO-8859-1 bytes, and each pair of bytes forms one big-endian char, which is ByteBuffer's
     * default, so 816 chars take 1632 bytes.
     */
    static void initStringTable() {
        try {
            char[] table = new char[816];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 816);
            charTable = table;
            xorKey = 4913360132234238811L;
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged through sneakyThrow, so class initialization fails
            // with the original throwable rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked throwable leaves without being declared.
     * The RuntimeException return type only lets callers write throw; the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
