/*
 * A connector's services, grouped by their signatures: getters for the connector, context and
 * agent; sending and registering events; scheduling SafeRunnable tasks on the main and connector
 * threads; lookups in the remote config; replacing view and media-player listeners; object reads
 * through FieldDefinition; and activity lifecycle hooks. No implementation is shown here, so each
 * member's behavior depends on the implementing class.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.CallbackSafeRunnable;
import com.dralatec.traceback.ConnectorEventExpander;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.FieldDefinition;
import com.dralatec.traceback.FrameListener;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.JsCallback;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What a connector (BaseAdsConnector) offers the code of its network besides its ad handlers
 * (IConnectorAdListener): access to its connector and the agent, events, threads, remote config lookups, listener replacement, and the
 * activity lifecycle callbacks it receives. setupListeners and register are called once from the
 * constructor, destroy when the connector is dropped.
 */
public interface IConnectorCallbacks {

    DralatecConnector getConnector();

    Context getContext();

    IAgent getAgent();

    void addEventExpander(ConnectorEventExpander expander);

    void setupFrameListener(FrameListener frameListener);

    void removeFrameListener(FrameListener frameListener);

    JSONObject getCurrentJson();

    void setCurrentJson(JSONObject json);

    void sendEvent(String eventName, JSONObject customParams);

    void registerForEvent(String eventName, LocalEvent localEvent);

    void registerForEventOnMainThread(String eventName, LocalEvent localEvent);

    void onCallbackReceived(CallbackSafeRunnable runnable);

    /**
     * This overload adds the isPlayBack flag to the one-argument form above.
     */
    void onCallbackReceived(CallbackSafeRunnable runnable, boolean isPlayBack);

    /**
     * Scheduling comes in run, post and delayed-post forms for each of the two threads, all taking
     * a SafeRunnable; the delayed forms also take a delay in milliseconds.
     */
    void runOnMainThread(SafeRunnable runnable);

    void postOnMainThread(SafeRunnable runnable);

    void postDeplayedOnMainThread(SafeRunnable runnable, long delayMillis);

    void postDelayedOnMainThread(SafeRunnable runnable, long delayMillis);

    void runOnConnectorThread(SafeRunnable runnable);

    void postOnConnectorThread(SafeRunnable runnable);

    void postDelayedOnConnectorThread(SafeRunnable runnable, long delayMillis);

    String getWebViewJs();

    void callUtilsJsFunction(JsCallback callback, String functionName, Object... args);

    /**
     * The config lookups cover three sections, regex, query params and keys, and each section has
     * a getter for the whole JSONObject and one for the JSONArray under a given key.
     */
    JSONObject getRemoteConfig();

    JSONObject getConfigRegexJson();

    JSONArray getConfigRegexArray(String key);

    JSONObject getConfigQueryParamsJson();

    JSONArray getConfigQueryParamArray(String key);

    JSONObject getConfigKeysJson();

    JSONArray getConfigKeyArray(String key);

    /**
     * These four helpers take a key that picks an array and apply it to a JSON object, an input
     * string or a URL.
     */
    String getFirstValueForArrayKey(JSONObject json, String key);

    String getFirstMatchForRegexArrayKey(String input, String key);

    boolean matchesOneFromRegexJson(String input, String key);

    String getFirstQueryParamForArrayKey(String url, String key);

    /**
     * Each replace method targets either a View or a MediaPlayer and takes a listener of the
     * matching Android interface; getMediaPlayer supplies the player of a VideoView for the
     * player-based forms.
     */
    void replaceOnClickListener(View v, View.OnClickListener listener);

    void replaceOnTouchListener(View v, View.OnTouchListener listener);

    void replaceOnMediaCompletionListener(View v, MediaPlayer.OnCompletionListener listener);

    void replaceOnMediaCompletionListener(MediaPlayer mediaPlayer, MediaPlayer.OnCompletionListener listener);

    void replaceOnMediaPreparedListener(View v, MediaPlayer.OnPreparedListener listener);

    void replaceOnMediaPreparedListener(MediaPlayer mediaPlayer, MediaPlayer.OnPreparedListener listener);

    void replaceOnMediaInfoListener(MediaPlayer mediaPlayer, MediaPlayer.OnInfoListener listener);

    MediaPlayer getMediaPlayer(VideoView videoView);

    <T> T getObject(Class objClass, FieldDefinition field);

    <T> T getObject(Class objClass, FieldDefinition field, T defaultVal);

    <T> T getObject(Class nameSpace, Object obj, FieldDefinition field);

    <T> T getObject(Class nameSpace, Object obj, FieldDefinition field, T defaultVal);

    /**
     * The seven onActivity methods below match the signatures of Android's
     * Application.ActivityLifecycleCallbacks; these two foreground and background hooks also
     * receive the Activity involved.
     */
    void onAppSentToBackground(Activity activity);

    void onAppReturnedToForeground(Activity activity);

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);

    void setupListeners();

    void register();

    void destroy();
}
