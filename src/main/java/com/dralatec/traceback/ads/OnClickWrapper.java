package com.dralatec.traceback.ads;

import android.view.View;

/**
 * A wrapper class around {@link View.OnClickListener}. It allows us to run our own code
 * before calling the original (delegated) listener.
 */
public final class OnClickWrapper extends ValueHolder<View.OnClickListener>
        implements View.OnClickListener {

   /**
    * Click callback.
    */
   public interface OnClickCallback {
      void handleClick(OnClickWrapper wrapper, View view);
   }

   /**
    * Constructor.
    *
    * @param value    the click listener
    * @param callback the custom click callback
    */
   public OnClickWrapper(View.OnClickListener value, OnClickCallback callback) {
      super(value);
      mCallback = callback;
   }

   @Override
   public final void onClick(View view) {
      try {
         mCallback.handleClick(this, view);
      } catch (Throwable throwable) {
         ErrorReporter.logTrace(decode("").intern(), decode("").intern(), throwable, false);
      }

      if (getListener() != null) {
         getListener().onClick(view);
      }
   }

   private OnClickCallback mCallback;
   private static long key = 2873641124378337622L;

   private static String decode(String encoded) {
      char[] tarr1 = encoded != null ? encoded.toCharArray() : null;
      // the first character is the per-position multiplier
      char[] tarr2 = new char[tarr1.length - 1];
      for (int i=1; i < tarr1.length; i++) {
         char temp = (char) (tarr1[0] * i);
         temp = (char) (temp ^ key);
         tarr2[i-1]= (char) (tarr1[i] ^ temp);
      }
      return new String(tarr2);
   }
}
