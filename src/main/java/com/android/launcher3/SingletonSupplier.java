package com.android.launcher3;

public final class SingletonSupplier implements Supplier {
    public static final Supplier INSTANCE = new SingletonSupplier();

    @Override
    public final Object get() {
        // Each call asks the shared provider again.
        return ProviderHolder.provider.get().getAppInfo();
    }
}
