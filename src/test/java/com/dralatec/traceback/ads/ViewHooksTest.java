/*
 * Exercises the view helpers on real Robolectric activities: ViewFinder's tree searches,
 * LayoutWatcher's add and remove reports, and FrameDispatcher's per-frame callbacks. LayoutWatcher
 * and FrameDispatcher both act on choreographer frames, so the tests drive time by hand through
 * frames() on a paused choreographer. Each test starts with the three singletons cleared, so no
 * listener or frame loop carries over from an earlier test.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatec.traceback.FrameListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewHooksTest {

    @Before
    public void freshSingletons() throws Exception {
        // A frame every 10 ms of looper time (unpaused, an endless frame loop never lets idle() return)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(10));
        // their frame loop lives on the main looper, which Robolectric empties between tests
        for (Class<?> c : new Class<?>[] {FrameDispatcher.class, LayoutWatcher.class, ActivityAdManager.class}) {
            // getDeclaredField throws if a class has no field named instance, which fails every
            // test at setup; set(null, null) works only because the field is static.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Wraps collectFromView, which appends matches to a caller's list, so each call gets a fresh
     * list; first stops at the first match, nested also searches inside a match, and ids, when not
     * null, keeps only views with those ids.
     */
    private static <E extends View> List<E> find(View root, Class<E> type, boolean first, boolean nested, List<Integer> ids) {
        List<E> found = new ArrayList<E>();
        ViewFinder.collectFromView(root, type, first, nested, ids, found);
        return found;
    }

    /** Moves the main looper's clock on by steps, so a frame follows each vsync. */
    private static void frames(long millis) {
        // Steps of 5 ms are half the 10 ms frame delay, so each frame falls due in its own step;
        // frames(50) makes 10 steps and about 5 frames.
        for (long t = 0; t < millis; t += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    @Test
    public void viewFinderCollectsMatchingViewsAndNamesTheActivityOfAView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        FrameLayout outer = new FrameLayout(activity);
        FrameLayout inner = new FrameLayout(activity);
        TextView text = new TextView(activity);
        Button button = new Button(activity);
        button.setId(3);
        root.addView(text);
        root.addView(outer);
        outer.addView(inner);
        inner.addView(button);
        activity.setContentView(root);

        // Button extends TextView, so a TextView search finds both the text and the nested button,
        // in tree order.
        assertEquals(List.of(text, button), find(root, TextView.class, false, false, null));
        assertEquals(List.of(text), find(root, TextView.class, true, false, null));
        assertEquals(List.of(button), find(root, Button.class, true, false, null));
        assertEquals(List.of(button), find(root, TextView.class, false, false, List.of(3)));
        // a match is searched further only for nested matches; the root itself is no result
        assertEquals(List.of(outer), find(root, FrameLayout.class, false, false, null));
        assertEquals(List.of(outer, inner), find(root, FrameLayout.class, false, true, null));
        assertEquals(List.of(inner), find(outer, FrameLayout.class, false, true, null));

        List<Button> inWindow = new ArrayList<Button>();
        ViewFinder.collectFromActivity(activity, Button.class, false, null, inWindow);
        assertEquals(List.of(button), inWindow);
        outer.setId(5);
        List<Button> underRoot = new ArrayList<Button>();
        // Narrows the search to the subtree of the view with id 5, here outer, which holds the
        // button.
        ViewFinder.collectFromActivityId(activity, Button.class, 5, null, false, false, null, underRoot);
        assertEquals(List.of(button), underRoot);
        assertSame(activity, ViewFinder.getActivity(button));
        // A view built on the Application context has no activity to resolve to, so the answer is
        // null.
        assertNull(ViewFinder.getActivity(new View(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void layoutWatcherReportsViewsAddedAndRemovedUntilItsListenerIsRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        final List<View> added = new ArrayList<View>();
        final List<View> removed = new ArrayList<View>();
        ViewHierarchyListener listener = new ViewHierarchyListener() {
            public void onViewAdded(View view) { added.add(view); }
            public void onViewRemoved(View view) { removed.add(view); }
        };
        // Once frames run, adding the listener also reports views already on screen, which is why
        // the content and the decor view count as added.
        LayoutWatcher.getInstance().addListener(listener);
        frames(50);
        assertTrue(added.contains(content));
        assertTrue(added.contains(activity.getWindow().getDecorView()));

        TextView late = new TextView(activity);
        content.addView(late);
        frames(50);
        assertTrue(added.contains(late));
        assertEquals(List.of(), removed);

        content.removeView(late);
        frames(50);
        // Removal is reported only after frames pass, and the list then holds exactly the one
        // removed view.
        assertEquals(List.of(late), removed);

        LayoutWatcher.getInstance().removeListener(listener);
        frames(50);
        TextView after = new TextView(activity);
        content.addView(after);
        frames(50);
        assertFalse(added.contains(after));
    }

    @Test
    public void frameDispatcherCallsItsListenersEachFramePausedInBackgroundUntilRemoved() {
        // Registered before the activity is built, so ActivityAdManager receives this activity's
        // whole lifecycle from creation on.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityAdManager.getInstance());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        FrameDispatcher dispatcher = FrameDispatcher.getInstance();
        dispatcher.start();
        final int[] count = {0};
        FrameListener listener = () -> count[0]++;
        dispatcher.addListener(listener);
        frames(100);
        // 100 ms is about 10 frames at the 10 ms delay, so requiring more than 2 calls leaves a
        // wide margin.
        assertTrue(count[0] > 2);

        controller.pause().stop();
        int inBackground = count[0];
        frames(100);
        assertEquals(inBackground, count[0]);

        controller.restart();
        frames(100);
        assertTrue(count[0] > inBackground + 2);

        dispatcher.removeListener(listener);
        // The count is sampled only after 20 ms, two frames, so any frame already due at removal
        // falls outside the check.
        frames(20);
        int removed = count[0];
        frames(100);
        assertEquals(removed, count[0]);
        controller.pause().stop().destroy();
    }
}
