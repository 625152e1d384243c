package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {
    public static <E extends View> void collectFromActivity(Activity activity, Class<E> viewClass,
                                                            boolean includeNested, List<Integer> idList,
                                                            List<E> resultList) {
        collectFromActivityId(activity, viewClass, -1, null, false, includeNested, idList, resultList);
    }

    public static <E extends View> void collectFromActivityId(Activity activity,
                                                              Class<E> viewClass, int rootId, String packagePrefix,
                                                              boolean firstOnly, boolean includeNested, List<Integer> idList,
                                                              List<E> resultList) {
        Activity rootActivity = activity;
        View rootView;
        if (rootId != -1) {
            rootView = rootActivity.findViewById(rootId);
            if (viewClass.isInstance(rootView)) {
                resultList.add((E) rootView);
                if (firstOnly) {
                    return;
                }
            }
            collectViewsRecursive(rootView, viewClass, packagePrefix, firstOnly, includeNested, idList, resultList);
            if (resultList.size() > 0) {
                return;
            }
        }

        rootView = rootActivity.findViewById(android.R.id.content);
        if (rootView != null) {
            collectFromRootView(rootView, viewClass, packagePrefix, firstOnly, includeNested, idList, resultList);
        }
    }

    private static <E extends View> void collectFromRootView(View rootView,
                                                             Class<E> viewClass, String packagePrefix,
                                                             boolean firstOnly, boolean includeNested,
                                                             List<Integer> idList, List<E> resultList) {
        // climb to the topmost view of the hierarchy
        View parent;
        for (parent = rootView; parent.getParent() != null && parent.getParent() instanceof ViewGroup;
             parent = (View) parent.getParent()) {
        }

        collectViewsRecursive(parent, viewClass, packagePrefix, firstOnly, includeNested, idList, resultList);
    }

    public static <E extends View> void collectFromView(View rootView,
                                                        Class<E> viewClass, boolean firstOnly,
                                                        boolean includeNested, List<Integer> idList, List<E> resultList) {
        collectViewsRecursive(rootView, viewClass, null, firstOnly, includeNested, idList, resultList);
    }

    public static <E extends View> void collectViewsRecursive(View rootView,
                                                              Class<E> viewClass, String packagePrefix,
                                                              boolean firstOnly, boolean includeNested,
                                                              List<Integer> idList, List<E> resultList) {
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;

            for (int index = 0; index < viewGroup.getChildCount(); ++index) {
                View child = viewGroup.getChildAt(index);

                if (matchesFilter(child, viewClass, packagePrefix, idList)) {
                    resultList.add((E) child);
                    if (firstOnly) {
                        return;
                    }

                    if (includeNested) {
                        collectViewsRecursive(child, viewClass, packagePrefix, firstOnly, includeNested, idList, resultList);
                    }
                } else {
                    collectViewsRecursive(child, viewClass, packagePrefix, firstOnly, includeNested, idList, resultList);
                    if (resultList != null && resultList.size() > 0 && firstOnly) {
                        return;
                    }
                }
            }
        }
    }

    public static <E extends View> boolean matchesFilter(View view,
                                                         Class<E> viewClass, String packagePrefix, List<Integer> idList) {
        boolean instance = viewClass.isInstance(view);
        boolean idListEmpty = idList == null || idList.isEmpty();
        return instance && (idListEmpty || idList.contains(view.getId()))
                && (packagePrefix == null || view.getClass().getName().startsWith(packagePrefix));
    }

    public static Activity getActivity(View view) {
        if (view != null) {
            View parent;
            for (parent = view; parent.getId() != android.R.id.content &&
                    parent.getParent() instanceof View; parent = (View) parent.getParent()) {
            }

            for (Context baseCtx = parent.getContext(); baseCtx instanceof ContextWrapper;
                 baseCtx = ((ContextWrapper) baseCtx).getBaseContext()) {
                if (baseCtx instanceof Activity) {
                    return (Activity) baseCtx;
                }
            }
            return null;
        }
        return null;
    }
}
