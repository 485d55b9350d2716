/*
 * Treats each child as a tab whose index is its page: a click switches the drawer to that page,
 * and setActiveTab marks one child as selected.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import projekt.launcher.App;

/**
 * The personal and work tabs above the app lists.
 */
public class PersonalWorkSlidingTabStrip extends LinearLayout {
    public PersonalWorkSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Two tabs while the work tab is shown, else the personal one alone.
     */
    public static int getTabCount() {
        // Read from launcher prefs on every call, so the count follows the current setting.
        return App.getLauncherPrefs().isDrawerShowWorkTabs() ? 2 : 1;
    }

    /**
     * A click on a tab picks its page in the drawer.
     */
    public void setOnTabClickListener(AllAppsContainerView drawer) {
        for (int i = 0; i < getChildCount(); i++) {
            // A copy made on each pass, because the lambda can only capture an effectively final
            // variable.
            int page = i;
            getChildAt(i).setOnClickListener(tab -> drawer.setCurrentPage(page));
        }
    }

    public void setActiveTab(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == page);
        }
    }
}
