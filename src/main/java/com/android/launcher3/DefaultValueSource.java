/*
 * Builds a new disabled Flag on each get(); no instance is shared.
 */
package com.android.launcher3;

/**
 * Gives the flag in its default state, which is off.
 */
public final class DefaultValueSource implements Provider<Flag> {
    @Override
    public Flag get() {
        return new Flag(false);
    }
}
