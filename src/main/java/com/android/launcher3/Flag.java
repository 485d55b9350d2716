/*
 * Wraps one boolean fixed at construction; DefaultValueSource makes the off one.
 */
package com.android.launcher3;

/**
 * A feature flag in one state.
 */
public final class Flag {
    private final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
