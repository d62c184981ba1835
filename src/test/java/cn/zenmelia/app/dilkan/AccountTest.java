package cn.zenmelia.app.dilkan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BasePopupView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.net.ServiceGenerator;
import cn.zenmelia.app.dilkan.net.service.NurService;
import cn.zenmelia.app.dilkan.ui.home.MainActivity;
import cn.zenmelia.app.dilkan.ui.user.LoginActivity;

import static cn.zenmelia.app.dilkan.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.server();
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
        assertTrue(popup(main, R.id.btn_action_login_sms) == null);
    }

    @Test // 33
    public void smsLoginNeedsTheSentCode() {
        String phone = newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("TYPE", "login")).setup().get();
        type(login, R.id.editText_phone, phone);
        login.findViewById(R.id.btn_action_login_code).performClick();
        await("code sent", () -> login.findViewById(R.id.btn_action_login).isEnabled());
        login.findViewById(R.id.btn_action_login).performClick();
        popup(login, R.id.tv_confirm).performClick(); // agree to the terms
        toast(login.getString(R.string.message_nvCode_empty));
        type(login, R.id.editText_phone_code, "000000".equals(AppDriver.server().lastSmsCode(phone)) ? "111111" : "000000");
        login.findViewById(R.id.btn_action_login).performClick();
        toast("Wrong verification code");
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
        String uid = uidOf(login(newPhone()));
        api().getMovieUrl("101", "sd").execute();
        MainActivity main = openUserCentre();
        await("account header", () -> AppDriver.shows(main, "ID: " + uid));
        await("history strip", () -> AppDriver.shows(main, "Mountain Road"));
        assertTrue(main.findViewById(R.id.img_user_elan).isShown());
        AppDriver.find(AppDriver.root(main), "ID: " + uid).performClick();
        android.content.ClipboardManager clip = (android.content.ClipboardManager) main.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals(uid, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    private static NurService api() {
        return ServiceGenerator.createService(NurService.class);
    }

    /** Logs a phone in as LoginActivity does: the server's SMS login, then the token stored the same way. */
    static String login(String phone) throws IOException {
        api().postLoginGetCode(phone).execute();
        String token = api().postLoginSms(phone, AppDriver.server().lastSmsCode(phone)).execute().body().getData().toString();
        MyApplication.newInstance().setToken(token);
        return token;
    }

    private static String uidOf(String token) throws IOException {
        return api().getUserInfo().execute().body().getAccount().getUid();
    }

    private static int phones;

    static String newPhone() {
        return String.format("137%04d%04d", System.currentTimeMillis() % 10000, ++phones);
    }

    /** Starts the app, consents, and taps the user tab. */
    static MainActivity openUserCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
            await("toast " + text, () -> text.equals(lastToast()));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", last toast: " + lastToast());
        }
    }

    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0)
            return ((TextView) view).getText().toString();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String s = textIn(((ViewGroup) view).getChildAt(i));
            if (s != null)
                return s;
        }
        return null;
    }

    static boolean shown(View view) {
        return view != null && view.isShown();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The view with that id in the topmost popup that has one (popups are views over the content). */
    static View popup(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View v = content.getChildAt(i) instanceof BasePopupView ? content.getChildAt(i).findViewById(id) : null;
            if (v != null)
                return v;
        }
        return null;
    }
}
