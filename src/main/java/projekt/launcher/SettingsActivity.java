/*
 * Hosts one settings fragment in android.R.id.content; a missing extra reads as null, and calling
 * equals on the constant turns that into the overview page.
 */
package projekt.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import projekt.launcher.fragments.layout.OverviewCustomizationFragment;
import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;

/**
 * Shows one settings page: the overview actions, or the drawer folders when the intent's
 * EXTRA_PAGE is PAGE_DRAWER_FOLDERS.
 */
public class SettingsActivity extends AppCompatActivity {
    public static final String EXTRA_PAGE = "page";
    public static final String PAGE_DRAWER_FOLDERS = "drawer_folders";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after a recreation the fragment manager restores the page
        // itself, so it keeps its state instead of being replaced by a fresh one.
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns, so its view exists once the
            // activity is set up.
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content,
                            PAGE_DRAWER_FOLDERS.equals(getIntent().getStringExtra(EXTRA_PAGE))
                                    ? new DrawerFolderFragment()
                                    : new OverviewCustomizationFragment())
                    .commitNow();
        }
    }
}
