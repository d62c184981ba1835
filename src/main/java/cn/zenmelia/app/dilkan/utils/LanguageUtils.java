/*
 * Forwards two calls unchanged to the utilcode LanguageUtils and adds attachBaseContext, which
 * builds a context whose resources use the given locale.
 */
package cn.zenmelia.app.dilkan.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * The utilcode LanguageUtils, plus a base context in a given locale for attachBaseContext.
 */
public class LanguageUtils {

    public static void applyLanguage(Locale locale, boolean isRelaunchApp) {
        com.blankj.utilcode.util.LanguageUtils.applyLanguage(locale, isRelaunchApp);
    }

    public static void updateAppContextLanguage(Locale locale, Utils.Consumer<Boolean> consumer) {
        com.blankj.utilcode.util.LanguageUtils.updateAppContextLanguage(locale, consumer);
    }

    public static Context attachBaseContext(Context context, Locale locale) {
        // The configuration is copied so the passed context's own configuration stays untouched;
        // only the returned context sees the new locale, and the copy keeps every other setting.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
