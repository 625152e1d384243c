package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.FrameListener;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

/*
 * Watches the view hierarchy for views being added and removed.
 * A frame listener is registered with FrameDispatcher, so whenever the frame changes the dispatcher calls us.
 * This is a singleton.
 */
public final class LayoutWatcher {
    private static LayoutWatcher instance;
    private List<View> views = new ArrayList<View>();
    private List<ViewHierarchyListener> listeners = new ArrayList<ViewHierarchyListener>();
    private List<View> previousViews = new ArrayList<View>();
    private FrameListener frameListener;

    private LayoutWatcher() {
        this.frameListener = new FrameListener() {
            @Override
            public void onFrameChanged() {
                List<View> currentViews = ViewListeners.getAllViews();

                previousViews.clear();
                previousViews.addAll(views);

                // Look for views which were added or updated
                for (int i = 0; i < currentViews.size(); i++) {
                    View view = currentViews.get(i);

                    // Remove the view from the previous views
                    // this way we will be left with only views which were removed
                    previousViews.remove(view);

                    // If the view isn't part of our views, this is a new view.
                    // Otherwise, it's just an update of an existing view
                    if (!views.contains(view)) {
                        views.add(view);
                        notifyViewAdded(view);
                    }
                }

                // Remove views which don't exist anymore
                for (int i = 0; i < previousViews.size(); i++) {
                    View view = previousViews.get(i);
                    views.remove(view);
                    notifyViewRemoved(view);
                }

                previousViews.clear();
            }
        };
    }

    public static synchronized LayoutWatcher getInstance() {
        if (instance == null) {
            instance = new LayoutWatcher();
        }

        return instance;
    }

    /*
     * Start listening to changes to the views layout
     * The listener will be called with the current views once registered and later notified via the frame dispatcher
     * callback, every time the layout changes
     */
    public void addListener(final ViewHierarchyListener listener) {
        final LayoutWatcher watcher = this;

        synchronized (this) {
            listeners.add(listener);
        }

        FrameDispatcher.getInstance().addListener(frameListener);

        UiThread.runOnUiThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Notify the listener of all existing views now that it's registered
                for (View view : watcher.views) {
                    listener.onViewAdded(view);
                }
            }
        });
    }

    public void removeListener(ViewHierarchyListener listener){
        synchronized (this) {
            listeners.remove(listener);

            // If there are no more listeners, stop the listener
            if (listeners.size() == 0) {
                FrameDispatcher.getInstance().removeListener(this.frameListener);
            }
        }
    }

    private synchronized void notifyViewAdded(View view) {
        for (ViewHierarchyListener listener : listeners) {
            listener.onViewAdded(view);
        }
    }

    private synchronized void notifyViewRemoved(View view) {
        for (ViewHierarchyListener listener : listeners){
            listener.onViewRemoved(view);
        }
    }
}
