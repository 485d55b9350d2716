/*
 * Checks LauncherPrefs by writing raw values straight into its backing SharedPreferences through
 * store and reading them back through the typed getters. Each test seeds keys first and asserts
 * afterwards. Together they cover toggles that gate other values, clamping to resource bounds,
 * defaults taken from the device profile and the network country, and the removal of stored values
 * the getters refuse. The last test goes the other way: it writes through setters and watches a
 * registered change listener.
 */
package com.android.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import projekt.launcher.App;

@RunWith(RobolectricTestRunner.class)
public class LauncherPrefsTest {
    /**
     * The instance App hands out; its prefs field is the SharedPreferences that store writes to
     * directly.
     */
    private final LauncherPrefs prefs = App.getLauncherPrefs();

    /**
     * Chooses the typed put by the value's runtime class. Boolean and Integer get their own puts
     * and anything else, null included, is cast to String, so passing a Float or Long would throw
     * ClassCastException.
     */
    private void store(String key, Object value) {
        SharedPreferences.Editor editor = prefs.prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        // commit finishes the write before returning, so the getter called on the next line
        // already sees the new value.
        editor.commit();
    }

    @Test
    public void storedValuesCountOnlyWhileTheirToggleIsOn() {
        // The values are stored before their toggles, so these assertions see the toggles off:
        // glow opacity and indicator colour fall back to -1, text scale falls back to 1.0, and
        // dock icon text stays enabled.
        store("pref_glow_opacity", 40);
        store("pref_dock_indicator_color", 0xFF00FF00);
        store("pref_custom_dock_icon_text_scale", 80);
        assertEquals(-1, prefs.getGlowOpacity());
        assertEquals(-1, prefs.getDockIndicatorColor());
        assertEquals(1.0f, prefs.getDockIconTextScale(), 0f);
        assertTrue(prefs.isDockIconTextEnabled());
        // With the toggles on, the same stored numbers count. The integer 80 comes back as scale
        // 0.8, so it is divided by 100, and the dock icon text colour toggle also turns
        // isDockIconTextEnabled false.
        store("pref_enable_custom_gradient_glow", true);
        store("pref_dock_indicator_color_toggle", true);
        store("pref_enable_custom_dock_icon_text_color", true);
        assertEquals(40, prefs.getGlowOpacity());
        assertEquals(0xFF00FF00, prefs.getDockIndicatorColor());
        assertEquals(0.8f, prefs.getDockIconTextScale(), 0f);
        assertFalse(prefs.isDockIconTextEnabled());
    }

    @Test
    public void scalesAndDockHeightAreClampedToTheirResourceBounds() {
        store("pref_enable_custom_icon_text_color", true);
        store("pref_custom_icon_size", 200);
        store("pref_custom_icon_text_scale", 10);
        store("dock_height_toggle", true);
        store("dock_height", 400);
        store("pref_enable_custom_notification_dot_size", true);
        store("pref_notification_dot_size", 250);
        // Stored percentages are divided by 100 and then clamped: 200 becomes 1.5 and 10 becomes
        // 0.5, while 250 stays 2.5. Dock height 400 is clamped to 150.
        assertEquals(1.5f, prefs.getIconScale(), 0f);
        assertEquals(0.5f, prefs.getIconTextScale(), 0f);
        assertEquals(150, prefs.getDockHeight());
        assertEquals(2.5f, prefs.getNotificationDotScale(), 0f);
    }

    @Test
    public void defaultsComeFromTheDeviceProfileAndTheCountry() {
        // The column defaults come from the invariant device profile, read through
        // getInstanceNoCreate, so the test relies on LauncherAppState already existing once App
        // has started.
        int columns = LauncherAppState.getInstanceNoCreate().getInvariantDeviceProfile().numColumns;
        assertEquals(columns, prefs.getDrawerColumns());
        assertEquals(columns, prefs.getDesktopColumns());
        assertEquals(0, prefs.getTextStyle());
        assertEquals("all_apps", prefs.getSwipeUpAction());
        // The temperature default follows the network country of the shadow TelephonyManager: us
        // gives fahrenheit and de gives celsius. It is read again on each call, because changing
        // the country changes the result.
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkCountryIso("us");
        assertEquals("use_fahrenheit", prefs.getTemperatureUnit());
        shadowOf(telephony).setNetworkCountryIso("de");
        assertEquals("use_celsius", prefs.getTemperatureUnit());
        // A stored unit overrides the country default; here fahrenheit wins even though de would
        // pick celsius.
        store("pref_temperature_unit", "use_fahrenheit");
        assertEquals("use_fahrenheit", prefs.getTemperatureUnit());
        store("pref_drawer_columns", 6);
        assertEquals(6, prefs.getDrawerColumns());
    }

    @Test
    public void unknownStoredValuesAreDroppedForTheDefault() {
        // First round: these are values the getters accept, so the rectangle path comes back
        // unchanged from getIconShapeOrDefault.
        store("pref_lock_screen_mode", "screen_lock_rooted");
        store("status_navigation_bars", "hide_both");
        store("pref_override_icon_shape", "M0,0 L100,0 L100,100 L0,100 Z");
        assertEquals(LockScreenMode.ROOT, prefs.getLockScreenMode());
        assertEquals(ImmersiveMode.ENABLED, prefs.getImmersiveMode());
        assertEquals("M0,0 L100,0 L100,100 L0,100 Z", prefs.getIconShapeOrDefault());

        // Second round: these are values the getters reject. The getters answer with the default
        // enum member or an empty shape, getIconShapeOrDefault falls back to the icon mask path,
        // and the contains checks show the offending keys are removed from the store.
        store("pref_lock_screen_mode", "screen_lock_pin");
        store("status_navigation_bars", "hide_all");
        store("pref_override_icon_shape", "M1,1 Z");
        assertEquals(LockScreenMode.DEVICE_ADMIN, prefs.getLockScreenMode());
        assertEquals(ImmersiveMode.DISABLED, prefs.getImmersiveMode());
        assertEquals("", prefs.getOverrideIconShape());
        assertEquals(prefs.getIconMaskPath(), prefs.getIconShapeOrDefault());
        assertFalse(prefs.prefs.contains("pref_lock_screen_mode"));
        assertFalse(prefs.prefs.contains("status_navigation_bars"));
        assertFalse(prefs.prefs.contains("pref_override_icon_shape"));
    }

    @Test
    public void qsbColoursFollowTheThemeStyleUnlessSet() {
        // While no colour preference is set, each of the four theme styles must give a different
        // search bar colour, and the workspace and drawer bars must agree for every style.
        List<Integer> colours = new ArrayList<>();
        for (String style : new String[]{"default", "dark", "black", "transparent"}) {
            store("pref_theme_style", style);
            assertEquals(prefs.getWorkspaceQsbColor(), prefs.getDrawerQsbColor());
            colours.add(prefs.getDrawerQsbColor());
        }
        assertEquals(4, colours.stream().distinct().count());
        // The G colour is -1 until pref_show_search_bar_colored_g is set. After that it equals the
        // theme accent colour, which must also be non-zero.
        assertEquals(-1, prefs.getDrawerGiconQsbColor());
        store("pref_show_search_bar_colored_g", true);
        assertEquals(ThemeUtils.getAccentColor(prefs.context), prefs.getDrawerGiconQsbColor());
        assertNotEquals(0, prefs.getDrawerGiconQsbColor());
        // The explicit drawer colour counts only with its toggle on, and it then replaces the
        // theme-derived value.
        store("pref_drawer_qsb_color_toggle", true);
        store("pref_drawer_qsb_color", 0xFF123456);
        assertEquals(0xFF123456, prefs.getDrawerQsbColor());
    }

    @Test
    public void writesReachTheStoreAndItsListener() {
        List<String> changed = new ArrayList<>();
        // Keys are recorded in arrival order, so the list check proves that each setter notifies
        // exactly once, in call order.
        SharedPreferences.OnSharedPreferenceChangeListener listener = (shared, key) -> changed.add(key);
        prefs.registerChangeListener(listener);
        prefs.setDrawerTabs("[\"Games\"]");
        prefs.setDrawerFolders("[\"Tools\"]");
        assertEquals("[\"Games\"]", prefs.prefs.getString("drawer_tabs", null));
        assertEquals("[\"Tools\"]", prefs.prefs.getString("drawer_folders", null));
        assertEquals(List.of("drawer_tabs", "drawer_folders"), changed);
        // A null value and a null constructor argument are both refused with NullPointerException;
        // the setter's message names the value.
        NullPointerException error = assertThrows(NullPointerException.class, () -> prefs.setDrawerTabs(null));
        assertTrue(error.getMessage().contains("value"));
        assertThrows(NullPointerException.class, () -> new LauncherPrefs(null));
    }
}
