package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * A wrapper class around MediaPlayer.OnPreparedListener. It allows us to run our own
 * code before calling the original listener.
 */
public final class OnPreparedWrapper extends ValueHolder<MediaPlayer.OnPreparedListener>
        implements MediaPlayer.OnPreparedListener {

   /**
    * Video player callback.
    */
   public interface OnPreparedCallback {
      void handlePrepared(OnPreparedWrapper wrapper, MediaPlayer player);
   }

   /**
    * Constructor.
    *
    * @param value    the video player listener
    * @param callback the custom video player callback
    */
   public OnPreparedWrapper(MediaPlayer.OnPreparedListener value, OnPreparedCallback callback) {
      super(value);
      mCallback = callback;
   }

   @Override
   public final void onPrepared(MediaPlayer mp) {
      try {
         mCallback.handlePrepared(this, mp);
      } catch (Throwable throwable) {
         ErrorReporter.logTrace(decode("", '\0', "\0\0\0\0", "", 0).intern(),
                 decode("", '\u3987', "\0\0\0\0", "", -936406045).intern(), throwable, false);
      }

      if (getListener() != null) {
         getListener().onPrepared(mp);
      }
   }

   private OnPreparedCallback mCallback;
   private static char xorChar = '\u4566';
   private static int xorInt = 0;
   private static long xorLong = 0;

   private static String decode(String encoded, char keyXor, String mixSource, String keySource, int mixShift) {
      char[] arr1 = keySource != null ? keySource.toCharArray() : null;
      char[] arr3 = mixSource != null ? mixSource.toCharArray() : null;
      char[] arr4 = encoded != null ? encoded.toCharArray() : null;
      char[] keyChars = arr1.clone();
      char[] mixChars = arr3.clone();
      keyChars[0] = (char) (keyXor ^ keyChars[0]);
      mixChars[2] += (char) mixShift;
      int arr4len = arr4.length;
      char[] tarr = new char[arr4len];
      for (int offsetCounter = 0; offsetCounter < arr4len; offsetCounter++) {
         // the key is advanced for every decoded character
         CharMixer.mix(keyChars, mixChars, offsetCounter);
         tarr[offsetCounter] = (char) (int) (arr4[offsetCounter] ^ keyChars[(offsetCounter + 3) % 4]
                 ^ xorLong ^ xorInt ^ xorChar);
      }

      return new String(tarr);
   }
}
