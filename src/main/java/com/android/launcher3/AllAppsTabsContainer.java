/*
 * Keeps a tabs header in step with the active app list's scrolling, sliding it up out of view and
 * back in as the list's scroll offset changes. setPagedViews adds one shared scroll listener to
 * each list, picks the active list from the pager's current page and resets the scroll state. On
 * each scroll the listener updates translationY, and applyTranslation clamps it, moves the tabs
 * and moves every list's clip top. While the tabs are marked open, touches are shifted into the
 * active list's coordinates and offered to it first. activeRecyclerView and parentContainer are
 * set only by setPagedViews, so resetScroll and touch forwarding depend on it having run.
 */
package com.android.launcher3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsPagedView;
import com.android.launcher3.allapps.AllAppsRecyclerView;
import com.android.launcher3.allapps.PersonalWorkSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.R;

public class AllAppsTabsContainer extends LinearLayout implements ValueAnimator.AnimatorUpdateListener {
    public AllAppsRecyclerView activeRecyclerView;
    /**
     * True once the tabs have reached full hiding; while set, savedScrollOffset follows the lowest
     * scroll offset seen, and any rise above it clears the flag.
     */
    public boolean atTopEdge;
    public boolean isTabsOpen;
    public boolean isTouchForwarded;
    /**
     * Reference point outside the top-edge state, where translationY is scrollOffset minus this
     * minus scrollThreshold; reset to -scrollThreshold.
     */
    public int savedScrollOffset;
    /**
     * How far the tabs can slide: translationY is never below its negative, and it sets the lists'
     * clip top when the tabs are fully shown.
     */
    public int scrollThreshold;
    public ViewGroup tabsContainer;
    public int translationY;
    /**
     * One rectangle shared by every list; only its top is changed, while right and bottom stay at
     * Integer.MAX_VALUE so nothing else is cut off.
     */
    public final Rect clipBounds = new Rect(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
    /**
     * Animates translationY back to 0 in resetScroll; a scroll on the active list cancels it.
     */
    public final ValueAnimator scrollAnimator = ValueAnimator.ofInt(0, 0);
    public ViewGroup parentContainer;
    public final Point offsetPoint = new Point();
    // Moves the tabs along with the active list's scroll position.
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public void onScrollStateChanged(RecyclerView rv, int newState) {
        }

        @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Scrolls of lists that are not active leave the tabs alone, even though every list
            // carries this listener.
            if (rv != AllAppsTabsContainer.this.activeRecyclerView) {
                return;
            }
            if (AllAppsTabsContainer.this.scrollAnimator.isStarted()) {
                AllAppsTabsContainer.this.scrollAnimator.cancel();
            }
            int scrollOffset = -AllAppsTabsContainer.this.activeRecyclerView.getScrollOffset();
            if (AllAppsTabsContainer.this.atTopEdge) {
                if (scrollOffset <= AllAppsTabsContainer.this.savedScrollOffset) {
                    // The lowest point reached, from which a scroll back up reveals the tabs.
                    AllAppsTabsContainer.this.savedScrollOffset = scrollOffset;
                } else {
                    AllAppsTabsContainer.this.atTopEdge = false;
                }
                AllAppsTabsContainer.this.translationY = scrollOffset;
            } else if (!AllAppsTabsContainer.this.atTopEdge) {
                // Example with threshold 100 and saved -200: an offset of -170 gives
                // (-170+200)-100 = -70, so the tabs come back 30 pixels for a 30-pixel rise above
                // the minimum.
                AllAppsTabsContainer.this.translationY = (scrollOffset - AllAppsTabsContainer.this.savedScrollOffset) - AllAppsTabsContainer.this.scrollThreshold;
                // Fully shown: pin to 0 and rebase saved so that translationY is 0 at this offset,
                // and any drop below it starts hiding right away.
                if (AllAppsTabsContainer.this.translationY >= 0) {
                    AllAppsTabsContainer.this.translationY = 0;
                    AllAppsTabsContainer.this.savedScrollOffset = scrollOffset - AllAppsTabsContainer.this.scrollThreshold;
                } else if (AllAppsTabsContainer.this.translationY <= (-AllAppsTabsContainer.this.scrollThreshold)) {
                    AllAppsTabsContainer.this.atTopEdge = true;
                    AllAppsTabsContainer.this.savedScrollOffset = -AllAppsTabsContainer.this.scrollThreshold;
                }
            }
            AllAppsTabsContainer.this.applyTranslation();
        }
    };
    public final List<AllAppsRecyclerView> recyclerViews = new ArrayList<>();

    public AllAppsTabsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Maps this view's coordinates to the active list's by subtracting the list's and the parent's
     * positions; for example, top 50, list top 200 and parent top 10 give y = 50-200-10 = -160.
     */
    public final void computeOffset(Point offsetPoint) {
        offsetPoint.x = getLeft() - this.activeRecyclerView.getLeft();
        offsetPoint.x -= this.parentContainer.getLeft();
        offsetPoint.y = getTop() - this.activeRecyclerView.getTop();
        offsetPoint.y -= this.parentContainer.getTop();
    }

    @Override // android.view.View
    public boolean hasOverlappingRendering() {
        return false;
    }

    public void resetScroll(boolean shouldAnimate) {
        if (this.scrollAnimator.isStarted()) {
            this.scrollAnimator.cancel();
        }
        if (shouldAnimate) {
            this.scrollAnimator.setIntValues(this.translationY, 0);
            // Removing before adding keeps this registered exactly once across repeated resets.
            this.scrollAnimator.removeUpdateListener(this);
            this.scrollAnimator.addUpdateListener(this);
            this.scrollAnimator.setDuration(150L);
            this.scrollAnimator.start();
        } else {
            this.translationY = 0;
            applyTranslation();
        }
        this.atTopEdge = false;
        // With saved at -scrollThreshold, the next scroll gives translationY equal to the raw
        // scroll offset.
        this.savedScrollOffset = -this.scrollThreshold;
        this.activeRecyclerView.notifyTabChanged();
    }

    /**
     * Called by applyTranslation with the value before and after clamping; it does nothing here.
     */
    public void onScrollOffsetChanged(int oldOffset, int newOffset) {
    }

    public boolean isInterceptEnabled() {
        return false;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator animation) {
        this.translationY = ((Integer) animation.getAnimatedValue()).intValue();
        applyTranslation();
    }

    @Override // android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        this.tabsContainer = findViewById(R.id.tabs_container);
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the tabs closed, nothing is forwarded, and the flag is cleared so that onTouchEvent
        // stops redirecting.
        if (!this.isTabsOpen) {
            this.isTouchForwarded = false;
            return super.onInterceptTouchEvent(ev);
        }
        computeOffset(this.offsetPoint);
        // The event is shifted into list coordinates only for the list's check and shifted back,
        // so super and the caller see the original location.
        ev.offsetLocation(this.offsetPoint.x, this.offsetPoint.y);
        this.isTouchForwarded = this.activeRecyclerView.onInterceptTouchEvent(ev);
        ev.offsetLocation(-this.offsetPoint.x, -this.offsetPoint.y);
        return this.isTouchForwarded || super.onInterceptTouchEvent(ev);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.isTouchForwarded) {
            computeOffset(this.offsetPoint);
            ev.offsetLocation(this.offsetPoint.x, this.offsetPoint.y);
            // finally restores the location even if the list throws, so the caller's event stays
            // in this view's coordinates.
            try {
                return this.activeRecyclerView.onTouchEvent(ev);
            } finally {
                ev.offsetLocation(-this.offsetPoint.x, -this.offsetPoint.y);
            }
        }
        return super.onTouchEvent(ev);
    }

    public void applyTranslation() {
        int oldTransY = this.translationY;
        // Clamps to no lower than -scrollThreshold; for example, -250 with threshold 100 becomes
        // -100.
        int max = Math.max(oldTransY, -this.scrollThreshold);
        this.translationY = max;
        onScrollOffsetChanged(oldTransY, max);
        this.tabsContainer.setTranslationY(this.translationY);
        // The clip top follows the tabs' bottom edge: with threshold 100 and translationY -40 it
        // is 60, and 0 when they are fully hidden.
        this.clipBounds.top = this.scrollThreshold + this.translationY;
        for (AllAppsRecyclerView rv : this.recyclerViews) {
            // Entries can be null because setPagedViews stores each page's view as it is.
            if (rv != null) {
                rv.setClipBounds(this.clipBounds);
            }
        }
    }

    public void animateTabs(boolean animate, boolean isOpen, TabAnimationTarget targetTabs, Interpolator interpolator) {
        // Progress 1 opens and 0 closes; isTabsOpen then turns on touch forwarding.
        targetTabs.setProgress(this, isOpen ? 1.0f : 0.0f, interpolator);
        this.isTabsOpen = isOpen;
    }

    public void setPagedViews(AllAppsContainerView.PagedEntry[] pagedViews, boolean hideTabs) {
        this.tabsContainer.setVisibility(hideTabs ? View.GONE : View.VISIBLE);
        ArrayList<AllAppsRecyclerView> updatedRVs = new ArrayList<>();
        // pagedViews needs at least tabCount entries or indexing throws.
        int tabCount = PersonalWorkSlidingTabStrip.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            AllAppsRecyclerView currentRV = i < this.recyclerViews.size() ? this.recyclerViews.get(i) : null;
            AllAppsRecyclerView newRV = pagedViews[i].recyclerView;
            // Only a view that differs from the one already held at that index gets the listener,
            // so unchanged lists are not registered twice.
            if (currentRV != newRV && newRV != null) {
                newRV.addOnScrollListener(this.scrollListener);
            }
            updatedRVs.add(newRV);
        }
        this.recyclerViews.clear();
        this.recyclerViews.addAll(updatedRVs);
        // The first list must be non-null; its parent decides both the touch offset and which page
        // is active.
        ViewGroup parent = (ViewGroup) this.recyclerViews.get(0).getParent();
        this.parentContainer = parent;
        AllAppsPagedView pagedView = null;
        if (parent instanceof AllAppsContainerView) {
            pagedView = ((AllAppsContainerView) parent).pagedView;
        } else if (parent instanceof AllAppsPagedView) {
            pagedView = (AllAppsPagedView) parent;
        }
        // Falls back to the first list when the parent is neither expected type.
        int index = pagedView == null ? 0 : pagedView.currentPage;
        this.activeRecyclerView = this.recyclerViews.get(index);
        // Starts each new set of pages with the tabs fully shown and no animation.
        resetScroll(false);
    }
}
