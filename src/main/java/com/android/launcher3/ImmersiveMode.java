/*
 * Enumerates the four immersive mode values, declared in this fixed order.
 */
package com.android.launcher3;

public enum ImmersiveMode {
    DISABLED, ENABLED, HIDE_NAVIGATION_BAR, HIDE_STATUS_BAR
}
