/*
 * Registers an ActivityLifecycle with a recording listener on the test application and drives one
 * activity through setup, pause, stop, start and resume. It then checks that the listener heard
 * exactly resume, stop, resume, each with resumeFlags true.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTest {
    @Test
    public void eachResumeAndStopReachesTheListener() {
        List<String> heard = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycle(
                new ActivityLifecycle.Listener() {
                    @Override
                    public void onActivityResumed(ActivityRef<Activity> activity, boolean resumeFlags) {
                        heard.add("resumed " + activity.get().hashCode() + " " + resumeFlags);
                    }

                    @Override
                    public void onActivityStopped(ActivityRef<Activity> activity, boolean resumeFlags) {
                        heard.add("stopped " + activity.get().hashCode() + " " + resumeFlags);
                    }
                }));
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // hashCode identifies the activity, which shows that each report carries this same
        // instance.
        int id = controller.get().hashCode();
        // Pause and start add nothing: only the resume inside setup, this stop and this resume are
        // expected.
        controller.pause().stop().start().resume();
        assertEquals(List.of("resumed " + id + " true", "stopped " + id + " true", "resumed " + id + " true"), heard);
    }
}
