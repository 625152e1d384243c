/*
 * Runs in the background and, when a stored referrer string exists, reports it through a
 * ReferrerCallback and then clears it. It builds a map holding the raw referrer under one key plus
 * the pairs from ReferrerHandler.readReferrerParams, then calls onResult.
 * ReferrerHandler.clearReferrer runs only after onResult returns, so a callback that throws leaves
 * the referrer stored.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;
import java.util.Map;

final class ReferrerReportTask extends SafeRunnable {
   private static int mask;
   // Control-flow state counters updated on every call.
   private static int flowState = 1;
   private static int flowCounter;
   private static char offset = '\u4466';
   private static long seed;
   private ReferrerHandler handler;
   private String referrer;
   private ReferrerCallback callback;
   private Context context;

   ReferrerReportTask(ReferrerHandler handler, String referrer, ReferrerCallback callback, Context context) {
      this.handler = handler;
      this.referrer = referrer;
      this.callback = callback;
      this.context = context;
   }

   @Override
   public final void safeRun() {
      int step = flowCounter + 97;
      flowState = step % 128;
      if((step % 2 == 0 ? 92 : 51) != 92) {
         // With no stored referrer there is nothing to report, and the callback is not invoked.
         if(referrer == null) {
            return;
         }
      } else {
         String value = referrer;
         ((ReferrerReportTask)null).baseHashCode();
         if(value == null) {
            return;
         }
      }

      // The raw referrer is put in first, so a parsed pair with the same key overwrites it during
      // putAll.
      Map<String, String> params = new HashMap<>();
      params.put(decode("", '\0', "\0\0\0\0", "", 0).intern(), referrer);
      params.putAll(ReferrerHandler.readReferrerParams(referrer));
      callback.onResult(decode("", '\ue04b', "\0\0\0\0", "", 0).intern(), params, null);
      // Stores null as the referrer, so a later fetch hands this task null and it returns at the
      // null check.
      ReferrerHandler.clearReferrer(context);
      int next = flowState + 101;
      flowCounter = next % 128;
      int parity = next % 2;
   }

   // Decodes a string constant stored in encoded form.
   private static String decode(String encoded, char stateMask, String key, String state, int keyOffset) {
      Object stateSource = state;
      if(state != null) {
         stateSource = state.toCharArray();
         int step = flowState + 63;
         flowCounter = step % 128;
         int parity = step % 2;
      }

      char[] stateChars = (char[])stateSource;
      char[] keyChars = key != null ? key.toCharArray() : null;
      char[] input = encoded != null ? encoded.toCharArray() : null;
      // Works on copies, so state and key must be non-null or these clone calls throw.
      char[] workState = (char[])stateChars.clone();
      char[] workKey = (char[])keyChars.clone();
      int index = 0;
      workState[0] = (char)(stateMask ^ workState[0]);
      workKey[2] += (char)keyOffset;
      int length = input.length;
      char[] output = new char[length];

      // Each output char is the input char combined with the working state, which CharMixer.mix
      // advances for that index before the char is produced.
      while(index < length) {
         int step = flowState + 71;
         flowCounter = step % 128;
         if(step % 2 != 0) {
            CharMixer.mix(workState, workKey, index);
            output[index] = (char)(int)(((input[index] ^ workState[index >>> 3 >>> 2]) + seed & mask) + offset);
            index += 0;
            continue;
         }

         CharMixer.mix(workState, workKey, index);
         output[index] = (char)(int)(input[index] ^ workState[(index + 3) % 4] ^ seed ^ mask ^ offset);
         ++index;
      }

      return new String(output);
   }

   private int baseHashCode() {
      return super.hashCode();
   }
}
