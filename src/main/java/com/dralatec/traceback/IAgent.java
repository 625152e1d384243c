/*
 * Groups the services connectors draw on. There is a Handler for connector work and the ad event
 * sender, and error reporting. There are JSON copying and key, regex and query-parameter lookups,
 * and reflection helpers driven by field and method definitions. There are the time, last touch
 * and current activity. Finally, there are hooks that swap view, touch and MediaPlayer listeners
 * and watch frames.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.ads.AdEventHandler;
import com.dralatec.traceback.ads.CompletionListenerWrapper;
import com.dralatec.traceback.ads.OnInfoWrapper;
import com.dralatec.traceback.ads.TraceConfig;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The services the library's core gives to connectors and bridges.
 */
public interface IAgent {

    Handler getConnectorHandler();

    AdEventHandler getAdEventSender();

    void sendErrorForIntegration(String tag, String message, String integration, Throwable t);

    /**
     * This overload takes a hash in place of the integration name, plus extra JSON data for the
     * report.
     */
    void sendErrorForIntegration(String tag, String message, String hash, Throwable t, JSONObject data);

    JSONObject copyJSONObject(JSONObject json);

    JSONObject copyJSONObject(JSONObject json, boolean filterVirtualAppField);

    void copyJSONEntries(JSONObject dest, JSONObject src);

    String getFirstKey(JSONObject json, JSONArray keys);

    String getFirstRegexMatch(String input, JSONArray regexes);

    boolean matchesOne(String input, JSONArray regexes);

    String getFirstQueryParam(String url, JSONArray params);

    String getFirstString(Class clazz, String name);

    Field getFirstFieldOfType(Class clazz, Class type);

    FieldDefinitionBuilder createFieldDefBuilder();

    MethodDefinitionBuilder createMethodDefBuilder();

    /**
     * getObject takes a defaultVal of the same type T it returns, so callers get a typed result
     * without a cast.
     */
    List<Field> getFields(Class clazz, FieldDefinition definition);

    <T> T getObject(Class nameSpace, Object obj, FieldDefinition field, T defaultVal);

    <T> ObjectField<T> createField(Object obj, TraceConfig config);

    long currentTimeInMilis();

    JSONObject getLastTouch();

    Activity getCurrentActivity();

    /**
     * Turns a VideoView into its MediaPlayer, which the MediaPlayer overloads of the replace and
     * set calls below accept.
     */
    MediaPlayer getMediaPlayer(VideoView videoView);

    void setupFrameListener(FrameListener frameListener);

    void removeFrameListener(FrameListener frameListener);

    void replaceOnClickListener(View view, View.OnClickListener listener);

    void replaceOnTouchListener(View view, View.OnTouchListener listener);

    /**
     * Completion and prepared listeners can be replaced from a View or from a MediaPlayer; the
     * info listener only from a MediaPlayer.
     */
    void replaceOnMediaCompletionListener(View view, MediaPlayer.OnCompletionListener listener);

    void replaceOnMediaCompletionListener(MediaPlayer mediaPlayer, MediaPlayer.OnCompletionListener listener);

    void replaceOnMediaPreparedListener(View view, MediaPlayer.OnPreparedListener listener);

    void replaceOnMediaPreparedListener(MediaPlayer mediaPlayer, MediaPlayer.OnPreparedListener listener);

    void replaceOnMediaInfoListener(MediaPlayer mediaPlayer, MediaPlayer.OnInfoListener listener);

    void setErrorHandler(MediaPlayer player, OnInfoWrapper.OnInfoCallback callback);

    void setPreparedHandler(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback);
}
