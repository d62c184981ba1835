/*
 * Runs Robolectric tests of the user centre, settings, about and web pages, with the server
 * started once for the class. Each test builds fresh activities: settings() builds the settings
 * screen, follow() builds a WebViewActivity from a recorded intent, and logIn() goes through
 * LoginActivity. Tests drive the screens with clicks, then check views, stored preferences, the
 * disk cache and the next intent from started(). Night mode is static AppCompat state, so dayMode
 * resets it after every test. The dark-mode test first prunes AppCompat's static activity list.
 */
package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.ui.setting.SettingsActivity;
import cn.zenmelia.app.dilkan.ui.setting.WebViewActivity;
import cn.zenmelia.app.dilkan.ui.user.LoginActivity;
import cn.zenmelia.app.dilkan.ui.user.UserInfoActivity;
import cn.zenmelia.app.dilkan.ui.user.VipActivity;
import cn.zenmelia.app.dilkan.widget.ToggleButton;

import cn.zenmelia.app.dilkan.ui.home.MainActivity;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import static cn.zenmelia.app.dilkan.AppDriver.await;
import static cn.zenmelia.app.dilkan.AppDriver.shown;
import static cn.zenmelia.app.dilkan.AppDriver.started;
import static cn.zenmelia.app.dilkan.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Started once per class; login codes, the update offer and the SDK page all come from this
     * server.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    @After
    public void dayMode() {
        // Without this reset, MODE_NIGHT_YES from the dark-mode test would stay the default for
        // every later test in the JVM.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    // job 45
    @Test
    public void chineseGivesTwoTabsLeftToRight() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "privacyPolicy", true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen fills in after setup, so the tab is awaited before it is clicked.
        await("bottom tabs", () -> shown(home.findViewById(R.id.navigation_user)));
        home.findViewById(R.id.navigation_user).performClick();
        await("user centre", () -> shown(home.findViewById(R.id.btn_action_language)));
        home.findViewById(R.id.btn_action_language).performClick();
        tap(home, "简体中文");
        // Robolectric only records activity starts, so the relaunch after choosing Chinese is
        // taken from the record and built by hand.
        Intent relaunch = started();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        MainActivity zh = Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
        await("two tabs", () -> shown(zh.findViewById(R.id.nav_view)));
        // The 1.5 s settle lets the relaunched screen finish its setup before its tab count and
        // layout direction are read.
        AppDriver.settle(1500);
        assertEquals(2, ((BottomNavigationView) zh.findViewById(R.id.nav_view)).getMenu().size());
        assertEquals(View.LAYOUT_DIRECTION_LTR, zh.findViewById(R.id.nav_view).getLayoutDirection());
        // The application's language must also have switched to "zh", not just the rebuilt screen.
        assertEquals("zh", MyApplication.newInstance().getLanguage());
    }

    // job 46
    @Test
    public void accountHeaderFollowsLogin() {
        SettingsActivity settings = settings();
        // Logged out, the header offers login and hides quit.
        assertTrue(shown(settings.findViewById(R.id.btn_action_login)));
        assertFalse(shown(settings.findViewById(R.id.btn_action_quit)));
        // Login happens in a separate LoginActivity, while this settings instance stays open. Its
        // header is awaited to change, which shows that it follows the login state without being
        // rebuilt.
        logIn("13900000046");
        await("account name", () -> text(settings, R.id.txt_user_name).startsWith("User "));
        assertFalse(shown(settings.findViewById(R.id.btn_action_login)));
        assertEquals("Member", text(settings, R.id.txt_user_type));
        settings.findViewById(R.id.txt_user_name).performClick();
        // started() gives the next recorded start, so each click is checked against its own
        // intent.
        assertEquals(UserInfoActivity.class.getName(), started().getComponent().getClassName());
        settings.findViewById(R.id.txt_user_type).performClick();
        assertEquals(VipActivity.class.getName(), started().getComponent().getClassName());
    }

    // job 47
    @Test
    public void darkModeSwitchTurnsNightOn() throws Exception {
        SettingsActivity settings = settings();
        // This must run before the switch is clicked: a night-mode change recreates every activity
        // in AppCompat's list, including leftovers from earlier tests.
        forgetEarlierActivities(settings);
        settings.findViewById(R.id.btn_action_dark_switch).performClick();
        AppDriver.settle(500);
        // Both the stored NIGHT_MODE flag and the process-wide default mode must change.
        assertTrue(PreferencesUtils.getBoolean(settings, "NIGHT_MODE", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        SettingsActivity again = settings();
        assertTrue(((ToggleButton) again.findViewById(R.id.btn_action_dark_switch)).isChecked());
        // The mask keeps only the night bits of uiMode and drops the UI type bits.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // the application's start under a light system theme keeps the choice
        MyApplication.newInstance().onCreate();
        // The stored flag and isNightMode must both survive a second run of the application's
        // onCreate.
        assertTrue(PreferencesUtils.getBoolean(settings, "NIGHT_MODE", false));
        assertTrue(MyApplication.newInstance().isNightMode());
    }

    // job 48
    @Test
    public void mobileDataSwitchFlipsAndStores() {
        SettingsActivity settings = settings();
        ToggleButton toggle = settings.findViewById(R.id.btn_action_mobile_switch);
        // Each read passes the opposite of the expected value as its default, so a missing key
        // fails. After the first click only a stored true passes; after the second only a stored
        // false passes.
        toggle.performClick();
        assertTrue(toggle.isChecked());
        assertTrue(PreferencesUtils.getBoolean(settings, "MOBILE_NET_MODE", false));
        toggle.performClick();
        assertFalse(toggle.isChecked());
        assertFalse(PreferencesUtils.getBoolean(settings, "MOBILE_NET_MODE", true));
    }

    // job 49
    @Test
    public void qualityChoicesAreStoredAndShown() {
        SettingsActivity settings = settings();
        // The quality page opens inside the same activity, so its buttons are awaited on the
        // settings instance.
        settings.findViewById(R.id.btn_action_movie_hd).performClick();
        await("quality page", () -> shown(settings.findViewById(R.id.btn_action_view_quality3)));
        settings.findViewById(R.id.btn_action_view_quality3).performClick();
        settings.findViewById(R.id.btn_action_down_quality1).performClick();
        // Viewing choice 3 is stored as "hd" and download choice 1 as "ld".
        assertEquals("hd", PreferencesUtils.getString(settings, "KEY_QUALITY_VIEW", ""));
        assertEquals("ld", PreferencesUtils.getString(settings, "KEY_QUALITY_DOWN", ""));
        settings.onBackPressed();
        await("settings again", () -> shown(settings.findViewById(R.id.txt_movie_quality_value)));
        // Index 2 of the 0-based label array is the third label, matching viewing choice 3.
        assertEquals(settings.getResources().getStringArray(R.array.settings_quality_label)[2],
                text(settings, R.id.txt_movie_quality_value));
    }

    // job 50
    @Test
    public void clearCacheEmptiesDiskCache() {
        // Fills a zeroed 4096-char array with 'x', so the disk cache holds a sizeable entry before
        // the screen measures it. The assert message below prints the measured text.
        CacheDiskStaticUtils.put("MOVIE_HOME_HOME", new String(new char[4096]).replace('\0', 'x'));
        SettingsActivity settings = settings();
        assertTrue(text(settings, R.id.txt_cache_value), !"0kb".equals(text(settings, R.id.txt_cache_value)));
        settings.findViewById(R.id.btn_action_clear_cache).performClick();
        await("confirm", () -> shown(settings.findViewById(R.id.tv_confirm)));
        // Clearing needs the confirm popup, and the 300 ms settle lets the size label update.
        settings.findViewById(R.id.tv_confirm).performClick();
        AppDriver.settle(300);
        assertEquals("0kb", text(settings, R.id.txt_cache_value));
        // The entry itself must be gone, not just the label reset.
        assertNull(CacheDiskStaticUtils.getString("MOVIE_HOME_HOME"));
    }

    // job 51
    @Test
    public void aboutShowsVersionAndOffersUpdate() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.btn_action_about_me).performClick();
        await("about page", () -> shown(settings.findViewById(R.id.item_value)));
        // "v1.0.0" is the app's own version shown on the about page.
        assertEquals("v1.0.0", text(settings, R.id.item_value));
        // The update dialog comes up by itself, and its title must name the 1.0.1 the server
        // offers.
        await("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_title);
        assertTrue(title.getText().toString(), title.getText().toString().contains("1.0.1"));
    }

    // job 52
    @Test
    public void legalPagesOpenInWebView() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.btn_action_about_me).performClick();
        await("about page", () -> shown(settings.findViewById(R.id.btn_action_privacy_use)));
        settings.findViewById(R.id.btn_action_privacy_use).performClick();
        // follow() turns the recorded start into a WebViewActivity.
        WebViewActivity terms = follow(started());
        // The terms page is loaded by address, with lang=ug in the query.
        assertEquals("https://legal.example/use/app.shtml?lang=ug", shadowOf(web(terms)).getLastLoadedUrl());
        assertTrue(AppDriver.shows(terms, settings.getString(R.string.settings_privacy_use_label)));
        settings.findViewById(R.id.btn_action_privacy_sdk).performClick();
        WebViewActivity sdk = follow(started());
        // The SDK page is loaded as inline data rather than by address, so the test waits for the
        // shadow's last loaded data instead of a URL.
        await("sdk list", () -> shadowOf(web(sdk)).getLastLoadData() != null);
        assertTrue(shadowOf(web(sdk)).getLastLoadData().data.contains("Third-party SDKs"));
    }

    // job 53
    @Test
    public void webViewLinksOpenInPlaceOrLeaveForBrowser() {
        // Built directly with TYPE, DATA and TITLE extras, without going through the settings
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("TYPE", "TYPE_COMMENT").putExtra("DATA", "privacy_info4").putExtra("TITLE", "C");
        WebViewActivity page = follow(intent);
        WebView web = web(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An openimg:: link is consumed and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, "openimg::https://img.example/a.png"));
        assertNull(started());
        // An openelan:: link starts an activity whose data is the address after the prefix.
        client.shouldOverrideUrlLoading(web, "openelan::https://site.example/x");
        assertEquals("https://site.example/x", started().getDataString());
        client.shouldOverrideUrlLoading(web, "https://files.example/app.apk");
        // An address ending in .apk is sent out as ACTION_VIEW. It is peeked first and then taken
        // with started().
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction());
        assertEquals("https://files.example/app.apk", started().getDataString());
        // An ordinary page returns false, so the WebView loads it in place and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://site.example/page"));
        assertNull(started());
    }

    /**
     * AppCompat keeps every live activity in a static list and recreates them all on a night-mode
     * change; activities of earlier tests in this JVM are not really there, as in a new process.
     */
    private static void forgetEarlierActivities(AppCompatActivity current) throws Exception {
        // Reads the private static delegate list by reflection. removeIf keeps only the
        // WeakReference whose referent is the current activity's delegate, so cleared references,
        // whose get() is null, are dropped too.
        java.lang.reflect.Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        ((java.util.Collection<?>) field.get(null)).removeIf(ref -> ((java.lang.ref.WeakReference<?>) ref).get() != current.getDelegate());
    }

    private static SettingsActivity settings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Setup alone does not show the rows, so the clear-cache row is awaited before returning.
        await("settings", () -> shown(settings.findViewById(R.id.btn_action_clear_cache)));
        return settings;
    }

    private static WebViewActivity follow(Intent intent) {
        // Fails as an assertion when a click started nothing, instead of inside Robolectric.
        assertNotNull(intent);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.content_webView);
    }

    /** The app's SMS login (LoginActivity as BaseActivity.startLoginSms opens it), with the code the server sent. */
    private static void logIn(String phone) {
        // The "login" TYPE extra opens the screen in its SMS login mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("TYPE", "login");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.editText_phone)).setText(phone);
        login.findViewById(R.id.btn_action_login_code).performClick();
        // Waits until the server has recorded a code for this phone and the login button is
        // enabled; only then is the code typed.
        await("sms code", () -> AppDriver.server().lastSmsCode(phone) != null && login.findViewById(R.id.btn_action_login).isEnabled());
        ((EditText) login.findViewById(R.id.editText_phone_code)).setText(AppDriver.server().lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.btn_check_view)).setChecked(true);
        login.findViewById(R.id.btn_action_login).performClick();
        // Returns only once the application reports a login, so callers can rely on the account
        // state.
        await("login", () -> MyApplication.newInstance().isLogin());
    }

    private static String text(Activity activity, int id) {
        // Fails with ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
