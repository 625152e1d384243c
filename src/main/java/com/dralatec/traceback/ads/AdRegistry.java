/*
 * Keeps three registries of ad tracking holders: activity ads, window-view ads and view ads, each
 * a map keyed by a string joined from fields of the ad's JSON description. Every add method posts
 * its work to the UI thread through UiThread.runOnUiThread. There it creates a holder the first
 * time a key is seen, or updates the existing one, and then attaches the given listener. Each
 * clear method copies the map's holders, empties the map, then detaches every copied holder from
 * whatever tracks it. Filtered and unfiltered view ads share one map, so the same key from either
 * method reaches the same ScrollTracker.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IActivityAdListener;
import com.dralatec.traceback.IViewAdListener;
import com.dralatec.traceback.IWindowViewAdListener;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.ViewFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdRegistry {

    /**
     * Activity ad holders by key; clearActivityAds hands each one to ActivityAdManager.remove.
     */
    private Map<String, ActivityAdHolder> activityAds = new HashMap<String, ActivityAdHolder>();
    private Map<String, WindowViewAdHolder> windowViewAds = new HashMap<String, WindowViewAdHolder>();
    /**
     * Package-visible map shared by addFilteredViewAdListener and addViewAdListener; clearViewAds
     * calls stop on each tracker.
     */
    Map<String, ScrollTracker> viewAds = new HashMap<String, ScrollTracker>();

    public void addActivityAdListener(final JSONObject adData, final IActivityAdListener listener, final ActivityLifecycleListener lifecycleListener) {
        UiThread.runOnUiThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Ads are keyed by a combination of fields from their JSON description
                String key = adData.optString(decodeString("").intern()) + decodeString("").intern() + adData.optString(decodeString("").intern()) +
                        adData.optString(decodeString("").intern()) + adData.optString(decodeString("").intern());

                // A repeated key reuses the stored holder and refreshes it with the new JSON, so
                // one key maps to at most one holder and the latest call's listeners are set on
                // it.
                ActivityAdHolder existingHolder = activityAds.get(key);
                if (existingHolder == null) {
                    existingHolder = new ActivityAdHolder(adData);
                    activityAds.put(key, existingHolder);
                } else {
                    existingHolder.update(adData);
                }
                existingHolder.setListener(listener);
                existingHolder.setLifecycleListener(lifecycleListener);
            }
        });
    }

    public void clearActivityAds() {
        UiThread.runOnUiThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // The values are copied before clearing, so the map is already empty while each
                // old holder is passed to remove.
                final List<ActivityAdHolder> oldValues = new ArrayList<ActivityAdHolder>(activityAds.values());
                activityAds.clear();

                for (ActivityAdHolder holder : oldValues) {
                    ActivityAdManager.getInstance().remove(holder);
                }
            }
        });
    }


    public void addWindowViewAdListener(final JSONObject adData, final IWindowViewAdListener listener) {
        UiThread.runOnUiThread(new SafeRunnable() {
             @Override
             public void safeRun() {
                 // Built the same way as the activity ad key, but stored in a separate map, so
                 // equal keys in the two maps do not interfere.
                 String key = adData.optString(decodeString("").intern()) + decodeString("").intern() + adData.optString(decodeString("").intern()) +
                         adData.optString(decodeString("").intern()) + adData.optString(decodeString("").intern());

                 WindowViewAdHolder existingHolder = windowViewAds.get(key);
                 if (existingHolder == null) {
                     existingHolder = new WindowViewAdHolder(adData);
                     windowViewAds.put(key, existingHolder);
                 } else {
                     existingHolder.update(adData);
                 }

                 existingHolder.setListener(listener);
             }
         });
    }

    public void clearWindowViewAds() {
        UiThread.runOnUiThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                // Copy taken so the map can be emptied first; each old holder is then removed as a
                // LayoutWatcher listener.
                final List<WindowViewAdHolder> oldValues = new ArrayList<WindowViewAdHolder>(windowViewAds.values());
                windowViewAds.clear();

                for (WindowViewAdHolder holder : oldValues) {
                    LayoutWatcher.getInstance().removeListener(holder);
                }
            }
        });
    }

    public void addFilteredViewAdListener(final JSONObject adData, final IViewAdListener listener, final ViewFilter filter) {
        UiThread.runOnUiThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                final String key = adData.optString(decodeString("").intern()) + decodeString("").intern() + adData.optString(decodeString("").intern()) +
                        adData.optString(decodeString("").intern()) + adData.optString(decodeString("").intern());

                ScrollTracker existingHolder = viewAds.get(key);
                if (existingHolder == null) {
                    // The filter is kept with the tracker; a later call with the same key passes
                    // its own filter to update.
                    existingHolder = new ScrollTracker(adData, filter);
                    viewAds.put(key, existingHolder);
                } else {
                    existingHolder.update(adData, filter);
                }

                existingHolder.setListener(listener);
            }
        });
    }

    public void clearViewAds() {
        UiThread.runOnUiThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                // Trackers are stopped only after the map is cleared, working from the copy.
                final List<ScrollTracker> oldValues = new ArrayList<ScrollTracker>(viewAds.values());
                viewAds.clear();

                for (ScrollTracker holder : oldValues) {
                    holder.stop();
                }
            }
        });
    }

    public void addViewAdListener(final JSONObject adData, final IViewAdListener listener) {
        UiThread.runOnUiThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                final String key = adData.optString(decodeString("").intern()) + decodeString("").intern() + adData.optString(decodeString("").intern()) +
                        adData.optString(decodeString("").intern()) + adData.optString(decodeString("").intern());

                ScrollTracker existingHolder = viewAds.get(key);
                if (existingHolder == null) {
                    // No filter is passed here, and update also receives null, even for a tracker
                    // first made by addFilteredViewAdListener.
                    existingHolder = new ScrollTracker(adData, null);
                    viewAds.put(key, existingHolder);
                } else {
                    existingHolder.update(adData, null);
                }

                existingHolder.setListener(listener);
            }
        });
    }

    static int index = 1;

    static int slot;

    /**
     * 64-bit key given to CharShuffle.shuffleChars and mixed into every decoded char.
     */
    private static long decodeKey = 2318625806902502048L;

    // Decodes an encoded string constant; the first four decoded chars act as the key
    static String decodeString(String value)
    {
        // A null input gives a null array, which goes straight to shuffleChars.
        char[] chars = (char[]) (value == null ? value : value.toCharArray());
        chars = CharShuffle.shuffleChars (decodeKey, chars);
        // The first four shuffled chars serve as the key. Each later char is XORed with key char i
        // % 4 and with (i - 4) * decodeKey cut to its low 16 bits by the char cast. For example,
        // at i = 5 it is XORed with chars[1] and the low 16 bits of decodeKey itself.
        for (int i = 4; !(i >= chars.length); i ++)
        {
            int j = i % 4;
            index = (slot + 79) % 128;
            chars[i] = (char) (chars [i] ^ chars [j] ^ ((i - 4) * decodeKey));
        }
        // Only the chars after the four key chars are returned, so the result is four chars
        // shorter than the input.
        return new String (chars, 4, chars.length - 4);
    }

}
