/*
 * Turns Application activity callbacks into calls on a Listener. Only resume and stop are acted
 * on; the other five callbacks do nothing. Each handled event builds a fresh callback from the
 * shared holder and the activity, then runs it at once on the calling thread, so nothing is queued
 * or kept between events.
 */
package com.android.launcher3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered on an Application, reports each activity's resume and stop to its listener.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * What the app implements to hear resumes and stops; each call gets the activity wrapped in an
     * ActivityRef.
     */
    public interface Listener {
        void onActivityResumed(ActivityRef<Activity> activity, boolean resumeFlags);

        void onActivityStopped(ActivityRef<Activity> activity, boolean resumeFlags);
    }

    /**
     * One report, bound to the lifecycle whose listener it reaches.
     */
    public abstract class Callback implements Runnable {
        public final boolean resumeFlags;

        public Callback(boolean resumeFlags) {
            this.resumeFlags = resumeFlags;
        }

        @Override
        public abstract void run();
    }

    /**
     * Holds the lifecycle that the callbacks are bound to.
     */
    public static final class ActivityHolder {
        public final ActivityLifecycle lifecycle;

        public ActivityHolder(ActivityLifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }
    }

    public final Listener listener;
    /**
     * Built in the field initializer with this, so the holder always points back at its own
     * lifecycle and already exists when the constructor body runs.
     */
    public final ActivityHolder holder = new ActivityHolder(this);

    public ActivityLifecycle(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        new ActivityResumeCallback(holder, activity).run();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        new ActivityStopCallback(holder, activity).run();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
