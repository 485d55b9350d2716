/*
 * Start-up smoke test. App must have built the launcher prefs and LauncherAppState before any
 * activity starts, the home activity must inflate the personal app list, and the default settings
 * page must start with five rows.
 */
package projekt.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherAppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void startsWithDrawerAndSettingsPage() {
        assertNotNull(App.getLauncherPrefs());
        assertNotNull(LauncherAppState.getInstanceNoCreate());
        Launcher launcher = Robolectric.setupActivity(Launcher.class);
        assertNotNull(launcher.findViewById(R.id.apps_list_personal));
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        RecyclerView list = settings.findViewById(R.id.recycler_view);
        // Five rows is the default overview list that OverviewCustomizationFragmentTest checks by
        // title.
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
