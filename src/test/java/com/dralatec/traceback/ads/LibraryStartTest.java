/*
 * Boots the app from a fresh process through AppRunner and checks two outcomes side by side: the
 * main list is built with its 12 drinks, and the library started with it logs exactly one error
 * under InitRunnable's class name while TracebackController reports it is not active.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import template.aplication.start.com.coffeinetracker.AppRunner;
import template.aplication.start.com.coffeinetracker.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LibraryStartTest {

    @Test
    public void theAppStartsTheLibraryWhoseInitStopsAtItsHiddenStrings() throws Exception {
        // Resets the app singletons and AdsController, so this start behaves as a first start.
        AppRunner.freshProcess();
        MainActivity main = AppRunner.startApp().get();
        assertEquals(12, main.list.getAdapter().getItemCount());

        // InitRunnable ran and its SafeRunnable caught the first hidden string; start() was not reached.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(InitRunnable.class.getName());
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertFalse(TracebackController.getInstance().isActive());
    }
}
