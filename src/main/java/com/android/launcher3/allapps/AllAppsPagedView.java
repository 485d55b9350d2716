/*
 * Shows one child at a time by visibility and remembers its index in currentPage.
 */
package com.android.launcher3.allapps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one list a tab and shows the one at currentPage.
 */
public class AllAppsPagedView extends FrameLayout {
    public int currentPage;

    public AllAppsPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPage(int page) {
        currentPage = page;
        for (int i = 0; i < getChildCount(); i++) {
            // Page 1 shows the second child and sets the rest to GONE; a page past the last child
            // hides them all.
            getChildAt(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
    }
}
