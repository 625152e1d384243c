/*
 * Fetches the installed applications on a background task through the package manager of the
 * DeviceMonitor's context, then posts a second task to the UI thread that passes the list to the
 * ApplicationsCallback. DeviceMonitor creates one in loadApplications and filterInstalled and
 * hands it to UiThread.postBackground. If the query throws, the error is logged and the callback
 * still runs.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

// Loads the installed applications and hands them to the callback on the UI thread
final class InstalledAppsLoader extends SafeRunnable {
     /**
      * Only used to read the monitor's application context through DeviceMonitor.getContext when
      * the task runs.
      */
     private DeviceMonitor owner;
     final DeviceMonitor.ApplicationsCallback callback;


    InstalledAppsLoader(DeviceMonitor owner, DeviceMonitor.ApplicationsCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        // Starts as an empty list so a failed query still hands the callback an empty, non-null
        // list.
        List<ApplicationInfo> installedApplications = new ArrayList<ApplicationInfo>();
        try {
            installedApplications = DeviceMonitor.getContext(owner).getPackageManager().getInstalledApplications(0);
            int i = savedCursor + 91;
            cursor = i % 128;
        } catch (Exception e) {
            LogUtils.LogError(decode("").intern(),
                    decode("").intern() + e.getLocalizedMessage());
        }

        // Copies the result into a variable that is never reassigned, so the anonymous runnable
        // can capture it.
        List applications = installedApplications;
        UiThread.runOnUiThread(new SafeRunnable() {
            @Override
            public void safeRun() throws UnsupportedEncodingException {
                 callback.onApplicationsLoaded(applications);
            }
        });
    }

     static int cursor = 1,savedCursor;
     static char keyA = '\u7397';
     static char keyB = '\u435b';
     static char keyC = '\ufd0e';
     static char keyD = '\u1294';

    /**
     * Reads the input two chars at a time, passes each pair through CharCipher.transform with the
     * four keys, then uses the first decoded char as a length: if it decodes to 5, decoded chars 1
     * to 5 are returned.
     */
    private static String decode(String itemUrl) {
        char[] objectURLToCharArrayFirst;
        int cursorBasedNumber = savedCursor + 89;
         cursor = cursorBasedNumber % 128;
        if (cursorBasedNumber % 2 != 0) {
            objectURLToCharArrayFirst = itemUrl.toCharArray();
        } else {
            objectURLToCharArrayFirst = itemUrl.toCharArray();
            try {
                int quotient = 37 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
         char[] arrayRepresentation = objectURLToCharArrayFirst;
        char[] convertedCharArray = new char[arrayRepresentation.length];
        // One buffer is reused for every pair, and the code reads the pair back from that same
        // array after transform.
        char[] bytesFirst = new char[2];
        for (int currentIndex = 0; currentIndex < objectURLToCharArrayFirst.length; ) {
            int cursorBasedNumberSecond = savedCursor + 29;
             cursor = cursorBasedNumberSecond % 128;
            bytesFirst[0] = arrayRepresentation[currentIndex];
            bytesFirst[1] = arrayRepresentation[(currentIndex) + 1];
            CharCipher.transform(bytesFirst, keyB, keyC, keyD, keyA);
            char[] results = bytesFirst;
            convertedCharArray[currentIndex] = results[0];
            convertedCharArray[(currentIndex) + 1] = results[1];
            currentIndex += 2;
        }
        char[] elementValues = convertedCharArray;
        char firstCharFromNarrowedArray = elementValues[0];
        int absoluteCharIndex = (int) firstCharFromNarrowedArray;
        String stringRepresentation = new String(elementValues, 1, absoluteCharIndex);
        return stringRepresentation;
    }

}
