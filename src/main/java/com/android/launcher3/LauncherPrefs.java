/*
 * Reads and writes launcher settings kept in one private SharedPreferences file and turns the
 * stored values into ready-to-use scales, colors, flags and modes. Many getters pair a feature
 * toggle with a stored value and return a neutral result (1.0f, 100, -1 or a theme color) while
 * the toggle is off. Most size scales are percentages clamped to integer resource bounds and then
 * divided by 100. String-coded modes with an unrecognized value are logged, their key is passed to
 * PrefUtils.removeKey, and a default mode is returned. Column counts need a LauncherAppState
 * instance, and writes go through commit so that registered change listeners see them.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import projekt.launcher.R;

public final class LauncherPrefs {
    /**
     * Used for resource lookups, system services and the theme colors that serve as defaults; the
     * preferences below are taken from it once, in the constructor.
     */
    public final Context context;
    public final SharedPreferences prefs;

    public LauncherPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Every setting uses this one file name in MODE_PRIVATE, so instances built from any
        // context of the app in the same process share one store.
        SharedPreferences prefs = context.getSharedPreferences("projekt.launcher_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026RENCES_KEY, MODE_PRIVATE)");
        this.prefs = prefs;
    }

    /**
     * Lower bound for every clamped icon and text scale below; it is read from resources on each
     * call, not cached.
     */
    public final int getIconographySizeMin() {
        return context.getResources().getInteger(R.integer.iconography_size_min);
    }

    public final int getIconographySizeMax() {
        return context.getResources().getInteger(R.integer.iconography_size_max);
    }

    public final boolean isSearchBarColored() {
        return prefs.getBoolean("pref_show_search_bar_colored_g", false);
    }

    public final boolean isSearchBarOriginal() {
        return prefs.getBoolean("pref_show_search_bar_original_g", false);
    }

    public final int getGlowOpacity() {
        // Returns -1 while the gradient glow toggle is off, whereas an enabled glow with nothing
        // stored gives 100.
        return isGradientGlowEnabled() ? prefs.getInt("pref_glow_opacity", 100) : -1;
    }

    public final int getGlowOverflow() {
        return isGradientGlowEnabled() ? prefs.getInt("pref_glow_overflow", 100) : -1;
    }

    public final float getTaskCornerRadius() {
        // Scaled by the system display metrics rather than the context's. For example, the default
        // 2 dp at density 2.75 gives 5.5 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, prefs.getInt("pref_task_corner_radius", 2), Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Resolves a country from the network, or failing that the default locale, and uses it only to
     * choose the default unit; a stored unit is returned whenever one exists.
     */
    public final String getTemperatureUnit() {
        TelephonyManager telephonyManager = ContextCompat.getSystemService(context, TelephonyManager.class);
        // The network's ISO code is lower case, the locale's country upper case.
        String networkCountryIso = telephonyManager != null ? telephonyManager.getNetworkCountryIso().toUpperCase(Locale.ROOT) : null;
        // Only an empty code triggers the locale fallback; without a TelephonyManager the value
        // stays null, fails the US comparison below and so defaults to Celsius.
        if (networkCountryIso != null && networkCountryIso.length() == 0) {
            Locale defaultLocale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(defaultLocale, "Locale.getDefault()");
            networkCountryIso = defaultLocale.getCountry();
            Intrinsics.checkNotNullExpressionValue(networkCountryIso, "Locale.getDefault().country");
        }
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        String country = locale.getCountry();
        // Fahrenheit is the default only when the country is the US
        String fahrenheitDefault = Intrinsics.areEqual(networkCountryIso, country) ? "use_fahrenheit" : "use_celsius";
        String unit = prefs.getString("pref_temperature_unit", fahrenheitDefault);
        Intrinsics.checkNotNull(unit);
        return unit;
    }

    public final String getWeatherLocation() {
        return prefs.getString("pref_weather_owm_location", null);
    }

    public final boolean isMinusOneEnabled() {
        return prefs.getBoolean("pref_enable_minus_one", true);
    }

    public final boolean isSmartspaceInDock() {
        return prefs.getBoolean("pref_show_smartspace_in_dock", false);
    }

    public final boolean isPredictionsEnabled() {
        return prefs.getBoolean("pref_show_predictions", false);
    }

    public final boolean isTwoRowDockEnabled() {
        return this.prefs.getBoolean("pages_two_row_dock", false);
    }

    public final boolean isDockIconTextEnabled() {
        // With the custom dock flag off, dock labels are always reported as enabled; only when
        // that flag is on does the stored switch, default false, decide.
        if (isCustomDockIconTextEnabled()) {
            return prefs.getBoolean("pref_enable_dock_icon_text", false);
        }
        return true;
    }

    public final boolean isDockIconTextColorEnabled() {
        return prefs.getBoolean("pref_custom_dock_icon_text_color_toggle", false);
    }

    public final boolean isWallpaperDimmerEnabled() {
        return prefs.getBoolean("wallpaper_dimmer_toggle", false);
    }

    public final float getDockIconTextScale() {
        if (isCustomDockIconTextEnabled()) {
            // The stored percentage is clamped to the iconography resource bounds before dividing,
            // so a stored 80 within range gives 0.8f and a value above the maximum gives the
            // maximum over 100; coerceIn throws IllegalArgumentException if the resource minimum
            // exceeds the maximum.
            return RangesKt.coerceIn(prefs.getInt("pref_custom_dock_icon_text_scale", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
        }
        return 1.0f;
    }

    public final float getDockIconScale() {
        if (isCustomDockIconTextEnabled()) {
            // Shares the custom dock flag with the dock label text scale, so turning that flag off
            // resets both to 1.0f.
            return RangesKt.coerceIn(prefs.getInt("pref_custom_dock_icon_size", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
        }
        return 1.0f;
    }

    public final boolean isCondensedTextEnabled() {
        return prefs.getBoolean("pref_use_condensed_text", true);
    }

    public final boolean isSmartspaceShowEvents() {
        return prefs.getBoolean("pref_smartspace_show_events", false);
    }

    public final int getDockIndicatorColor() {
        // A disabled toggle and an enabled toggle with no stored color both give -1, so callers
        // cannot tell the two apart.
        if (prefs.getBoolean("pref_dock_indicator_color_toggle", false)) {
            return prefs.getInt("pref_dock_indicator_color", -1);
        }
        return -1;
    }

    public final boolean isDockEnabled() {
        return this.prefs.getBoolean("pages_enable_dock", true);
    }

    public final int getDrawerOpacity() {
        // Shares pref_enable_custom_drawer_background with getDrawerBackgroundColor, so one switch
        // enables both opacity and color; with it off -1 is returned.
        if (prefs.getBoolean("pref_enable_custom_drawer_background", false)) {
            return prefs.getInt("pref_drawer_opacity_level", 100);
        }
        return -1;
    }

    public final float getIconScale() {
        // Gated on the custom icon text color flag rather than a size flag; with that flag off the
        // stored size is never read and 1.0f is returned.
        if (isCustomIconTextColorEnabled()) {
            return RangesKt.coerceIn(prefs.getInt("pref_custom_icon_size", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
        }
        return 1.0f;
    }

    public final float getIconTextScale() {
        if (isCustomIconTextColorEnabled()) {
            return RangesKt.coerceIn(prefs.getInt("pref_custom_icon_text_scale", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
        }
        return 1.0f;
    }

    public final boolean isDrawIconBackShape() {
        return prefs.getBoolean("pref_draw_icon_back_shape", false);
    }

    /**
     * Returns -1 when no color is stored.
     */
    public final int getIconShapeColorModeColor() {
        return prefs.getInt("pref_draw_icon_shape_color_mode_color", -1);
    }

    public final float getNotificationDotScale() {
        if (prefs.getBoolean("pref_enable_custom_notification_dot_size", false)) {
            // Unlike the other scales this percentage is not clamped, so any stored value passes
            // straight through, e.g. 150 gives 1.5f.
            return prefs.getInt("pref_notification_dot_size", 100) / 100.0f;
        }
        return 1.0f;
    }

    public final float getWorkspaceIconScale() {
        // Gated on the workspace text color flag; with it off 1.0f is returned without reading the
        // stored size.
        if (isCustomWorkspaceIconTextColorEnabled()) {
            return RangesKt.coerceIn(prefs.getInt("pref_custom_workspace_icon_size", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
        }
        return 1.0f;
    }

    public final int getDrawerScrollIndicator() {
        if (prefs.getBoolean("pref_drawer_scroll_indicator_toggle", false)) {
            // The accent color is computed as the default argument even when a color is stored,
            // and again on the fallback path.
            return prefs.getInt("pref_drawer_scroll_indicator", ThemeUtils.getAccentColor(context));
        }
        return ThemeUtils.getAccentColor(context);
    }

    public final LockScreenMode getLockScreenMode() {
        LockScreenMode defaultMode = LockScreenMode.DEVICE_ADMIN;
        String string = prefs.getString("pref_lock_screen_mode", "screen_lock_device_admin");
        if (string != null) {
            // Each branch compares the hash first and then confirms with equals, so a string that
            // only shares a hash still falls through to the unsupported path.
            int hashCode = string.hashCode();
            if (hashCode != -1045832894) {
                if (hashCode != -702122585) {
                    if (hashCode == 992831469 && string.equals("screen_lock_accessibility")) {
                        return LockScreenMode.ACCESSIBILITY;
                    }
                } else if (string.equals("screen_lock_device_admin")) {
                    return defaultMode;
                }
            } else if (string.equals("screen_lock_rooted")) {
                return LockScreenMode.ROOT;
            }
        }
        // Reached for any unrecognized stored value; the string is logged and the key is passed to
        // PrefUtils.removeKey before the device admin default is returned.
        PrefUtils.logMessage("Screen lock mode {", string, "} not supported", "Prefs");
        PrefUtils.removeKey(this.prefs, "editor", "pref_lock_screen_mode");
        return defaultMode;
    }

    public final int getDrawerColumns() {
        // The default argument is evaluated before getInt runs, so this needs a LauncherAppState
        // instance even when a column count is stored.
        return prefs.getInt("pref_drawer_columns", getInvariantDeviceProfile().numColumns);
    }

    public final int getDesktopColumns() {
        return prefs.getInt("pref_desktop_columns", getInvariantDeviceProfile().numColumns);
    }

    public final int getTextStyle() {
        // Stored as a string holding an integer style, so the default is "0" (Typeface.NORMAL) and
        // a stored "1" returns Typeface.BOLD.
        String textStyle = prefs.getString("pref_text_style", String.valueOf(Typeface.NORMAL));
        Intrinsics.checkNotNull(textStyle);
        Intrinsics.checkNotNullExpressionValue(textStyle, "prefs.getString(KEY_TEXT\u2026face.NORMAL.toString())!!");
        // Integer.parseInt throws NumberFormatException for a non-numeric stored value.
        return Integer.parseInt(textStyle);
    }

    public final boolean isWorkspaceSearchBarShown() {
        return prefs.getBoolean("pref_show_workspace_search_bar", false);
    }

    public final boolean isDrawerSearchBarShown() {
        return prefs.getBoolean("pref_show_drawer_search_bar", true);
    }

    public final boolean isSesameLongpressEnabled() {
        return prefs.getBoolean("pref_enable_sesame_longpress", false);
    }

    public final boolean isDockSearchBarShown() {
        return prefs.getBoolean("pref_show_dock_search_bar", true);
    }

    public final boolean isGradientGlowEnabled() {
        return prefs.getBoolean("pref_enable_custom_gradient_glow", false);
    }

    public final int getGradientTopGlowColor() {
        // Top and bottom glow colors follow the same glow toggle as opacity and overflow and
        // return -1 while it is off.
        return isGradientGlowEnabled() ? prefs.getInt("pref_enable_custom_gradient_top_glow_color", -1) : -1;
    }

    public final int getGradientBottomGlowColor() {
        return isGradientGlowEnabled() ? prefs.getInt("pref_enable_custom_gradient_bottom_glow_color", -1) : -1;
    }

    public final boolean isDrawerShowWorkTabs() {
        return prefs.getBoolean("pref_show_work_tab", true);
    }

    public final int getSmartspaceColor() {
        if (prefs.getBoolean("pref_smartspace_color_toggle", false)) {
            return prefs.getInt("pref_smartspace_color", -1);
        }
        return -1;
    }

    public final String getSwipeUpAction() {
        // Returns "all_apps" when nothing is stored; checkNotNull throws if the store hands back
        // null.
        String action = prefs.getString("pref_swipe_up_action", "all_apps");
        Intrinsics.checkNotNull(action);
        return action;
    }

    public final int getWorkspaceGiconQsbColor() {
        // A custom color takes priority; otherwise the colored search bar switch selects the
        // accent color, and with neither set -1 is returned.
        if (prefs.getBoolean("pref_workspace_qsb_color_toggle", false)) {
            return prefs.getInt("pref_gicon_qsb_color", -1);
        }
        if (isSearchBarColored()) {
            return ThemeUtils.getAccentColor(context);
        }
        return -1;
    }

    public final int getWorkspaceQsbColor() {
        // Shares its toggle with getWorkspaceGiconQsbColor but reads a separate color key, so one
        // switch enables both custom colors.
        if (prefs.getBoolean("pref_workspace_qsb_color_toggle", false)) {
            return prefs.getInt("pref_workspace_qsb_color", -1);
        }
        // Fall back to the hotseat search bar color of the current theme style
        ThemeUtils.ThemeStyle themeStyle = ThemeUtils.getThemeStyle(context);
        if (themeStyle == ThemeUtils.ThemeStyle.DEFAULT) {
            return ContextCompat.getColor(context, R.color.qsb_background_hotseat_default);
        }
        if (themeStyle != ThemeUtils.ThemeStyle.DARK) {
            if (themeStyle == ThemeUtils.ThemeStyle.BLACK) {
                return ContextCompat.getColor(context, R.color.qsb_background_hotseat_black);
            }
            if (themeStyle == ThemeUtils.ThemeStyle.TRANSPARENT) {
                return ContextCompat.getColor(context, R.color.qsb_background_hotseat_transparent);
            }
            // Any other theme style, such as a newly added one, throws instead of picking a color.
            throw new NoWhenBranchMatchedException();
        }
        return ContextCompat.getColor(context, R.color.qsb_background_hotseat_dark);
    }

    public final int getDrawerGiconQsbColor() {
        if (prefs.getBoolean("pref_drawer_qsb_color_toggle", false)) {
            return prefs.getInt("pref_gicon_qsb_drawer_color", -1);
        }
        if (isSearchBarColored()) {
            return ThemeUtils.getAccentColor(context);
        }
        return -1;
    }

    public final int getDrawerQsbColor() {
        // Same fallback chain as getWorkspaceQsbColor but gated on the drawer toggle; a theme
        // style outside the four handled throws here as well.
        if (prefs.getBoolean("pref_drawer_qsb_color_toggle", false)) {
            return prefs.getInt("pref_drawer_qsb_color", -1);
        }
        // Fall back to the hotseat search bar color of the current theme style
        ThemeUtils.ThemeStyle themeStyle = ThemeUtils.getThemeStyle(context);
        if (themeStyle == ThemeUtils.ThemeStyle.DEFAULT) {
            return ContextCompat.getColor(context, R.color.qsb_background_hotseat_default);
        }
        if (themeStyle != ThemeUtils.ThemeStyle.DARK) {
            if (themeStyle == ThemeUtils.ThemeStyle.BLACK) {
                return ContextCompat.getColor(context, R.color.qsb_background_hotseat_black);
            }
            if (themeStyle == ThemeUtils.ThemeStyle.TRANSPARENT) {
                return ContextCompat.getColor(context, R.color.qsb_background_hotseat_transparent);
            }
            throw new NoWhenBranchMatchedException();
        }
        return ContextCompat.getColor(context, R.color.qsb_background_hotseat_dark);
    }

    public final int getFolderIconTextColor() {
        if (prefs.getBoolean("pref_custom_folder_icon_text_color_toggle", false)) {
            return prefs.getInt("pref_custom_folder_icon_text_color", -1);
        }
        return -1;
    }

    public final int getIconTextColor() {
        if (prefs.getBoolean("pref_custom_icon_text_color_toggle", false)) {
            return prefs.getInt("pref_custom_icon_text_color", -1);
        }
        return -1;
    }

    public final int getDrawerBackgroundColor() {
        if (prefs.getBoolean("pref_enable_custom_drawer_background", false)) {
            return prefs.getInt("pref_custom_drawer_background_color", -1);
        }
        return -1;
    }

    public final boolean isSesameSearchEnabled() {
        return prefs.getBoolean("pref_enable_sesame_search", false);
    }

    public final boolean isSesameWorkspaceSearchEnabled() {
        return this.prefs.getBoolean("pref_enable_sesame_workspace_search", false);
    }

    public final boolean isCustomIconTextColorEnabled() {
        return prefs.getBoolean("pref_enable_custom_icon_text_color", false);
    }

    public final boolean isCustomDockIconTextEnabled() {
        return prefs.getBoolean("pref_enable_custom_dock_icon_text_color", false);
    }

    public final boolean isCustomWorkspaceIconTextColorEnabled() {
        return prefs.getBoolean("pref_enable_custom_workspace_icon_text_color", false);
    }

    public final boolean isCustomFolderTweaksEnabled() {
        return prefs.getBoolean("pref_enable_custom_folder_tweaks", false);
    }

    public final int getWorkspaceIconTextColor() {
        if (prefs.getBoolean("pref_custom_workspace_icon_text_color_toggle", false)) {
            return prefs.getInt("pref_custom_workspace_icon_text_color", -1);
        }
        return -1;
    }

    /**
     * Folder scales use the folder tweaks flag and the same clamp-then-divide rule as the dock and
     * icon scales.
     */
    public final float getFolderIconScale() {
        if (isCustomFolderTweaksEnabled()) {
            return RangesKt.coerceIn(prefs.getInt("pref_custom_folder_icon_size", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
        }
        return 1.0f;
    }

    public final float getFolderIconTextScale() {
        if (isCustomFolderTweaksEnabled()) {
            return RangesKt.coerceIn(prefs.getInt("pref_custom_folder_icon_text_scale", 100), getIconographySizeMin(), getIconographySizeMax()) / 100.0f;
        }
        return 1.0f;
    }

    public final String getIconMaskPath() {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform defines no config_icon_mask string, in which
        // case the app's own round shape path is used.
        int resId = resources.getIdentifier("config_icon_mask", "string", "android");
        if (resId == 0) {
            resId = R.string.round_icon_shape_path;
        }
        String iconMask = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(iconMask, "context.getString(resId)");
        return iconMask;
    }

    public final String getIconShapeOrDefault() {
        String icon = getOverrideIconShape();
        // An empty override, including one just cleared by getOverrideIconShape, selects the
        // system mask or its fallback.
        if (icon.length() == 0) {
            return getIconMaskPath();
        }
        return icon;
    }

    public final int getDockHeight() {
        // Off gives exactly 100; on, the stored value (default 100) is clamped to the dock height
        // resource bounds, so a stored value below the minimum returns the minimum.
        if (prefs.getBoolean("dock_height_toggle", false)) {
            int min = context.getResources().getInteger(R.integer.dock_height_min);
            int max = context.getResources().getInteger(R.integer.dock_height_max);
            return RangesKt.coerceIn(prefs.getInt("dock_height", 100), min, max);
        }
        return 100;
    }

    public final int getNotificationBadgeColor() {
        if (prefs.getBoolean("pref_notification_badge_color_toggle", false)) {
            return prefs.getInt("pref_notification_badge_color", -1);
        }
        return -1;
    }

    public final int getFolderBackgroundColor() {
        if (prefs.getBoolean("pref_folder_background_color_toggle", false)) {
            return prefs.getInt("pref_folder_background_color", -1);
        }
        return -1;
    }

    public final int getDockBackgroundColor() {
        if (prefs.getBoolean("pref_dock_background_color_toggle", false)) {
            return prefs.getInt("pref_dock_background_color", -1);
        }
        return -1;
    }

    public final void setDrawerTabs(String drawerTabs) {
        Intrinsics.checkNotNullParameter(drawerTabs, "value");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("drawer_tabs", drawerTabs);
        // commit writes synchronously on the calling thread and its success flag is discarded;
        // listeners registered through registerChangeListener are notified of the key.
        editor.commit();
    }

    public final void setDrawerFolders(String folders) {
       Intrinsics.checkNotNullParameter(folders, "value");
       SharedPreferences.Editor editor = prefs.edit();
       Intrinsics.checkNotNullExpressionValue(editor, "editor");
       editor.putString("drawer_folders", folders);
       editor.commit();
    }

    public final void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // SharedPreferences holds listeners weakly, so the caller must keep its own reference or
        // callbacks can stop after garbage collection.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public final InvariantDeviceProfile getInvariantDeviceProfile() {
        LauncherAppState instanceNoCreate = LauncherAppState.getInstanceNoCreate();
        // If no instance exists, this check throws instead of returning, so the column getters
        // must only run after LauncherAppState has been created.
        Intrinsics.checkNotNullExpressionValue(instanceNoCreate, "LauncherAppState.getInstanceNoCreate()");
        InvariantDeviceProfile invariantDeviceProfile = instanceNoCreate.getInvariantDeviceProfile();
        Intrinsics.checkNotNullExpressionValue(invariantDeviceProfile, "LauncherAppState.getInst\u2026().invariantDeviceProfile");
        return invariantDeviceProfile;
    }

    public final String getOverrideIconShape() {
        String storedShape = prefs.getString("pref_override_icon_shape", "");
        Intrinsics.checkNotNull(storedShape);
        Intrinsics.checkNotNullExpressionValue(storedShape, "prefs.getString(KEY_OVERRIDE_ICON_SHAPE, \"\")!!");
        String[] overrideIcons = context.getResources().getStringArray(R.array.icon_shape_override_paths_values);
        Intrinsics.checkNotNullExpressionValue(overrideIcons, "context.resources.getStr\u2026pe_override_paths_values)");
        // Drop a stored shape that is no longer one of the known override paths
        if (ArraysKt.indexOf(overrideIcons, storedShape) == -1) {
            PrefUtils.removeKey(prefs, "editor", "pref_override_icon_shape");
        }
        // Read again after the possible removal so the result reflects the store rather than the
        // value checked above.
        String shape = prefs.getString("pref_override_icon_shape", "");
        Intrinsics.checkNotNull(shape);
        return shape;
    }

    public final ImmersiveMode getImmersiveMode() {
        ImmersiveMode defaultMode = ImmersiveMode.DISABLED;
        // For example, hide_both maps to ENABLED and nav_only to HIDE_STATUS_BAR, while the
        // default show_both maps to DISABLED.
        String string = prefs.getString("status_navigation_bars", "show_both");
        if (string != null) {
            switch (string) {
                case "show_both":
                    return defaultMode;
                case "hide_both":
                    return ImmersiveMode.ENABLED;
                case "sb_only":
                    return ImmersiveMode.HIDE_NAVIGATION_BAR;
                case "nav_only":
                    return ImmersiveMode.HIDE_STATUS_BAR;
                default:
                    break;
            }
        }
        // As in getLockScreenMode, an unknown value is logged and its key passed to
        // PrefUtils.removeKey, and DISABLED is returned.
        PrefUtils.logMessage("Immersive mode ", string, " not supported", "Prefs");
        PrefUtils.removeKey(this.prefs, "editor", "status_navigation_bars");
        return defaultMode;
    }
}
