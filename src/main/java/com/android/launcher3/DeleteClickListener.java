/*
 * Passes a tap on a whole row to that row's checkbox and toggles it; while the box is disabled,
 * the tap changes nothing.
 */
package com.android.launcher3;

import android.view.View;
import android.widget.CheckBox;

/**
 * A click on a row toggles its delete box while that box is enabled.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public DeleteClickListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isEnabled()) {
            checkBox.toggle();
        }
    }
}
