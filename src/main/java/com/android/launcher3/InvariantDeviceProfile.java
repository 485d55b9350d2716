/*
 * Reads the column count once, from the num_columns integer resource; the final field never
 * changes afterwards.
 */
package com.android.launcher3;

import android.content.Context;

import projekt.launcher.R;

/**
 * The device's grid, as its resources give it.
 */
public class InvariantDeviceProfile {
    public final int numColumns;

    public InvariantDeviceProfile(Context context) {
        numColumns = context.getResources().getInteger(R.integer.num_columns);
    }
}
