/*
 * Keeps one activity in a final field, so get() always returns the instance it was built with.
 */
package com.android.launcher3;

/**
 * A reference to an activity, through which a lifecycle listener reads it.
 */
public final class ActivityRef<T> {
    private final T activity;

    public ActivityRef(T activity) {
        this.activity = activity;
    }

    public T get() {
        return activity;
    }
}
