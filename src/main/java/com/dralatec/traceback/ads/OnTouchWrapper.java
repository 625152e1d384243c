package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * A wrapper class around {@link View.OnTouchListener}. It allows us to run our own code
 * before calling the original (delegated) listener.
 */
public final class OnTouchWrapper extends ValueHolder<View.OnTouchListener>
        implements View.OnTouchListener {

   /**
    * Touch callback.
    */
   public interface OnTouchCallback {
      boolean handleTouch(OnTouchWrapper wrapper, View view, MotionEvent event);
   }

   /**
    * Constructor.
    *
    * @param value    the touch listener
    * @param callback the custom touch callback
    */
   public OnTouchWrapper(View.OnTouchListener value, OnTouchCallback callback) {
      super(value);
      mCallback = callback;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      try {
         mCallback.handleTouch(this, view, event);
      } catch (Throwable throwable) {
         ErrorReporter.logTrace(decode("").intern(), decode("").intern(), throwable, false);
      }

      if (getListener() != null) {
         return getListener().onTouch(view, event);
      }

      return false;
   }

   private OnTouchCallback mCallback;

   private static char keyA = '\uf498';
   private static char keyB = '\u69d9';
   private static char keyC = '\u7644';
   private static char keyD = '\u777e';

   private static String decode(String s) {
      char[] localBefore = s != null ? s.toCharArray() : null;
      char[] localChar = new char[localBefore.length];
      char[] arrchar2 = new char[2];
      // characters are decoded in pairs
      for (int i = 0; i < localBefore.length; i += 2) {
         arrchar2[0] = localBefore[i];
         arrchar2[1] = localBefore[i + 1];
         TransformString.transform(arrchar2, keyA, keyD, keyB, keyC);
         localChar[i] = arrchar2[0];
         localChar[i + 1] = arrchar2[1];
      }

      // the first decoded character holds the length of the result
      return new String(localChar, 1, localChar[0]);
   }

}
