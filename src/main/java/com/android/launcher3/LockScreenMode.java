/*
 * Enumerates three lock screen mode values, declared in this fixed order.
 */
package com.android.launcher3;

public enum LockScreenMode {
    DEVICE_ADMIN, ACCESSIBILITY, ROOT
}
