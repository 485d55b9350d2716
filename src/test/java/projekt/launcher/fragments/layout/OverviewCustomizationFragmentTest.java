/*
 * Works the overview customisation list on the settings activity's default page through real touch
 * events, clicks and dialogs, and checks the set stored under key_overview_items after each step.
 * Entries are stored as action:position strings, so the order survives in a set, which keeps none
 * of its own. The helpers read that set, collect the visible row titles, and send one touch event
 * and then run pending main-looper work.
 */
package projekt.launcher.fragments.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class OverviewCustomizationFragmentTest {
    private static Set<String> stored() {
        // getStringSet returns null while the key is absent, so the default check also proves the
        // fragment writes the defaults on start.
        return App.getLauncherPrefs().prefs.getStringSet("key_overview_items", null);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so this returns the rows laid out on screen, not every
        // adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static void touch(View target, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Idling after each event lets posted work, such as drag handling and stored writes,
        // finish before the next event arrives.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewUserSeesReordersAddsAndMarksActions() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(List.of("Wallpapers", "Widgets", "Icon pack", "Edit page", "Settings"), titles(list));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.overview_icon)).getDrawable());
        // A new user gets five default actions, each suffixed with its row index 0 to 4.
        assertEquals(Set.of("wallpaper:0", "widgets:1", "iconpack:2", "edit_page:3", "settings:4"), stored());

        // Drag the second row by its handle onto the third.
        View handle = list.getChildAt(1).findViewById(R.id.handle);
        int[] at = new int[2];
        int[] origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The handle's window position is converted to list coordinates by subtracting the list's
        // window location, then moved 5 pixels inward so the down event lands on the handle.
        float x = at[0] - origin[0] + 5;
        float y = at[1] - origin[1] + 5;
        float row = list.getChildAt(1).getHeight();
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // Four moves of a third of a row each reach one and a third rows down, past the middle of
        // the third row. Widgets and Icon pack therefore swap, and the up event is sent at that
        // last position.
        for (int step = 1; step <= 4; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + row * step / 3);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + row * 4 / 3);
        // After the drop the suffixes are renumbered from the new order: iconpack takes 1 and
        // widgets takes 2.
        assertEquals(Set.of("wallpaper:0", "iconpack:1", "widgets:2", "edit_page:3", "settings:4"), stored());
        assertEquals(List.of("Wallpapers", "Icon pack", "Widgets", "Edit page", "Settings"), titles(list));

        // The create button offers "none" and the eight actions not yet listed.
        activity.findViewById(R.id.create_button).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Nine entries: None plus the eight actions not yet listed. Widgets is missing because it
        // is already in the list.
        assertEquals(9, choices.getAdapter().getCount());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            labels.add(((TextView) choices.getAdapter().getView(i, null, choices)).getText().toString());
        }
        assertEquals("None", labels.get(0));
        assertFalse(labels.contains("Widgets"));
        // Choosing Lock screen appends it as the sixth row and stores lock_screen:5.
        choices.performItemClick(null, labels.indexOf("Lock screen"), 0);
        ShadowLooper.idleMainLooper();
        assertTrue(stored().contains("lock_screen:5"));
        assertEquals("Lock screen", titles(list).get(5));

        // "None" adds nothing.
        activity.findViewById(R.id.create_button).performClick();
        choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // With Lock screen added, seven actions remain, so the dialog shows eight entries. Picking
        // None at index 0 leaves six stored entries.
        assertEquals(8, choices.getAdapter().getCount());
        choices.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(6, stored().size());

        // A row click marks a removable row, never a wallpaper row.
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.delete)).isChecked());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.delete)).isChecked());

        // Swiping the added row away removes it, and its action is offered again.
        View added = list.getChildAt(5);
        // The swipe starts at x 10 on the vertical middle of the added row and crosses its full
        // width in quarters. Idling for one second lets the swipe-out animation end and the
        // removal be stored.
        float rowY = added.getTop() + added.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, 10, rowY);
        for (int step = 1; step <= 4; step++) {
            touch(list, MotionEvent.ACTION_MOVE, 10 + added.getWidth() * step / 4f, rowY);
        }
        touch(list, MotionEvent.ACTION_UP, 10 + added.getWidth(), rowY);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Removing Lock screen brings back the five earlier entries and makes it one of nine
        // choices again.
        assertEquals(Set.of("wallpaper:0", "iconpack:1", "widgets:2", "edit_page:3", "settings:4"), stored());
        activity.findViewById(R.id.create_button).performClick();
        assertEquals(9, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }

    @Test
    public void aStoredListComesBackInTheOrderOfItsSuffixes() {
        // The suffixes 2, 9 and 10 have gaps, and Set.of keeps no fixed order. The list must still
        // sort them as numbers, so 10 comes after 9, which a string sort would not give.
        App.getLauncherPrefs().prefs.edit()
                .putStringSet("key_overview_items", Set.of("settings:10", "wallpaper:2", "widgets:9"))
                .commit();
        RecyclerView list = Robolectric.setupActivity(SettingsActivity.class).findViewById(R.id.recycler_view);
        assertEquals(List.of("Wallpapers", "Widgets", "Settings"), titles(list));
    }
}
