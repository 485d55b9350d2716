/*
 * Returns the shared AppListHolder list itself, so later refills show through.
 */
package com.android.launcher3;

import android.content.pm.ActivityInfo;

import java.util.List;

public final class AppInfoProvider {
    public List<ActivityInfo> getAppInfo() {
        return AppListHolder.apps;
    }
}
