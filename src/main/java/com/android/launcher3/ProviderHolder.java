/*
 * Holds one static slot, null until AllAppsContainerView assigns a memoized provider to it.
 */
package com.android.launcher3;

/**
 * The shared provider of the app info, set up when the drawer loads its apps.
 */
public final class ProviderHolder {
    public static Provider<AppInfoProvider> provider;

    private ProviderHolder() {
    }
}
