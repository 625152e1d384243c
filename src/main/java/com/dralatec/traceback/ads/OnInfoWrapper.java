package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * A wrapper class around MediaPlayer.OnInfoListener. It allows us to run our own
 * code before calling the original listener.
 */
public final class OnInfoWrapper extends ValueHolder<MediaPlayer.OnInfoListener>
        implements MediaPlayer.OnInfoListener {

   /**
    * Video player callback.
    */
   public interface OnInfoCallback {
      boolean handleInfo(OnInfoWrapper wrapper, MediaPlayer mp, int what, int extra);
   }

   /**
    * Constructor.
    *
    * @param value    the video player listener
    * @param callback the custom video player callback
    */
   public OnInfoWrapper(MediaPlayer.OnInfoListener value, OnInfoCallback callback) {
      super(value);
      mCallback = callback;
   }

   @Override
   public final boolean onInfo(MediaPlayer mp, int what, int extra) {
      try {
         mCallback.handleInfo(this, mp, what, extra);
      } catch (Throwable throwable) {
         ErrorReporter.logTrace(decode("", 30, true, 240, 11).intern(),
                 decode("", 27, true, 241, 18).intern(), throwable, false);
      }

      if (getListener() != null) {
         return getListener().onInfo(mp, what, extra);
      }

      return false;
   }

   private static int bias = 146;
   private OnInfoCallback mCallback;

   private static String decode(String encoded, int length, boolean reverse, int offset, int rotation) {
      char[] tarr1 = encoded != null ? encoded.toCharArray() : null;

      char[] tarr2 = new char[length];

      for (int i = 0; i < length; i++) {
         tarr2[i] = (char) (tarr1[i] + offset);
         tarr2[i] -= bias;
      }

      // rotate the characters left by the given amount
      if (rotation > 0) {
         char[] tarr3 = new char[length];
         System.arraycopy(tarr2, 0, tarr3, 0, length);
         int split = length - rotation;
         System.arraycopy(tarr3, 0, tarr2, split, rotation);
         System.arraycopy(tarr3, rotation, tarr2, 0, split);
      }

      if (reverse) {
         tarr1 = new char[length];

         for (int i = 0; i < length; i += 1) {
            tarr1[i] = tarr2[length - i - 1];
         }

         tarr2 = tarr1;
      }

      return new String(tarr2);

   }
}
