/*
 * Tests the launch path: the privacy popup, a language chosen by the server, start ads and their
 * caching, the home popup ad, the update dialog and APK download, the agreement text, push
 * registration, the bottom tabs, language-dependent setup, and the splash and comment screens.
 * Most tests seed preferences first. consented() marks the privacy policy as accepted and supplies
 * the stored start-ad list. The test then launches an activity through Robolectric against the
 * server at base and polls with await until the expected view or stored value appears. The disk
 * cache is emptied before each test, so ads cached by one test do not show in another. A test that
 * changes a server field restores it in a finally block.
 */
package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.tpns.baseapi.base.util.Md5;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.ui.adapter.comment.CommentActivity;
import cn.zenmelia.app.dilkan.ui.download.DownloadActivity;
import cn.zenmelia.app.dilkan.ui.home.MainActivity;
import cn.zenmelia.app.dilkan.ui.home.StartActivity;
import cn.zenmelia.app.dilkan.ui.setting.SettingsActivity;
import cn.zenmelia.app.dilkan.ui.setting.WebViewActivity;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import static cn.zenmelia.app.dilkan.AppDriver.await;
import static cn.zenmelia.app.dilkan.AppDriver.shows;
import static cn.zenmelia.app.dilkan.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static String base;

    @BeforeClass
    public static void startServer() {
        base = "http://127.0.0.1:" + AppDriver.server().port() + "/";
    }

    @Before
    public void emptyDiskCache() {
        // Without this, popup ads cached by an earlier test would appear at launch.
        CacheDiskUtils.getInstance().clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static MainActivity launch() {
        // setup() takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void awaitHome(Activity activity) {
        // Home counts as reached once the bottom navigation view is shown.
        await("home tabs", () -> shown(activity.findViewById(R.id.nav_view)));
    }

    /** A start ad as the ads server sends it; "video" ads also name a clip. */
    private static String ad(String id, String type, long time) {
        // ad("w1", "image", 3000) gives ads_id w1, pic base + "img/w1.png", play_url base +
        // "media/w1.mp4", load_time 3000 and url base. Values are joined without escaping, so an
        // id must not contain quotes.
        return "{\"ads_id\":\"" + id + "\",\"pic\":\"" + base + "img/" + id + ".png\",\"view_type\":\"" + type
                + "\",\"play_url\":\"" + base + "media/" + id + ".mp4\",\"load_time\":" + time + ",\"url\":\"" + base + "\",\"author\":\"Ad\"}";
    }

    private static void consented(String welcome) {
        // Accepting the policy up front skips the privacy popup.
        PreferencesUtils.putBoolean(app(), "privacyPolicy", true);
        // The value is the stored start-ad list; "" means no stored ad.
        PreferencesUtils.putString(app(), "welcome", welcome);
    }

    // job 1
    @Test
    public void consentLeadsToHomeFeed() {
        MainActivity activity = launch();
        await("privacy popup", () -> shown(activity.findViewById(R.id.tv_confirm)));
        // Confirming the popup leads on to the home feed and stores the consent flag checked
        // below.
        activity.findViewById(R.id.tv_confirm).performClick();
        await("home feed", () -> AppDriver.scrollTo(activity, "Mountain Road"));
        assertTrue(PreferencesUtils.getBoolean(activity, "privacyPolicy", false));
    }

    // job 1
    @Test
    public void declineClosesApp() {
        MainActivity activity = launch();
        await("privacy popup", () -> shown(activity.findViewById(R.id.tv_cancel)));
        // Cancelling finishes the activity and leaves the consent flag false.
        activity.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PreferencesUtils.getBoolean(activity, "privacyPolicy", false));
    }

    // job 2
    @Test
    public void serverLanguageReplacesStoredOne() {
        // "zh" is stored first, so the check below can only pass if the server's answer replaced
        // it.
        MyApplication.newInstance().setLanguage("zh");
        consented("");
        // While this field is set, the server answers with "ug"; the finally block resets it so
        // later tests get the default.
        AppDriver.server().language = "ug";
        try {
            launch();
            await("language from server", () -> "ug".equals(PreferencesUtils.getString(app(), "LANGUAGE_MODE", "")));
            AppDriver.settle(1500); // the recreated screen carries on to the start ad and home
        } finally {
            AppDriver.server().language = null;
        }
        // The application's own language follows the stored one.
        assertEquals("ug", MyApplication.newInstance().getLanguage());
    }

    // job 3: image ad, its timer, and the next launch's ad
    @Test
    public void launchAdShowsThenTimerGoesHome() {
        // With two image ads stored, the first launch advances startAdIndex from 0 to 1 and the
        // second from 1 to 2, one step per launch.
        consented("[" + ad("w1", "image", 3000) + "," + ad("w2", "image", 2500) + "]");
        MainActivity activity = launch();
        await("start ad", () -> shown(activity.findViewById(R.id.finishTxt)));
        assertTrue(shown(activity.findViewById(R.id.image_ad)));
        assertEquals(1, PreferencesUtils.getInt(app(), "startAdIndex", 0));
        awaitHome(activity);
        MainActivity next = launch();
        await("start ad", () -> shown(next.findViewById(R.id.finishTxt)));
        // Tapping finishTxt ends the ad early, before its timer runs out.
        next.findViewById(R.id.finishTxt).performClick();
        awaitHome(next);
        assertEquals(2, PreferencesUtils.getInt(app(), "startAdIndex", 0));
    }

    // job 3: a cached video ad plays; tapping the ad opens its link and goes home
    @Test
    public void cachedVideoAdPlaysAndTapOpensLink() throws IOException {
        // One byte in cache/w3.mp4 makes the clip count as cached, so the video view plays and the
        // image view stays hidden.
        try (FileOutputStream out = new FileOutputStream(new File(app().getCacheDir(), "w3.mp4"))) {
            out.write(1);
        }
        consented("[" + ad("w3", "video", 3000) + "]");
        MainActivity activity = launch();
        await("video ad", () -> shown(activity.findViewById(R.id.video_view)));
        assertFalse(shown(activity.findViewById(R.id.image_ad)));
        activity.findViewById(R.id.clickView).performClick();
        // The tap starts WebViewActivity with the ad's url, here base, in the DATA extra.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(base, link.getStringExtra("DATA"));
        awaitHome(activity);
    }

    // job 4
    @Test
    public void adsAreFetchedCachedAndVideoDownloaded() {
        consented("");
        launch();
        File clip = new File(app().getCacheDir(), "ad-welcome-3.mp4");
        // Waits until the start-ad list in preferences names w2 and the downloaded clip file
        // exists.
        await("ads cached", () -> PreferencesUtils.getString(app(), "welcome", "").contains("w2") && clip.exists());
        // The popup ad is cached on disk under dialog_ad; the user-centre header ad is stored in
        // preferences.
        assertTrue(CacheDiskUtils.getInstance().getString("dialog_ad").contains("d1"));
        assertTrue(PreferencesUtils.getString(app(), "user_center_header", "").contains("u1"));
    }

    // job 5
    @Test
    public void homePopupAdShowsOncePerAd() {
        consented("");
        PreferencesUtils.putString(app(), "dialog_ad", "{\"ads_id\":\"d1\",\"pic\":\"" + base + "img/d1.png\",\"url\":\"" + base + "\"}");
        MainActivity activity = launch();
        await("pop-up ad", () -> shown(activity.findViewById(R.id.btn_action_quit)));
        activity.findViewById(R.id.btn_action_quit).performClick();
        // Closing the popup records d1 as shown; the next launch therefore shows no popup, even
        // after 500 ms of settling.
        assertEquals("d1", PreferencesUtils.getString(app(), "dialog_ad_showed", ""));
        MainActivity next = launch();
        awaitHome(next);
        AppDriver.settle(500);
        assertFalse(shown(next.findViewById(R.id.btn_action_quit)));
    }

    // job 6: the update dialog on the main screen, then the APK download and installer
    @Test
    public void updateDialogDownloadsApk() {
        consented("");
        MainActivity activity = launch();
        awaitHome(activity);
        await("update dialog", () -> updateDialog() != null);
        // The dialog's title names version 1.0.1.
        assertTrue(((TextView) updateDialog().findViewById(R.id.tv_title)).getText().toString().contains("1.0.1"));
        // Confirming downloads the APK into the cache as <package name>.apk and then starts an
        // intent typed as an Android package archive.
        updateDialog().findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        await("installer", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(app().getCacheDir(), app().getPackageName() + ".apk").exists());
    }

    // job 6: the about page checks too
    @Test
    public void aboutPageOffersUpdate() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.btn_action_about_me).performClick();
        await("update dialog", () -> updateDialog() != null);
        // The about page's check shows the same dialog, and its message mentions the release
        // notes.
        assertTrue(((TextView) updateDialog().findViewById(R.id.tv_msg)).getText().toString().contains("faster player"));
    }

    // job 6: "back" on the update dialog silences it on the main screen for a day
    @Test
    public void updateBackSilencesDialog() {
        consented("");
        launch();
        await("update dialog", () -> updateDialog() != null);
        Dialog first = updateDialog();
        // Back hides the dialog.
        first.findViewById(R.id.back).performClick();
        assertFalse(first.isShowing());
        awaitHome(launch());
        AppDriver.settle(1500);
        // After a second launch and 1500 ms of settling, the latest dialog is still the first one,
        // so no new update dialog was created.
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    private static Dialog updateDialog() {
        // Counts only a showing dialog that contains the update commit button; any other dialog
        // yields null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.versionchecklib_version_dialog_commit) != null ? d : null;
    }

    // job 7
    @Test
    public void loginAgreementTextIsCached() {
        consented("");
        launch();
        // The agreement text is stored under PRIVACY_REGISTER_KEY once launch completes.
        await("agreement text", () -> PreferencesUtils.getString(app(), "PRIVACY_REGISTER_KEY", "").contains("By logging in"));
    }

    // job 8
    @Test
    public void pushRegistersOnStartAfterConsent() {
        MainActivity activity = launch();
        await("privacy popup", () -> shown(activity.findViewById(R.id.tv_confirm)));
        activity.findViewById(R.id.tv_confirm).performClick();
        // Confirming consent alone stores no push token within 300 ms.
        AppDriver.settle(300);
        assertNull(pushToken());
        // Running the application's onCreate again, now with consent stored, registers for push,
        // and the token appears in the push preferences file.
        MyApplication.newInstance().onCreate();
        await("push token", () -> pushToken() != null);
    }

    private static String pushToken() {
        return app().getSharedPreferences("xg_push", 0).getString("token", null);
    }

    // job 9
    @Test
    public void bottomTabsSwitchAndRetapRefreshes() {
        consented("");
        MainActivity activity = launch();
        awaitHome(activity);
        // Switching to the user tab hides the home feed and shows the settings button.
        BrowseTest.tab(activity, R.id.navigation_user);
        await("user centre", () -> shown(activity.findViewById(R.id.btn_action_settings)));
        BrowseTest.tab(activity, R.id.navigation_home);
        await("home feed", () -> shows(activity, "Recommended"));
        assertFalse(shown(activity.findViewById(R.id.btn_action_settings)));
        SmartRefreshLayout feed = activity.findViewById(R.id.smart_refresh_layout);
        List<RefreshState> states = new ArrayList<>();
        // The listener records every refresh state the feed passes through.
        feed.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        // Tapping the already-selected home tab makes the feed refresh, going through Refreshing
        // and back to None.
        activity.findViewById(R.id.nav_view).findViewById(R.id.navigation_home).performClick();
        await("refreshed", () -> states.contains(RefreshState.Refreshing) && feed.getState() == RefreshState.None);
    }

    // job 10
    @Test
    public void appSetUpFollowsLanguage() {
        consented("");
        MainActivity activity = launch();
        // With the default language in use, the home screen lays out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.findViewById(R.id.nav_host_fragment).getLayoutDirection());
        assertNotNull(MyApplication.newInstance().getTypeFace());
        // The verification value is the MD5 of the version string "1.0.0".
        assertEquals(Md5.md5("1.0.0"), MyApplication.newInstance().getVerification());
        // Switching to "zh" makes the next screens lay out left to right and show Chinese text.
        MyApplication.newInstance().setLanguage("zh");
        CommentActivity zh = Robolectric.buildActivity(CommentActivity.class).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_LTR, zh.findViewById(R.id.title_bar).getLayoutDirection());
        assertTrue(shows(zh, "我的评论"));
        // Adds night mode to the configuration; the activity built next is created under it before
        // the night-mode check.
        RuntimeEnvironment.setQualifiers("+night");
        Robolectric.buildActivity(CommentActivity.class).setup();
        assertTrue(MyApplication.newInstance().isNightMode());
    }

    // job 54
    @Test
    public void startActivityShowsAdAndCloses() {
        consented("[" + ad("w1", "image", 2000) + "]");
        // The splash shows the stored image ad as soon as it is set up.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(shown(activity.findViewById(R.id.finishTxt)));
        assertTrue(shown(activity.findViewById(R.id.image_ad)));
        // When the 2000 ms ad ends, the splash finishes with result code 1181.
        await("splash closes", activity::isFinishing);
        assertEquals(1181, shadowOf(activity).getResultCode());
    }

    // job 55
    @Test
    public void commentAndDownloadScreensOpen() throws IOException {
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        assertTrue(shows(comments, app().getString(R.string.user_comment_title)));
        // Without a login, the comment screen asks the user to log in.
        await("login asked", () -> shows(comments, app().getString(R.string.message_no_login)));
        AppDriver.logIn(AccountTest.newPhone());
        // A comment posted through the API after login appears when the comment screen is opened
        // again.
        AppDriver.api().postMovieComment("202", "Seen it twice.", "").execute();
        CommentActivity mine = Robolectric.buildActivity(CommentActivity.class).setup().get();
        await("my comment", () -> shows(mine, "Seen it twice."));
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        // The download screen opens with its content view shown.
        assertTrue(downloads.findViewById(android.R.id.content).isShown());
    }
}
