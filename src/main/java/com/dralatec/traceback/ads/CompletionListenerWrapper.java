package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * A wrapper class around MediaPlayer.OnCompletionListener. It allows us to run our own
 * code before calling the original listener.
 */
public final class CompletionListenerWrapper extends ValueHolder<MediaPlayer.OnCompletionListener>
        implements MediaPlayer.OnCompletionListener {

   /**
    * Video player callback.
    */
   public interface CompletionCallback {
      void onPlayerCompleted(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer);
   }

   private CompletionCallback mCallback;

   /**
    * Constructor.
    *
    * @param value    the video player listener
    * @param callback the custom video player callback
    */
   public CompletionListenerWrapper(MediaPlayer.OnCompletionListener value, CompletionCallback callback) {
      super(value);
      mCallback = callback;
   }

   @Override
   public final void onCompletion(MediaPlayer mp) {
      try {
         mCallback.onPlayerCompleted(this, mp);
      } catch (Throwable throwable) {
         ErrorReporter.logTrace(CompletionListenerWrapper.class.getName(), String.valueOf(throwable), throwable, false);
      }

      if (getListener() != null) {
         getListener().onCompletion(mp);
      }
   }
}
