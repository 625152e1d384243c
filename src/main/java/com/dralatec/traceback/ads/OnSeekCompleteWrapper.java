/*
 * Wraps a MediaPlayer seek-complete listener so that a supplied callback runs first and the
 * wrapped listener, if any, then gets the same event. Any Throwable from the callback is caught
 * and passed to ErrorReporter.logTrace with two strings built by decode, so a failing callback
 * never stops the wrapped listener from running.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * A wrapper class around MediaPlayer.OnSeekCompleteListener. It allows us to run our own
 * code before calling the original listener.
 */
public final class OnSeekCompleteWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener>
        implements MediaPlayer.OnSeekCompleteListener {

   /**
    * Video player callback.
    */
   public interface OnSeekCompleteCallback {
      void handleSeekComplete(OnSeekCompleteWrapper wrapper, MediaPlayer player);
   }

   /**
    * Constructor.
    *
    * @param value    the video player listener
    * @param callback the custom video player callback
    */
   public OnSeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener value,
                                OnSeekCompleteCallback callback) {
      super(value);
      mCallback = callback;
   }

   @Override
   public final void onSeekComplete(MediaPlayer mp) {
      try {
         // The callback receives this wrapper, so it can reach the wrapped listener through
         // getListener.
         mCallback.handleSeekComplete(this, mp);
      } catch (Throwable throwable) {
         ErrorReporter.logTrace(decode(-1983236779, (short) 0, 1049080750, -50, (byte) 0).intern(),
                 decode(-1983236741, (short) 0, 1049080736, -50, (byte) 0).intern(), throwable, false);
      }

      // The wrapped listener may be null; the event then ends after the callback.
      if (getListener() != null) {
         getListener().onSeekComplete(mp);
      }
   }

   private static byte pya[] = {};

   private OnSeekCompleteCallback mCallback;

   private static int len1 = 49;
   private static int len2 = -1049080667;
   private static short pyb[];
   private static int len3 = 1983236779;

   /**
    * Builds the string from a first character, first plus len2, then adds each later character as
    * the previous one plus a table step XORed with mask, reading steps backwards from posi; pya is
    * used when non-null, otherwise pyb.
    */
   private static String decode(int index, short delta, int first, int count, byte mask) {

      StringBuilder sb = new StringBuilder();
      count = count + len1;
      // a count of -1 means the real length is read from the table
      boolean fromTable = count == -1;
      if (fromTable) {
         if (pya != null) {
            count = (byte) (pya[len3 + index] + len1);
         } else {
            count = (short) (pyb[len3 + index] + len1);
         }
      }

      // A count of zero or less returns an empty string.
      if (count > 0) {
         int posi = index + count - 2 + len3;
         if (fromTable) {
            // When the length entry sits at len3 plus index, this shift makes the count-1 backward
            // reads end just after that entry instead of on it.
            posi += 1;
         }

         char current = (char) (first + len2);
         sb.append(current);

         for (int ii = 1; ii < count; ii++) {
            short step;
            if (pya != null) {
               step = (byte) (pya[posi] + delta);
            } else {
               step = (short) (pyb[posi] + delta);
            }
            posi--;
            // Because current is a char, the compound add wraps modulo 65536.
            current += step ^ mask;
            sb.append(current);
         }
      }
      return sb.toString();
   }
}
