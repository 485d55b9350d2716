/*
 * Declares a single get() that returns a value of type T.
 */
package com.android.launcher3;

public interface Supplier<T> {
    T get();
}
