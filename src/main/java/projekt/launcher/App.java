/*
 * Creates the launcher prefs, then the LauncherAppState, then registers an ActivityLifecycle with
 * itself as the listener, and logs each activity it hears resumed or stopped.
 */
package projekt.launcher;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.android.launcher3.ActivityLifecycle;
import com.android.launcher3.ActivityRef;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherPrefs;

public class App extends Application implements ActivityLifecycle.Listener {
    private static LauncherPrefs launcherPrefs;

    public static LauncherPrefs getLauncherPrefs() {
        // Null until onCreate has run.
        return launcherPrefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so any later getLauncherPrefs call in the process sees it.
        launcherPrefs = new LauncherPrefs(this);
        new LauncherAppState(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycle(this));
    }

    @Override
    public void onActivityResumed(ActivityRef<Activity> activity, boolean resumeFlags) {
        Log.d("App", "resumed " + activity.get().getLocalClassName());
    }

    @Override
    public void onActivityStopped(ActivityRef<Activity> activity, boolean resumeFlags) {
        Log.d("App", "stopped " + activity.get().getLocalClassName());
    }
}
