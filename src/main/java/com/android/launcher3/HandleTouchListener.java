/*
 * Lets a row's drag handle start a reorder drag through the fragment's touchHelper, which it
 * reaches via the adapter.
 */
package com.android.launcher3;

import android.view.MotionEvent;
import android.view.View;

import projekt.launcher.fragments.layout.OverviewCustomizationFragment;

/**
 * A touch going down on a row's handle starts dragging that row.
 */
public final class HandleTouchListener implements View.OnTouchListener {
    public final OverviewCustomizationFragment.ItemAdapter itemAdapter;
    public final OverviewCustomizationFragment.ItemViewHolder viewHolder;

    public HandleTouchListener(OverviewCustomizationFragment.ItemAdapter itemAdapter,
            OverviewCustomizationFragment.ItemViewHolder viewHolder) {
        this.itemAdapter = itemAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the down event starts the drag, so later moves in the same gesture don't restart
        // it.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            itemAdapter.getFragment().touchHelper.startDrag(viewHolder);
        }
        // Returning false leaves the event unconsumed, so the view still gets its own touch
        // handling.
        return false;
    }
}
