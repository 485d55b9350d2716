/*
 * Groups mutable configuration data: a key-to-value map, title, subtitle, icon name and summary
 * strings starting empty, a tag set and a settings store.
 */
package com.android.launcher3;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
    public Map<ConfigKey, ConfigValue> valuesByKey = new HashMap<>();
    public String title = "";
    public String subtitle = "";
    public String iconName = "";
    public final Set<String> tags = new HashSet<>();
    public String summary = "";
    public SettingsStore settings;
}
