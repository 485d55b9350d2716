/*
 * Reads theme facts: the accent colour from the context's theme, and the stored style from the
 * launcher prefs.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.Locale;

import projekt.launcher.App;

public final class ThemeUtils {
    /**
     * The launcher's theme styles, each with its own hotseat search bar colour.
     */
    public enum ThemeStyle {
        DEFAULT, DARK, BLACK, TRANSPARENT
    }

    private ThemeUtils() {
    }

    public static int getAccentColor(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // Gives 0 when the theme has no colorAccent; the array is recycled only after the colour
        // is read.
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    /**
     * The style stored under "pref_theme_style" (default, dark, black or transparent).
     */
    public static ThemeStyle getThemeStyle(Context context) {
        String style = App.getLauncherPrefs().prefs.getString("pref_theme_style", "default");
        // Locale.ROOT keeps the upper-casing the same in every locale; a stored value that names
        // no style makes valueOf throw IllegalArgumentException.
        return ThemeStyle.valueOf(style.toUpperCase(Locale.ROOT));
    }
}
