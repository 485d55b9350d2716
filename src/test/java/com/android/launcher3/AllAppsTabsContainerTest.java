/*
 * Drives the real drawer in the home activity. It checks that the tabs slide up by at most their
 * height as the personal list scrolls, and slide back on any upward scroll. It also checks that
 * switching tabs resets the tabs and the personal list, and that a drag starting on the shown tabs
 * scrolls the list.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import projekt.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class AllAppsTabsContainerTest {
    /**
     * Installs more launchable apps than fit on the screen and opens the home activity.
     */
    public static Launcher launchWithApps() {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        // Sixty apps make the personal list long enough to scroll five strip heights.
        for (int i = 0; i < 60; i++) {
            ComponentName app = new ComponentName("example.app" + i, "example.app" + i + ".Main");
            packageManager.addActivityIfNotPresent(app);
            // The filter makes each activity answer the launcher query that the drawer makes.
            packageManager.addIntentFilterForActivity(app, launchable);
        }
        return Robolectric.setupActivity(Launcher.class);
    }

    /**
     * Scrolls as a finger does, a few pixels an event.
     */
    private static void scrollTo(AllAppsRecyclerView list, int offset) {
        while (list.getScrollOffset() != offset) {
            int left = offset - list.getScrollOffset();
            // Steps are clamped to 4 pixels, so going from 0 to 10 scrolls 4, then 4, then 2.
            list.scrollBy(0, Math.max(-4, Math.min(left, 4)));
        }
    }

    @Test
    public void tabsSlideWithTheActiveListAndPassTouchesToIt() {
        Launcher launcher = launchWithApps();
        AllAppsContainerView drawer = (AllAppsContainerView) launcher.findViewById(R.id.all_apps_tabs).getParent();
        AllAppsTabsContainer tabs = drawer.tabsContainer;
        AllAppsRecyclerView personal = launcher.findViewById(R.id.apps_list_personal);
        View strip = tabs.tabsContainer;
        int height = strip.getHeight();
        // onLayout has already set the threshold to the strip's height; a positive height keeps
        // the checks below from passing trivially at zero.
        assertEquals(height, tabs.scrollThreshold);
        assertTrue(height > 0);

        scrollTo(personal, height / 2);
        assertEquals(-height / 2, strip.getTranslationY(), 0f);
        scrollTo(personal, height * 5);
        // Past the threshold the tabs stop at their full height, -height, however far the list
        // goes.
        assertEquals(-height, strip.getTranslationY(), 0f);
        // Scrolling back up brings the tabs back, far from the list's top.
        scrollTo(personal, height * 5 - height / 2);
        assertEquals(-height / 2, strip.getTranslationY(), 0f);
        // Scrolling up by a full height from the deepest point shows the tabs completely, and
        // scrolling a quarter height down again hides a quarter of them.
        scrollTo(personal, height * 4);
        assertEquals(0, strip.getTranslationY(), 0f);
        scrollTo(personal, height * 4 + height / 4);
        assertEquals(-height / 4, strip.getTranslationY(), 0f);

        launcher.findViewById(R.id.tab_work).performClick();
        assertSame(launcher.findViewById(R.id.apps_list_work), tabs.activeRecyclerView);
        // Switching to the work tab makes its list active and shows the tabs fully.
        assertEquals(0, strip.getTranslationY(), 0f);
        launcher.findViewById(R.id.tab_personal).performClick();
        // The personal list's offset is checked only after the main looper has run its pending
        // work.
        ShadowLooper.idleMainLooper();
        assertEquals(0, personal.getScrollOffset());

        // A drag that starts on the open tabs scrolls the list.
        long now = SystemClock.uptimeMillis();
        float x = strip.getWidth() / 4f;
        float y = height / 2f;
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            // Five moves of 20 pixels each drag the finger 100 pixels up from mid-strip, a quarter
            // of the way across.
            drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 20, 0));
        }
        assertTrue(personal.getScrollOffset() > 0);
    }
}
