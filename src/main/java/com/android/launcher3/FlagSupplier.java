/*
 * Exposes a Flag through a DefaultValueSource wrapped in SupplierUtils.memoize; the static
 * isEnabled asks the shared INSTANCE and casts the result to Flag.
 */
package com.android.launcher3;

public final class FlagSupplier implements Provider {
    public final Provider<Flag> supplier;

    public static FlagSupplier INSTANCE = new FlagSupplier();

    public FlagSupplier() {
        this.supplier = SupplierUtils.memoize(new MemoizedSupplier<>(new DefaultValueSource()));
    }

    public static boolean isEnabled() {
        return ((Flag) INSTANCE.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
