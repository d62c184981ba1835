/*
 * Robolectric tests that drive the account screens end to end: login, binding a phone, profile
 * edits, VIP purchase, lists, feedback, logout and account deletion. AppDriver's server is started
 * once for the whole class. Each test then builds real activities, taps their views and waits with
 * await for toasts, popups or text, and it checks the server's state through api() with the
 * current token. Popups are views placed over the activity content, so popup searches that
 * content. Uploads are completed by calling the picture picker's static result listener, and the
 * SMS countdown runs on a virtual clock that is reset after every test.
 */
package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import com.blankj.utilcode.util.EncryptUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.ui.adapter.PostImagesAdapter;
import cn.zenmelia.app.dilkan.ui.home.MainActivity;
import cn.zenmelia.app.dilkan.ui.setting.SettingsActivity;
import cn.zenmelia.app.dilkan.ui.user.HistoryActivity;
import cn.zenmelia.app.dilkan.ui.user.LoginActivity;
import cn.zenmelia.app.dilkan.ui.user.UserEvaluationActivity;
import cn.zenmelia.app.dilkan.ui.user.UserInfoActivity;
import cn.zenmelia.app.dilkan.ui.user.VipActivity;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import static cn.zenmelia.app.dilkan.AppDriver.api;
import static cn.zenmelia.app.dilkan.AppDriver.await;
import static cn.zenmelia.app.dilkan.AppDriver.lastToast;
import static cn.zenmelia.app.dilkan.AppDriver.logIn;
import static cn.zenmelia.app.dilkan.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The server is shared by all tests, so most of them log in with a fresh number from newPhone
     * to avoid another test's history, saves or purchases.
     */
    @BeforeClass
    public static void startServer() {
        AppDriver.server();
    }

    /**
     * Undoes the computation-scheduler handler that smsLoginNeedsTheSentCode installs, so later
     * tests get real schedulers again.
     */
    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    @Test // 32
    public void loginChooserLeadsToSmsLogin() {
        MainActivity main = openUserCentre();
        main.findViewById(R.id.btn_action_login).performClick();
        await("login chooser", () -> popup(main, R.id.btn_action_login_sms) != null);
        popup(main, R.id.btn_action_login_sms).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("login", next.getStringExtra("TYPE"));
        // Null means no popup over the content still holds the SMS button, so the chooser is gone.
        assertTrue(popup(main, R.id.btn_action_login_sms) == null);
    }

    @Test // 33
    public void smsLoginNeedsTheSentCode() {
        // Once the handler returns this clock, countdown ticks happen only through advanceTimeBy.
        TestScheduler clock = new TestScheduler(); // the code countdown's clock
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        String phone = newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("TYPE", "login")).setup().get();
        type(login, R.id.editText_phone, phone);
        TextView codeButton = login.findViewById(R.id.btn_action_login_code);
        for (int i = 0; i < 2; i++) { // the second tap within the countdown's first second
            // Toasts are cleared before each tap so the wait that follows is about this tap's
            // toast.
            ShadowToast.reset();
            codeButton.performClick();
            toast("Verification code sent");
        }
        // The 100 second jump ends the countdowns started by the first two taps before the third
        // one.
        clock.advanceTimeBy(100, TimeUnit.SECONDS);
        AppDriver.settle(100);
        ShadowToast.reset();
        codeButton.performClick(); // a new code after both countdowns ended
        toast("Verification code sent");
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        // The label must read exactly "89s" after a 2 second advance, which ties it to the
        // countdown started by the third tap.
        await("code sent", () -> "89s".contentEquals(codeButton.getText()) && login.findViewById(R.id.btn_action_login).isEnabled());
        login.findViewById(R.id.btn_action_login).performClick();
        popup(login, R.id.tv_confirm).performClick(); // agree to the terms
        // Login with an empty code field shows the empty-code message and goes no further.
        toast(login.getString(R.string.message_nvCode_empty));
        // The code typed is sure to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(login, R.id.editText_phone_code, "000000".equals(AppDriver.server().lastSmsCode(phone)) ? "111111" : "000000");
        login.findViewById(R.id.btn_action_login).performClick();
        toast("Wrong verification code");
        // A wrong code must leave the app logged out before the real code is tried.
        assertFalse(MyApplication.newInstance().isLogin());
        type(login, R.id.editText_phone_code, AppDriver.server().lastSmsCode(phone));
        login.findViewById(R.id.btn_action_login).performClick();
        await("logged in and closed", login::isFinishing);
        assertTrue(MyApplication.newInstance().isLogin());
    }

    @Test // 34
    public void wechatLoginEndsAtWechatNotFound() {
        MainActivity main = openUserCentre();
        main.findViewById(R.id.btn_action_login).performClick();
        await("login chooser", () -> popup(main, R.id.btn_action_login_wechat) != null);
        popup(main, R.id.btn_action_login_wechat).performClick();
        popup(main, R.id.tv_confirm).performClick(); // the terms come first
        toast(main.getString(R.string.message_wx_not_found));
        assertFalse(MyApplication.newInstance().isLogin());
    }

    @Test // 36, 37
    public void userCentreShowsAccountHistoryAndBanner() throws IOException {
        String uid = uidOf(logIn(newPhone()));
        // Asking for a play URL puts title 101 into the history that the strip then shows as
        // "Mountain Road".
        api().getMovieUrl("101", "sd").execute();
        MainActivity main = openUserCentre();
        await("account header", () -> AppDriver.shows(main, "ID: " + uid));
        await("history strip", () -> AppDriver.shows(main, "Mountain Road"));
        assertTrue(main.findViewById(R.id.img_user_elan).isShown());
        // The header reads "ID: " plus the uid, but the clipboard must get only the uid.
        AppDriver.find(AppDriver.root(main), "ID: " + uid).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals(uid, clip.getPrimaryClip().getItemAt(0).getText().toString());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        await("account shown", () -> shown(settings.findViewById(R.id.btn_action_quit)));
        settings.findViewById(R.id.btn_action_quit).performClick();
        await("logged out", () -> shown(main.findViewById(R.id.btn_action_login)));
        assertFalse("no history of the former account", AppDriver.shows(main, "Mountain Road"));
    }

    @Test // 35
    public void bindPhoneToAccountWithoutOne() throws IOException {
        // This token is set directly, without logIn, for an account that has no phone yet.
        MyApplication.newInstance().setToken("seed-no-phone");
        String phone = newPhone();
        LoginActivity bind = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("TYPE", "TYPE_BIND_PHONE")).setup().get();
        type(bind, R.id.editText_phone, phone);
        bind.findViewById(R.id.btn_action_login_code).performClick();
        await("code sent", () -> bind.findViewById(R.id.btn_action_login).isEnabled());
        bind.findViewById(R.id.btn_check_view).performClick();
        type(bind, R.id.editText_phone_code, AppDriver.server().lastSmsCode(phone));
        bind.findViewById(R.id.btn_action_login).performClick();
        toast("Phone number bound");
        await("closed", bind::isFinishing);
        // Only the tail from index 7 is compared; for 13700000001 that is "0001", so the stored
        // form may differ before the last four digits.
        assertTrue(api().getUserInfo().execute().body().getAccount().getBindPhone().endsWith(phone.substring(7)));
    }

    @Test // 38
    public void editUserName() throws IOException {
        logIn(newPhone());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.img_user_icon).performClick(); // before the account is stored
        info.findViewById(R.id.btn_action_change_name).performClick();
        ((EditText) popup(info, R.id.et_input)).setText("Nurgul");
        popup(info, R.id.tv_confirm).performClick();
        toast("Name changed");
        await("new name shown", () -> "Nurgul".contentEquals(((TextView) info.findViewById(R.id.txt_user_name_value)).getText()));
    }

    @Test // 39
    public void uploadAvatarChosenInPicker() throws IOException {
        logIn(newPhone());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Storage and camera permissions are granted up front so no permission request interrupts
        // the tap.
        shadowOf(info.getApplication()).grantPermissions(PERMISSIONS);
        info.findViewById(R.id.btn_action_user_edit).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // cropped true sets the cut path, which is what the avatar flow gets back.
        pick(picture(info), true);
        toast("Avatar changed");
        // The stored user info must hold a server path containing "/upload/", not the path of the
        // local file.
        await("server avatar stored", () -> PreferencesUtils.getString(info, "USER_INFO_KEY", "").contains("/upload/"));
    }

    @Test // 40
    public void buyVipEndsUnpaid() throws IOException {
        logIn(newPhone());
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        await("plans", () -> shown(vip.findViewById(R.id.btn_action_buy)));
        vip.findViewById(R.id.btn_action_buy).performClick();
        assertEquals(vip.getString(R.string.widget_pay_vip), ((TextView) popup(vip, R.id.tv_title)).getText().toString());
        popup(vip, R.id.tv_confirm).performClick();
        // Paying stops at the WeChat-not-found toast, so the server must still report the account
        // as not VIP (0).
        toast(vip.getString(R.string.message_wx_not_found));
        assertEquals(0, api().getUserInfo().execute().body().getAccount().getIsVip());
    }

    @Test // 40
    public void currentVipConfirmsBeforePaying() throws IOException {
        // This fixed number is expected to be an account that already has VIP for 30 more days.
        logIn("13900000004");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        await("plans", () -> AppDriver.shows(vip, "VIP for 30 more days"));
        vip.findViewById(R.id.btn_action_buy).performClick();
        TextView ask = (TextView) popup(vip, R.id.tv_content);
        assertTrue(ask.getText().toString().contains("VIP for 30 more days"));
        // An account that already has VIP gets a confirm popup whose button reads buy_title, and
        // only tapping it opens the pay popup.
        assertEquals(vip.getString(R.string.buy_title), ((TextView) popup(vip, R.id.tv_confirm)).getText().toString());
        popup(vip, R.id.tv_confirm).performClick();
        assertEquals(vip.getString(R.string.widget_pay_vip), ((TextView) popup(vip, R.id.tv_title)).getText().toString());
    }

    @Test // 41
    public void logOutFromSettings() throws IOException {
        String token = logIn(newPhone());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        await("account shown", () -> shown(settings.findViewById(R.id.btn_action_quit)));
        settings.findViewById(R.id.btn_action_quit).performClick();
        await("logged out", () -> !MyApplication.newInstance().isLogin());
        await("login offered", () -> shown(settings.findViewById(R.id.btn_action_login)));
        // Logout stores an empty string as the user info.
        assertEquals("", PreferencesUtils.getString(settings, "USER_INFO_KEY", ""));
        assertGone(token);
    }

    @Test // 42 (a phone screen tall enough for three rows: checks live in the row views)
    @Config(qualifiers = "w360dp-h780dp")
    public void historyListEditSelectDeleteAndClear() throws IOException {
        logIn(newPhone());
        // Three plays with 101 first, so Mountain Road is the oldest row.
        for (String id : new String[]{"101", "102", "201"})
            api().getMovieUrl(id, "sd").execute();
        HistoryActivity list = lists("TYPE_HISTORY");
        await("rows", () -> AppDriver.shows(list, "Mountain Road"));
        assertTrue(AppDriver.shows(list, list.getString(R.string.history_collection_unit_format, 1)));
        click(list.findViewById(R.id.btn_action_edit));
        click(list.findViewById(R.id.btn_action_select_all));
        // After select-all, unticking this row leaves the other two selected for delete.
        click(row(list, "Mountain Road", R.id.item_check)); // keep the oldest
        list.findViewById(R.id.btn_action_delete_all).performClick();
        toast("Deleted");
        await("both removed", () -> !AppDriver.shows(list, "Family Table") && !AppDriver.shows(list, "City Lights"));
        // The server must now hold exactly one history entry.
        assertEquals(1, api().getMovieHistory("history_movie_list", 1).execute().body().getData().size());
        list.findViewById(R.id.btn_action_clear).performClick();
        // Clear asks for confirmation in a popup before anything is removed.
        popup(list, R.id.tv_confirm).performClick();
        toast("Cleared");
        assertFalse(AppDriver.shows(list, "Mountain Road"));
        assertTrue(api().getMovieHistory("history_movie_list", 1).execute().body().getData().isEmpty());
    }

    @Test // 42
    public void savedCommentAndPurchasedLists() throws IOException {
        logIn(newPhone());
        api().getMovieCollection("collection_movie_add", "101").execute();
        // 101 and 104 are saved; once Desert Wind is removed, Mountain Road is the first saved
        // entry.
        api().getMovieCollection("collection_movie_add", "104").execute();
        api().postMovieComment("202", "A long and good journey.", "").execute();
        HistoryActivity saved = lists("TYPE_SAVED");
        await("saved rows", () -> AppDriver.shows(saved, "Desert Wind"));
        click(saved.findViewById(R.id.btn_action_edit));
        click(row(saved, "Desert Wind", R.id.item_check));
        saved.findViewById(R.id.btn_action_delete_all).performClick();
        toast("Removed from saved");
        await("row removed", () -> !AppDriver.shows(saved, "Desert Wind"));
        assertEquals("Mountain Road", api().getMovieHistory("collection_movie_list", 1).execute().body().getData().get(0).getTitle());
        HistoryActivity comments = lists("TYPE_COMMENT");
        await("my comment", () -> AppDriver.shows(comments, "A long and good journey."));
        click(comments.findViewById(R.id.btn_action_edit));
        // Clear is tapped with the comment list in edit mode and is confirmed in a popup.
        comments.findViewById(R.id.btn_action_clear).performClick();
        popup(comments, R.id.tv_confirm).performClick();
        toast("Cleared");
        assertTrue(api().getMovieComment("comment_movie_list", 1).execute().body().getData().isEmpty());
        // Switches to the fixed account whose purchases include The Long Harvest.
        logIn("13900000004");
        HistoryActivity bought = lists("TYPE_PAYED");
        await("bought title", () -> AppDriver.shows(bought, "The Long Harvest"));
    }

    @Test // 43
    public void feedbackWithTextAndImage() throws IOException {
        logIn(newPhone());
        UserEvaluationActivity eval = Robolectric.buildActivity(UserEvaluationActivity.class).setup().get();
        shadowOf(eval.getApplication()).grantPermissions(PERMISSIONS);
        type(eval, R.id.et_input, "Too short");
        eval.findViewById(R.id.tv_confirm).performClick();
        // Text this short is refused with the low-content toast and nothing is sent.
        toast(eval.getString(R.string.message_low_content));
        AppDriver.tap(eval, eval.getString(R.string.items_add_image));
        // The second entry of the image selector choices must open the picture picker.
        AppDriver.tap(eval, eval.getResources().getStringArray(R.array.image_selector_type)[1]);
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(eval).getNextStartedActivity().getComponent().getClassName());
        File image = picture(eval);
        ShadowStatFs.registerStats(image, 1 << 20, 1 << 19, 1 << 19); // a phone's gigabytes of storage
        // cropped false sets the compressed path, which is what the feedback flow gets back.
        pick(image, false);
        type(eval, R.id.et_input, "The player stops after the first episode.");
        eval.findViewById(R.id.tv_confirm).performClick();
        // Confirm is made unclickable as soon as it is tapped, before the server answers.
        assertFalse("no second tap while uploading", eval.findViewById(R.id.tv_confirm).isClickable());
        toast("Thank you for your feedback");
        PostImagesAdapter images = (PostImagesAdapter) ((RecyclerView) eval.findViewById(R.id.recyclerView)).getAdapter();
        // The MD5 recorded for the first image must match the file on disk; the hex is compared
        // ignoring case.
        assertTrue("sent as picked", EncryptUtils.encryptMD5File2String(image).equalsIgnoreCase(images.getItem(0).getMd5()));
        await("closed", eval::isFinishing);
    }

    @Test // 44
    public void logOffWithBoundPhoneThroughSmsCode() throws IOException {
        String phone = newPhone();
        String token = logIn(phone);
        SettingsActivity settings = logoffPage();
        // Several views share the btn_action_quit id across the pages, so shownView takes the one
        // that is visible now.
        shownView(settings, R.id.btn_action_quit).performClick();
        // With a bound phone, log-off opens the SMS popup and a code must be requested first.
        popup(settings, R.id.btn_action_get_code).performClick();
        toast("Verification code sent");
        ((EditText) popup(settings, R.id.et_input)).setText(AppDriver.server().lastSmsCode(phone));
        popup(settings, R.id.tv_confirm).performClick();
        toast("Account deleted");
        await("logged out", () -> !MyApplication.newInstance().isLogin());
        assertGone(token);
    }

    @Test // 44
    public void logOffWithoutPhoneAfterConfirm() throws IOException {
        MyApplication.newInstance().setToken("seed-no-phone-logoff");
        SettingsActivity settings = logoffPage();
        // With no bound phone, log-off only asks for confirmation and no SMS popup appears.
        shownView(settings, R.id.btn_action_quit).performClick();
        popup(settings, R.id.tv_confirm).performClick();
        toast("Account deleted");
        await("logged out", () -> !MyApplication.newInstance().isLogin());
        assertGone("seed-no-phone-logoff");
    }

    // ---------------------------------------------------------------- helpers

    /** HistoryActivity as the user centre opens it. */
    static HistoryActivity lists(String type) {
        return Robolectric.buildActivity(HistoryActivity.class, new Intent().putExtra("TYPE", type)).setup().get();
    }

    /** Taps, then lets the list's change animations end as they do before a user's next tap. */
    static void click(View view) {
        view.performClick();
        AppDriver.settle(400);
    }

    /** The view with that id in the list row that shows the text. */
    static View row(Activity activity, String text, int id) {
        // Only rows on screen are children of the RecyclerView, which is why the list test asks
        // for a screen tall enough for three rows.
        RecyclerView list = activity.findViewById(R.id.recycler_history);
        for (int i = 0; i < list.getChildCount(); i++)
            if (AppDriver.find(list.getChildAt(i), text) != null)
                return list.getChildAt(i).findViewById(id);
        throw new AssertionError("no row shows " + text);
    }

    /** Settings -> account and security -> log-off page, showing the server's warning. */
    static SettingsActivity logoffPage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each page loads from the server, so the test waits for every page before tapping on it.
        await("account shown", () -> shown(settings.findViewById(R.id.btn_action_user_edit)));
        settings.findViewById(R.id.btn_action_user_inf).performClick();
        await("account page", () -> shownView(settings, R.id.btn_action_bind_phone) != null);
        shownView(settings, R.id.btn_action_quit).performClick();
        await("log-off page", () -> AppDriver.shows(settings, "Purchases cannot be restored after the account is deleted."));
        return settings;
    }

    /** The server no longer knows the account: its token is refused with a login state. */
    static void assertGone(String token) throws IOException {
        // The token is set for the whole app and stays set after this call, so later api() calls
        // use it too.
        MyApplication.newInstance().setToken(token);
        assertEquals(401, api().getUserInfo().execute().body().getCode());
    }

    static View shownView(Activity activity, int id) {
        // Takes the visible view with that id, not merely the first one with it.
        return AppDriver.shownView(AppDriver.root(activity), v -> v.getId() == id);
    }

    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /** A small picture file, as the camera or gallery would give. */
    static File picture(Activity activity) throws IOException {
        // Uses the same counter as newPhone, so each picture gets a new file name and the next
        // phone number also moves on.
        File file = new File(activity.getCacheDir(), "pick" + (++phones) + ".png");
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1565C0);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Ends the open PictureSelector as it ends when the user has chosen: its result listener gets the (cropped or compressed) file. */
    static void pick(File file, boolean cropped) {
        // Exactly one of the cut path and the compressed path is set, chosen by the cropped flag.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCut(cropped);
        media.setCutPath(cropped ? file.getPath() : null);
        media.setCompressed(!cropped);
        media.setCompressPath(cropped ? null : file.getPath());
        // A picker must have been opened first, so that this static listener belongs to the screen
        // under test.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
    }

    private static String uidOf(String token) throws IOException {
        return api().getUserInfo().execute().body().getAccount().getUid();
    }

    /**
     * Static, so numbers stay unique across every test in the class while they share one server.
     */
    private static int phones;

    static String newPhone() {
        // %04d zero-pads the counter: the first call gives 13700000001 and the twelfth gives
        // 13700000012.
        return String.format("1370000%04d", ++phones);
    }

    /** Starts the app, consents, and taps the user tab. */
    static MainActivity openUserCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The privacy popup must be agreed to before the tabs appear.
        await("privacy popup", () -> shown(main.findViewById(R.id.tv_confirm)));
        main.findViewById(R.id.tv_confirm).performClick();
        await("tabs", () -> shown(main.findViewById(R.id.navigation_user)));
        main.findViewById(R.id.navigation_user).performClick();
        await("user centre", () -> shown(main.findViewById(R.id.btn_action_settings)));
        return main;
    }

    /** Waits for a toast with that text (ToastUtils puts its text in a custom toast view). */
    static void toast(String text) {
        try {
            // On timeout the error is thrown again with the last toast's text added, to show what
            // appeared instead.
            await("toast " + text, () -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", last toast: " + lastToast());
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The view with that id in the topmost popup that has one (popups are views over the content). */
    static View popup(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Children are scanned from last to first because a popup added later sits on top; only
        // BasePopupView children are searched, so content views with the same id are skipped.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View v = content.getChildAt(i) instanceof BasePopupView ? content.getChildAt(i).findViewById(id) : null;
            if (v != null)
                return v;
        }
        return null;
    }
}
