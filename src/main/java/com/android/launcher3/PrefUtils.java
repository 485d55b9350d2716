/*
 * Holds two static helpers: one logs prefix, value and suffix joined as one warning, and the other
 * removes one preference key.
 */
package com.android.launcher3;

import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class PrefUtils {
    private PrefUtils() {
    }

    public static void logMessage(String prefix, Object value, String suffix, String tag) {
        Log.w(tag, prefix + value + suffix);
    }

    public static void removeKey(SharedPreferences prefs, String editorName, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, editorName);
        editor.remove(key);
        // commit writes synchronously; if edit() returned null, the check before it has already
        // thrown with editorName in its message.
        editor.commit();
    }
}
