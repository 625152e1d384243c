package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.LogUtils;

import java.util.HashMap;
import java.util.Map;

public final class ReferrerHandler implements ReferrerSource {
   // Control-flow state counters updated on every call.
   static int flowCounter;
   private static char gridWidth = '\u0006';
   static int flowState = 1;
   private static char[] alphabet = {};

   static Map<String, String> readReferrerParams(String referrer) {
      int step = flowState + 73;
      flowCounter = step % 128;
      int parity = step % 2;
      Map<String, String> params = parseReferrer(referrer);
      int next = flowCounter + 67;
      flowState = next % 128;
      if((next % 2 == 0 ? 37 : 47) != 37) {
         return params;
      }

      ((ReferrerHandler)null).baseHashCode();
      return params;
   }

   static void clearReferrer(Context context) {
      int step = flowState + 61;
      flowCounter = step % 128;
      int parity = step % 2;
      saveReferrer(context, null);
      int next = flowCounter + 115;
      flowState = next % 128;
      if((next % 2 == 0 ? 40 : 65) != 65) {
         int crash = 51 / 0;
      }
   }

   // Decodes a string constant stored in encoded form.
   private static String decode(byte shift, String encoded, int length) {
      Object source = encoded;
      if(encoded != null) {
         source = encoded.toCharArray();
         int step = flowCounter + 87;
         flowState = step % 128;
         int parity = step % 2;
      }

      char[] input = (char[])source;
      char[] table = alphabet;
      char width = gridWidth;
      char[] output = new char[length];
      if(length % 2 != 0) {
         --length;
         output[length] = (char)(input[length] - shift);
         int step = flowState + 95;
         flowCounter = step % 128;
         int parity = step % 2;
      }

      if(length > 1) {
         for(int pos = 0; pos < length; pos += 2) {
            char first = input[pos];
            int nextPos = pos + 1;
            char second = input[nextPos];
            if(first == second) {
               output[pos] = (char)(first - shift);
               output[nextPos] = (char)(second - shift);
            } else {
               int firstRow = Arithmetic.divide(first, width);
               int firstCol = Arithmetic.remainder(first, width);
               int secondRow = Arithmetic.divide(second, width);
               int secondCol = Arithmetic.remainder(second, width);
               if(firstCol != secondCol) {
                  if(firstRow != secondRow) {
                     int firstIndex = Arithmetic.multiplyAdd(firstRow, secondCol, width);
                     int secondIndex = Arithmetic.multiplyAdd(secondRow, firstCol, width);
                     output[pos] = table[firstIndex];
                     output[nextPos] = table[secondIndex];
                  } else {
                     int step = flowState + 61;
                     flowCounter = step % 128;
                     int parity = step % 2;
                     int firstWrapped = Arithmetic.wrapIndex(firstCol, width);
                     int secondWrapped = Arithmetic.wrapIndex(secondCol, width);
                     int firstIndex = Arithmetic.multiplyAdd(firstRow, firstWrapped, width);
                     int secondIndex = Arithmetic.multiplyAdd(secondRow, secondWrapped, width);
                     output[pos] = table[firstIndex];
                     output[nextPos] = table[secondIndex];
                  }
               } else {
                  int firstWrapped = Arithmetic.wrapIndex(firstRow, width);
                  int secondWrapped = Arithmetic.wrapIndex(secondRow, width);
                  int firstIndex = Arithmetic.multiplyAdd(firstWrapped, firstCol, width);
                  int secondIndex = Arithmetic.multiplyAdd(secondWrapped, secondCol, width);
                  output[pos] = table[firstIndex];
                  output[nextPos] = table[secondIndex];
               }
            }
         }
      }

      return new String(output);
   }

   @Override
   public final void fetch(Context context, ReferrerCallback callback) {
      String referrer = Strings.getPrefs(context).getString(decode((byte)116, "", 8).intern(), null);
      UiThread.postBackground(new ReferrerReportTask(this, referrer, callback, context));
      int step = flowState + 43;
      flowCounter = step % 128;
      int parity = step % 2;
   }

   static Map<String, String> parseReferrer(String referrer) {
      Map<String, String> params = new HashMap<>();
      String[] pairs = referrer.split(decode((byte)103, "", 1).intern());
      int length = pairs.length;
      int step = flowCounter + 75;
      flowState = step % 128;
      int parity = step % 2;
      int index = 0;

      while(true) {
         if(index >= length) {
            int next = flowCounter + 23;
            flowState = next % 128;
            if(next % 2 != 0) {
               return params;
            }

            int crash = 87 / 0;
            return params;
         }

         int loopStep = flowState + 103;
         flowCounter = loopStep % 128;
         int loopParity = loopStep % 2;
         String pair = pairs[index];

         try {
            String[] keyValue = pair.split(decode((byte)53, "", 1).intern());
            params.put(keyValue[0], keyValue[1]);
         } catch (Exception e) {
            LogUtils.LogError(decode((byte)1, "", 33).intern(), (new StringBuilder()).append(decode((byte)8, "", 23).intern()).append(pair).toString(), e);
         }

         ++index;
      }
   }

   static void saveReferrer(Context context, String referrer) {
      int step = flowCounter + 87;
      flowState = step % 128;
      int parity = step % 2;
      Strings.getPrefs(context).edit().putString(decode((byte)116, "", 8).intern(), referrer).apply();
      int next = flowState + 87;
      flowCounter = next % 128;
      if((next % 2 != 0 ? 73 : 86) != 86) {
         ((ReferrerHandler)null).baseHashCode();
      }
   }

   public static void handleIntent(Context context, Intent intent) {
      int step = flowCounter + 11;
      flowState = step % 128;
      int parity = step % 2;
      check: {
         String extra;
         try {
            if(parity == 0) {
               ((ReferrerHandler)null).baseHashCode();
               if(intent == null) {
                  return;
               }
            } else if(intent == null) {
               return;
            }

            String stored = Strings.getPrefs(context).getString(decode((byte)116, "", 8).intern(), null);
            // A referrer is already stored; keep it.
            if(stored != null) {
               break check;
            }

            extra = intent.getStringExtra(decode((byte)116, "", 8).intern());
            if(extra == null) {
               return;
            }
         } catch (Throwable e) {
            LogUtils.LogError(decode((byte)1, "", 33).intern(), decode((byte)45, "", 33).intern());
            LogUtils.LogError(decode((byte)1, "", 33).intern(), decode((byte)61, "", 8).intern(), e);
            return;
         }

         int saveStep = flowCounter + 55;
         flowState = saveStep % 128;
         int saveParity = saveStep % 2;
         try {
            if(saveParity == 0) {
               saveReferrer(context, extra);
               int size = ((Object[])null).length;
               return;
            }

            saveReferrer(context, extra);
            return;
         } catch (Throwable e) {
            LogUtils.LogError(decode((byte)1, "", 33).intern(), decode((byte)45, "", 33).intern());
            LogUtils.LogError(decode((byte)1, "", 33).intern(), decode((byte)61, "", 8).intern(), e);
            return;
         }
      }

      int next = flowState + 9;
      flowCounter = next % 128;
      if(next % 2 != 0) {
         int crash = 85 / 0;
      }
   }

   private int baseHashCode() {
      return super.hashCode();
   }
}
