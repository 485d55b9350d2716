/*
 * Dialog button handler that builds a drawer folder from the typed name, adds it to the fragment's
 * folder list, saves state and refreshes the layout.
 */
package com.android.launcher3;

import android.content.DialogInterface;
import android.widget.EditText;

import java.util.Objects;

import projekt.launcher.fragments.layout.pages.DrawerFolderFragment;
import projekt.launcher.providers.DrawerFolderInfo;

/**
 * The dialog click listener for dialogs that create a folder.
 */
public final class FolderCreateClickListener implements DialogInterface.OnClickListener {

    public final DrawerFolderFragment fragment;
    public final EditText nameInput;

    public FolderCreateClickListener(DrawerFolderFragment fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Throws NullPointerException before any folder is built if no fragment was given.
        Objects.requireNonNull(fragment);
        /* Create a folder with the name entered by the user */
        DrawerFolderInfo info = new DrawerFolderInfo();
        // An empty entry still creates a folder, with an empty title.
        info.setTitle(nameInput.getText().toString());

        fragment.drawerFolders.add(info);
        fragment.onFolderCreated(info);

        // Saves after the add and callback, then redraws.
        fragment.folderState.items.save();
        fragment.refreshLayout();

        dialog.dismiss();
    }
}
