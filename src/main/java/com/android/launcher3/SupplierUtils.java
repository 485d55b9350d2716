/*
 * Wraps a provider in MemoizedSupplier unless it already is one, so memoize(memoize(p)) returns
 * the same wrapper rather than wrapping it twice.
 */
package com.android.launcher3;

public final class SupplierUtils {
    private SupplierUtils() {
    }

    /**
     * A provider that asks the given one once; one that memoizes already is returned as it is.
     */
    public static <T> Provider<T> memoize(Provider<T> provider) {
        return provider instanceof MemoizedSupplier ? provider : new MemoizedSupplier<>(provider);
    }
}
