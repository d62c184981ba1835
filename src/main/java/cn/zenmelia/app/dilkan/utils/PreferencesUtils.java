/*
 * Reads and writes app settings through one private SharedPreferences file named by NAME, looking
 * the file up again from the given context on each call.
 */
package cn.zenmelia.app.dilkan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings of the app in one SharedPreferences file.
 */
public class PreferencesUtils {

    /**
     * With another name the app starts from an empty file, so every saved setting would read as
     * its default.
     */
    private static final String NAME = "dilkan_preferences";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a read
     * right after already sees the new value.
     */
    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, such
     * as one stored with putString.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return get(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static void removePreferences(Context context, String key) {
        get(context).edit().remove(key).apply();
    }
}
