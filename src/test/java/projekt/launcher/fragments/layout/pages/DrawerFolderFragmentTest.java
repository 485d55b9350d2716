/*
 * Checks the drawer folders page of the settings activity. Folders created through its dialog must
 * appear as rows, hide the empty view, be saved as a JSON array under drawer_folders, and come
 * back when the page is opened again.
 */
package projekt.launcher.fragments.layout.pages;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class DrawerFolderFragmentTest {
    /**
     * EXTRA_PAGE on the launching intent selects the page, and setup takes the activity through
     * create, start and resume so its views exist.
     */
    private static SettingsActivity openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_PAGE, SettingsActivity.PAGE_DRAWER_FOLDERS);
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private static List<String> titles(SettingsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is itself a TextView, unlike the overview rows, which hold a title child.
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    @Test
    public void foldersMadeThroughTheDialogAreListedStoredAndLoadedAgain() {
        SettingsActivity activity = openPage();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        for (String name : new String[]{"Games", "Tools"}) {
            activity.findViewById(R.id.create_button).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The name field is the first child of the dialog's custom panel, which is reached
            // through androidx.appcompat's custom id.
            ViewGroup custom = dialog.findViewById(androidx.appcompat.R.id.custom);
            ((EditText) custom.getChildAt(0)).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling lets the positive button's work finish before the next dialog opens.
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("Games", "Tools"), titles(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        // Folders are stored as a compact JSON array of names in creation order.
        assertEquals("[\"Games\",\"Tools\"]", App.getLauncherPrefs().prefs.getString("drawer_folders", null));
        // A second activity opened on the same page reads the stored array and shows the same two
        // folders.
        assertEquals(List.of("Games", "Tools"), titles(openPage()));
    }
}
