/*
 * Renders each screen by drawing the activity's decor view into a bitmap and writing it out.
 * Native graphics mode makes drawing produce real pixels, and the fixed qualifiers give every run
 * the same window size.
 */
package projekt.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.launcher3.AllAppsTabsContainerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: Robolectric, as the Android host, creates App, launches the home
 * activity and the settings activity on each page at a phone's size, and saves each screen as a
 * PNG under target/screens/. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Screens {
    @Test
    public void start() throws IOException {
        // More apps installed in the host than fit on the screen, which the drawer lists.
        save("home", AllAppsTabsContainerTest.launchWithApps());
        // The overview page needs no extra. The drawer folders page is chosen by EXTRA_PAGE, so it
        // is built from an intent and run through setup to reach the resumed state.
        save("settings-overview", Robolectric.setupActivity(SettingsActivity.class));
        Intent folders = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_PAGE, SettingsActivity.PAGE_DRAWER_FOLDERS);
        save("settings-drawer-folders", Robolectric.buildActivity(SettingsActivity.class, folders).setup().get());
    }

    private static void save(String name, Activity activity) throws IOException {
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the activity must already be set up;
        // a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on first use. Its result is ignored, so a failure shows up
        // as an exception from FileOutputStream.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Printing the absolute path shows in the run's output where each image went.
        System.out.println(file.getAbsolutePath());
    }
}
