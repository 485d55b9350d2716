/*
 * Sorts overview entries by the number after their last colon.
 */
package com.android.launcher3;

import java.util.Comparator;

/**
 * Orders "action:position" entries by their position.
 */
public final class OverviewItemComparator implements Comparator<String> {
    public static final OverviewItemComparator COMPARATOR = new OverviewItemComparator();

    @Override
    public int compare(String first, String second) {
        return Integer.compare(position(first), position(second));
    }

    private static int position(String item) {
        // Takes the text after the last colon, so "home:12" gives 12; a tail that isn't a number
        // throws NumberFormatException.
        return Integer.parseInt(item.substring(item.lastIndexOf(':') + 1));
    }
}
