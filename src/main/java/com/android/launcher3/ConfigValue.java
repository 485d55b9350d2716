/*
 * Declares an empty final class; it carries no state or behaviour.
 */
package com.android.launcher3;

public final class ConfigValue {
}
