/*
 * Keeps one static mutable list for the whole process; the private constructor leaves the static
 * field as the only way in.
 */
package com.android.launcher3;

import android.content.pm.ActivityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The launchable apps of this user, filled when the drawer loads its apps.
 */
public final class AppListHolder {
    public static final List<ActivityInfo> apps = new ArrayList<>();

    private AppListHolder() {
    }
}
