/*
 * Declares a one-method source of values; MemoizedSupplier and DefaultValueSource implement it.
 */
package com.android.launcher3;

public interface Provider<T> {
    T get();
}
