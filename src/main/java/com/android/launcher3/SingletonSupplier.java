package com.android.launcher3;

public final class SingletonSupplier implements Supplier {
    public static final Supplier INSTANCE = new SingletonSupplier();

    @Override
    public final Object get() {
        // Each call asks the shared provider again; the cast fails unless it returns an
        // AppInfoProvider.
        return ((AppInfoProvider) ProviderHolder.provider.get()).getAppInfo();
    }
}
