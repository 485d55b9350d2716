package com.android.launcher3;

import android.app.Activity;

/**
 * Reports a stop of one activity to the owner's listener, wrapping it in a fresh ActivityRef on
 * every run and passing the base resumeFlags.
 */
public final class ActivityStopCallback extends ActivityLifecycle.Callback {
    public final Activity activity;
    public final ActivityLifecycle.ActivityHolder owner;

    public ActivityStopCallback(ActivityLifecycle.ActivityHolder owner, Activity activity) {
        // Callback is an inner class, so it is bound to the owner's lifecycle instance.
        owner.lifecycle.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override // com.android.launcher3.ActivityLifecycle.Callback
    public final void run() {
        this.owner.lifecycle.listener.onActivityStopped(new ActivityRef<>(activity), this.resumeFlags);
    }
}
