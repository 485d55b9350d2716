/*
 * Inflates the all_apps layout on create; the drawer view in that layout loads and lists the apps
 * itself while it inflates.
 */
package com.android.launcher3;

import android.app.Activity;
import android.os.Bundle;

import projekt.launcher.R;

/**
 * The home activity: shows the all-apps drawer.
 */
public class Launcher extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_apps);
    }
}
