/*
 * Builds the device profile from a context and publishes itself in a static field; App creates one
 * in its onCreate.
 */
package com.android.launcher3;

import android.content.Context;

/**
 * The launcher's state, made once by the app at start.
 */
public class LauncherAppState {
    private static LauncherAppState instance;

    private final InvariantDeviceProfile invariantDeviceProfile;

    public LauncherAppState(Context context) {
        invariantDeviceProfile = new InvariantDeviceProfile(context);
        // Each new instance replaces the one published before, so getInstanceNoCreate returns the
        // newest.
        instance = this;
    }

    /**
     * The one the app made, or null before it has.
     */
    public static LauncherAppState getInstanceNoCreate() {
        return instance;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return invariantDeviceProfile;
    }
}
