/*
 * Opens a dialog over the fragment's ActionAdapter. Any choice but the first is appended to the
 * fragment's list, shown in the list view, saved, and the choices are refreshed.
 */
package com.android.launcher3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import projekt.launcher.fragments.layout.OverviewCustomizationFragment;

/**
 * The create button of the overview actions page: a dialog offers the actions not yet listed, and
 * the one picked is appended to the list.
 */
public final class CreateClickListener implements View.OnClickListener {
    public final OverviewCustomizationFragment fragment;

    public CreateClickListener(OverviewCustomizationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(fragment.requireContext())
                .setAdapter(fragment.new ActionAdapter(), (dialog, which) -> {
                    // The first entry is the "none" choice.
                    if (which == 0) {
                        return;
                    }
                    // which indexes availableActions directly, so the adapter's rows must line up
                    // with that array, entry 0 included.
                    fragment.pendingAction = fragment.availableActions[which];
                    int position = fragment.overviewItems.size();
                    // The new entry's position is the old size: with three items it becomes
                    // "action:3" at index 3, the form OverviewItemComparator sorts by.
                    fragment.overviewItems.add(fragment.pendingAction + ":" + position);
                    fragment.recyclerView.getAdapter().notifyItemInserted(position);
                    fragment.saveOverviewItems();
                    fragment.updateAvailableActions();
                })
                .show();
    }
}
