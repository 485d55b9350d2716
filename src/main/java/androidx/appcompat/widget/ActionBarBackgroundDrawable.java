/*
 * Draws an action bar container's background by handing off to the drawables stored on that
 * container. In split mode it uses only the split background; otherwise it draws the main
 * background with the stacked one on top. Outline requests make the same split-or-main choice.
 * Alpha and color filter calls are ignored, so any transparency comes from the delegated
 * drawables.
 */
package androidx.appcompat.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer actionBarContainer;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.actionBarContainer = actionBarContainer;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        // In split mode only the split background is drawn, and a null one draws nothing; the main
        // and stacked backgrounds are skipped entirely.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                this.actionBarContainer.mSplitBackground.draw(canvas);
                return;
            }
            return;
        }
        if (actionBarContainer.mBackground != null) {
            this.actionBarContainer.mBackground.draw(canvas);
        }
        // Drawn after the main background so it paints over it; it needs both a non-null drawable
        // and the stacked flag set.
        if (this.actionBarContainer.mStackedBackground != null && this.actionBarContainer.mIsStacked) {
            this.actionBarContainer.mStackedBackground.draw(canvas);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // Which delegate is drawn varies, so no fixed opacity is claimed.
        return PixelFormat.UNKNOWN;
    }

    @Override // android.graphics.drawable.Drawable
    public void getOutline(Outline outline) {
        Drawable activeDrawable;
        if (actionBarContainer.mIsSplit) {
            activeDrawable = actionBarContainer.mSplitBackground;
        } else {
            activeDrawable = actionBarContainer.mBackground;
        }
        // With no active drawable, the outline is left as the caller passed it.
        if (activeDrawable != null) {
            activeDrawable.getOutline(outline);
        }
    }
}
