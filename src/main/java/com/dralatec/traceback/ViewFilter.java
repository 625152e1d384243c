package com.dralatec.traceback;

import android.view.View;

/**
 * Tells which views to keep.
 */
public interface ViewFilter {

    boolean shouldKeep(View view);
}
