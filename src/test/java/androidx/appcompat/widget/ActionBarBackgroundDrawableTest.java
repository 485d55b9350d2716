/*
 * Sits in the androidx.appcompat.widget package so it can reach ActionBarContainer's package-level
 * fields, and checks how the container's background drawable hands off to the main, stacked and
 * split backgrounds. It launches SettingsActivity for a real action bar and swaps in recording
 * drawables. It then checks which of them draw and whose outline alpha shows through.
 */
package androidx.appcompat.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.SettingsActivity;

@RunWith(RobolectricTestRunner.class)
public class ActionBarBackgroundDrawableTest {
    /**
     * Names of the drawables drawn, in order; every recording drawable shares it, and it is
     * cleared before each draw.
     */
    private final List<String> drawn = new ArrayList<>();

    /**
     * A background that notes when it is drawn and gives its name as the outline's alpha.
     */
    private ColorDrawable background(String name, float alpha) {
        return new ColorDrawable() {
            @Override
            public void draw(Canvas canvas) {
                drawn.add(name);
            }

            @Override
            public void getOutline(Outline outline) {
                outline.setAlpha(alpha);
            }
        };
    }

    private List<String> draw(ActionBarContainer container) {
        drawn.clear();
        // The 10x10 bitmap is only a throwaway target, since the recording drawables ignore the
        // canvas.
        container.getBackground().draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        // Copied, so the next call's clear doesn't change a list already returned.
        return new ArrayList<>(drawn);
    }

    private float outlineAlpha(ActionBarContainer container) {
        Outline outline = new Outline();
        // Preset to 0 so an outline nobody touched reads 0, which the last check relies on.
        outline.setAlpha(0f);
        container.getBackground().getOutline(outline);
        return outline.getAlpha();
    }

    @Test
    public void drawsMainStackedOrSplitBackground() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        ActionBarContainer container = activity.findViewById(androidx.appcompat.R.id.action_bar_container);
        assertTrue(container.getBackground() instanceof ActionBarBackgroundDrawable);
        container.mBackground = background("main", 0.25f);
        container.mStackedBackground = background("stacked", 0.5f);
        container.mSplitBackground = background("split", 0.75f);

        container.mIsStacked = false;
        assertEquals(List.of("main"), draw(container));
        container.mIsStacked = true;
        // Stacked mode draws the main background first, then the stacked one, while the outline
        // still comes from main at 0.25.
        assertEquals(List.of("main", "stacked"), draw(container));
        assertEquals(0.25f, outlineAlpha(container), 0f);

        container.mIsSplit = true;
        // Split mode draws only the split background and takes its outline, 0.75; with the split
        // background null, nothing draws and the alpha stays at the preset 0.
        assertEquals(List.of("split"), draw(container));
        assertEquals(0.75f, outlineAlpha(container), 0f);
        container.mSplitBackground = null;
        assertEquals(List.of(), draw(container));
        assertEquals(0f, outlineAlpha(container), 0f);
    }
}
