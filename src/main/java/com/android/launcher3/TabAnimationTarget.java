/*
 * Sets the tabs' alpha to the interpolated progress; 0.5 through a linear interpolator gives
 * half-opaque tabs.
 */
package com.android.launcher3;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * Shows the tabs at a progress between 0 (hidden) and 1 (shown).
 */
public class TabAnimationTarget {
    public void setProgress(View tabsContainer, float progress, Interpolator interpolator) {
        tabsContainer.setAlpha(interpolator.getInterpolation(progress));
    }
}
