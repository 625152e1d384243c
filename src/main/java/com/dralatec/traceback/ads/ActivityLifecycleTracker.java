package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleTracker extends ActivityLifecycleListener {

    private AdsConnectorListener owner;
    private List        classNames;

    ActivityLifecycleTracker(AdsConnectorListener adListener, List<String> list) {
        super();
        owner = adListener;
        classNames = list;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (isTracked(activity)) {
            String str = decodeString('\u3c01', 46, 17).intern();
            List arrayList = Arrays.asList(new Object[]{activity, bundle});
            dispatchEvent(str, true, arrayList);
            owner.runOnConnectorThread(new ActivityLifecycleTask(this, str, arrayList));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (isTracked(activity)) {
            String str = decodeString('\u5870', 63, 17).intern();
            List singletonList = Collections.singletonList(activity);
            dispatchEvent(str, true, singletonList);
            owner.runOnConnectorThread(new ActivityLifecycleTask(this, str, singletonList));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (isTracked(activity)) {
            String str = decodeString('\ua888', 80, 17).intern();
            List singletonList = Collections.singletonList(activity);
            dispatchEvent(str, true, singletonList);
            owner.runOnConnectorThread(new ActivityLifecycleTask(this, str, singletonList));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (isTracked(activity)) {
            String str = decodeString('\0', 97, 16).intern();
            List singletonList = Collections.singletonList(activity);
            dispatchEvent(str, true, singletonList);
            owner.runOnConnectorThread(new ActivityLifecycleTask(this, str, singletonList));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (isTracked(activity)) {
            String str = decodeString('\u0f21', 113, 17).intern();
            List singletonList = Collections.singletonList(activity);
            dispatchEvent(str, true, singletonList);
            owner.runOnConnectorThread(new ActivityLifecycleTask(this, str, singletonList));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (isTracked(activity)) {
            String str = decodeString('\0', 130, 27).intern();
            List asList = Arrays.asList(new Object[]{activity, bundle});
            dispatchEvent(str, true, asList);
            owner.runOnConnectorThread(new ActivityLifecycleTask(this, str, asList));
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (isTracked(activity)) {
            String str = decodeString('\u17fe', 157, 19).intern();
            List singletonList = Collections.singletonList(activity);
            dispatchEvent(str, true, singletonList);
            owner.runOnConnectorThread(new ActivityLifecycleTask(this, str, singletonList));
        }
    }

    @Override
    public final void onAppReturnedToForeground(Activity activity) {
        String str = decodeString('\u9814', 21, 25).intern();
        List singletonList = Collections.singletonList(activity);
        dispatchEvent(str, true, singletonList);
        owner.runOnConnectorThread(new ActivityLifecycleTask(this, str, singletonList));
    }

    @Override
    public final void onAppSentToBackground(Activity activity) {
        String str = decodeString('\0', 0, 21).intern();
        List singletonList = Collections.singletonList(activity);
        dispatchEvent(str, true, singletonList);
        owner.runOnConnectorThread(new ActivityLifecycleTask(this, str, singletonList));
    }

    final void dispatchEvent(String eventName, boolean enabled, List<Object> list) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString('\uc3c9', 176, 18).intern());
        stringBuilder.append(eventName);
        owner.dispatchEvent(stringBuilder.toString(), enabled, false, list);
    }

    private boolean isTracked(Activity activity) {
        return this.classNames.isEmpty() || this.classNames.contains(activity.getClass().getName());
    }

    private static String decodeString(char keyChar, int startIndex, int length) {
        char[] decodedChars = new char[length];
        for (int i = 0; i < decodedChars.length; i ++) {
            decodedChars[i] = (char) (int) (charTable[startIndex + i] ^ i * keySeed ^ keyChar);
        }
        return new String(decodedChars);
    }
private static long keySeed = -5799885318610610425L;
    private static char[] charTable = new char[0];
}
