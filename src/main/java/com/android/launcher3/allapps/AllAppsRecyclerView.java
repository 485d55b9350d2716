/*
 * Extends RecyclerView with a way to read the scroll offset and a way to jump back to the top.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One page's list of apps.
 */
public class AllAppsRecyclerView extends RecyclerView {
    public AllAppsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How far the list is scrolled from its top, in pixels.
     */
    public int getScrollOffset() {
        return computeVerticalScrollOffset();
    }

    /**
     * The tabs were reset: the list goes back to its top.
     */
    public void notifyTabChanged() {
        // scrollToPosition jumps without animation and takes effect on the next layout pass.
        scrollToPosition(0);
    }
}
