package com.android.launcher3;

import java.util.Arrays;

public final class KotlinUtils {
    private KotlinUtils() {
    }

    /**
     * Clamps value to min..max.
     */
    public static int coerceIn(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The first index of an element equal to value, or -1.
     */
    public static int indexOf(Object[] array, Object value) {
        return Arrays.asList(array).indexOf(value);
    }
}
