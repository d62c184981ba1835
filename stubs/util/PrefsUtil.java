// Stand-in for the juliang util package (not served here): key-value storage on SharedPreferences.
package util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("PrefsUtil", Context.MODE_PRIVATE);
    }

    public static void putBool(Context context, String key, Boolean value) {
        if (value == null) remove(context, key);
        else prefs(context).edit().putBoolean(key, value).apply();
    }

    public static Boolean getBool(Context context, String key) {
        SharedPreferences sp = prefs(context);
        return sp.contains(key) ? sp.getBoolean(key, false) : null;
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }
}
