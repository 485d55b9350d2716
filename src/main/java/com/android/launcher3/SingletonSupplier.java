package com.android.launcher3;

import java.util.List;

public final class SingletonSupplier implements Supplier {
    public static final Supplier INSTANCE = new SingletonSupplier();

    @Override
    public final Object get() {
        List apps = AppListHolder.apps;
        // Each call asks the shared provider again; the cast fails unless it returns an
        // AppInfoProvider.
        return ((AppInfoProvider) ProviderHolder.provider.get()).getAppInfo();
    }
}
