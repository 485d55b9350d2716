/*
 * Caches the source's answer behind a synchronized get(), so threads racing on the first call
 * still ask the source only once.
 */
package com.android.launcher3;

/**
 * Asks its source once, on the first get(), and keeps the answer.
 */
public final class MemoizedSupplier<T> implements Provider<T> {
    private Provider<T> source;
    private T value;

    public MemoizedSupplier(Provider<T> source) {
        this.source = source;
    }

    @Override
    public synchronized T get() {
        if (source != null) {
            value = source.get();
            // Clearing source marks the value as fetched, so even a null answer is never asked for
            // again.
            source = null;
        }
        return value;
    }
}
