package com.dralatec.traceback.ads;

import android.view.View;
import android.widget.AbsListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what the framework keeps out of reach: the views of the app's windows and the listeners
 * set on a view.
 */
final class ViewListeners {

    private ViewListeners() {
    }

    /**
     * @return the root views of all windows of the app and every view below them (empty if the
     * window list cannot be read)
     */
    static List<View> getAllViews() {
        List<View> result = new ArrayList<View>();
        for (View root : getRootViews()) {
            result.add(root);
            ViewFinder.collectViewsRecursive(root, View.class, null, false, true, null, result);
        }
        return result;
    }

    static View.OnClickListener getOnClickListener(View view) {
        return (View.OnClickListener) getListenerInfoField(view, "mOnClickListener");
    }

    static View.OnTouchListener getOnTouchListener(View view) {
        return (View.OnTouchListener) getListenerInfoField(view, "mOnTouchListener");
    }

    /**
     * @return AbsListView's field holding its OnScrollListener, made accessible, or null
     */
    static Field getScrollListenerField() {
        try {
            Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
            field.setAccessible(true);
            return field;
        } catch (Exception e) {
            return null;
        }
    }

    private static List<View> getRootViews() {
        List<View> roots = new ArrayList<View>();
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = globalClass.getMethod("getInstance");
            Object global = getInstance.invoke(null);
            Field viewsField = globalClass.getDeclaredField("mViews");
            viewsField.setAccessible(true);
            Object views = viewsField.get(global);
            if (views instanceof List) {
                for (Object view : new ArrayList<Object>((List<?>) views)) {
                    if (view instanceof View) {
                        roots.add((View) view);
                    }
                }
            } else if (views instanceof View[]) {
                for (View view : (View[]) views) {
                    if (view != null) {
                        roots.add(view);
                    }
                }
            }
        } catch (Exception e) {
            // the window list is not readable here: no views
        }
        return roots;
    }

    private static Object getListenerInfoField(View view, String name) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField(name);
            listenerField.setAccessible(true);
            return listenerField.get(info);
        } catch (Exception e) {
            return null;
        }
    }
}
