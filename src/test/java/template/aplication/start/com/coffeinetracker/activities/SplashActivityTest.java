/*
 * Runs under Robolectric to check that launching the splash screen routes on to MainActivity and
 * leaves exactly 12 drinks stored, even after a second launch.
 */
package template.aplication.start.com.coffeinetracker.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import template.aplication.start.com.coffeinetracker.AppRunner;
import template.aplication.start.com.coffeinetracker.MainActivity;
import template.aplication.start.com.coffeinetracker.db.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.freshProcess();
    }

    @Test
    public void seedsTheDrinksOnceAndOpensTheMainScreen() throws Exception {
        Intent next = AppRunner.startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The int cast makes assertEquals compare numbers; without it, 12 would be boxed and
        // compared as an object against the returned value.
        assertEquals(12, (int) AppRunner.inBackground(() -> AppDatabase.getInstance().caffeDao().count()));

        // The count staying at 12 after a second launch shows that seeding does not repeat.
        AppRunner.startSplash();
        assertEquals(12, (int) AppRunner.inBackground(() -> AppDatabase.getInstance().caffeDao().count()));
    }
}
