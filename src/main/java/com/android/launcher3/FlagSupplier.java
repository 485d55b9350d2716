package com.android.launcher3;

public final class FlagSupplier implements Provider {
    public final Provider<Flag> supplier;

    public static FlagSupplier INSTANCE = new FlagSupplier();

    public FlagSupplier() {
        Provider<Flag> memoized = SupplierUtils.memoize(new MemoizedSupplier<>(new DefaultValueSource()));
        this.supplier = memoized;
    }

    /**
     * Reads through the static INSTANCE, so every caller uses whatever supplier INSTANCE currently
     * holds.
     */
    public static boolean isEnabled() {
        return ((Flag) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (Flag) this.supplier.get();
    }
}
