/*
 * Receives the views that LayoutWatcher reports as added to or removed from the hierarchy.
 */
package com.dralatec.traceback.ads;

import android.view.View;

public interface ViewHierarchyListener {
    public void onViewAdded(View view);
    public void onViewRemoved(View view);
}
