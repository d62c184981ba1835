/*
 * Abstract base for screens built on a ViewBinding and a presenter. onCreate runs in a fixed
 * order: it inflates the binding and sets it as content, then records the current night state in
 * MyApplication and picks the layout direction from the language. After that it sets up the status
 * bar, obtains the presenter, wires the optional back button and title, and finally calls the
 * subclass's initView. Before any of this, attachBaseContext wraps the context in the app's
 * locale. Shared helpers show loading, confirm, error, login, bind-phone and privacy popups
 * through XPopup, themed dark when MyApplication reports night mode. The presenter is released in
 * onDestroy.
 */
package cn.zenmelia.app.dilkan.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavOptions;
import androidx.viewbinding.ViewBinding;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.bin.Constants;
import cn.zenmelia.app.dilkan.listener.OnFragmentInteractionListener;
import cn.zenmelia.app.dilkan.ui.user.LoginActivity;
import com.blankj.utilcode.util.ActivityUtils;
import cn.zenmelia.app.dilkan.utils.LanguageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.zenmelia.app.dilkan.widget.loadview.MyCubeGrid;
import cn.zenmelia.app.dilkan.widget.popup.XPopupLogin;
import cn.zenmelia.app.dilkan.widget.popup.XPopupPrivacy;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

public abstract class BaseActivity<T extends ViewBinding, P extends BasePresenter> extends AppCompatActivity implements OnFragmentInteractionListener {
    /**
     * The runtime subclass name, used as the log tag in the error helpers.
     */
    public final String TAG = getClass().getName();
    /**
     * Filled from getViewBinding() at the start of onCreate, before the content view is set.
     */
    protected T mBinding;
    /**
     * May be null; onDestroy checks for that before calling the presenter.
     */
    protected P mPresenter;

    protected ImmersionBar mImmersionBar;

    private TextView activityTitle;
    /**
     * Built on first use and reused by both showLoadingDialog and setLoadingProgress.
     */
    private LoadingPopupView loadingDialog;

    /**
     * Built on the first startLogin() and reused later, so the choice handler is attached only
     * once.
     */
    private XPopupLogin xPopupLogin;
    private View statusBarView;

    /**
     * Called once in onCreate; its root becomes the content view and receives the layout
     * direction.
     */
    protected abstract T getViewBinding();

    /**
     * Called last in onCreate, once the binding, presenter and title view are all ready.
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Called after the status bar setup in onCreate; returning null is allowed.
     */
    protected abstract P getPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        // Masking uiMode leaves only the night bits, which are compared with UI_MODE_NIGHT_YES.
        // This must run before initImmersionBar, because that method reads isNightMode() to choose
        // the status-bar font colour.
        int nightMode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        MyApplication.newInstance().setNightMode(nightMode == Configuration.UI_MODE_NIGHT_YES);

        // Chinese is laid out left-to-right, everything else right-to-left
        if (MyApplication.newInstance().getLanguage().equals("zh")) {
            mBinding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            mBinding.getRoot().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        initImmersionBar();

        mPresenter = getPresenter();

        // Not every layout has this button, so the listener is attached only when the view exists.
        View btnActionBack = findViewById(R.id.btn_action_back);
        if (btnActionBack != null) {
            btnActionBack.setOnClickListener(v -> onBackPressed());
        }
        // Stays null if the layout has no android.R.id.title view; both setActivityTitle overloads
        // then do nothing.
        activityTitle = findViewById(android.R.id.title);

        initView(savedInstanceState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so resources in this activity already resolve in Chinese for "zh"
        // and in Locale.ROOT for any other language.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase,
                (MyApplication.newInstance().getLanguage().equals("zh") ? Locale.CHINESE : Locale.ROOT)));
    }

    @Override
    protected void onNightModeChanged(int newNightMode) {
        super.onNightModeChanged(newNightMode);
        Log.i("NightMode::", "NightMode" + newNightMode);
        // Only MODE_NIGHT_YES counts as dark; follow-system and every other mode value are
        // recorded as false.
        boolean enableDarkMode = newNightMode == AppCompatDelegate.MODE_NIGHT_YES;
        MyApplication.newInstance().setNightMode(enableDarkMode);
    }

    public void setActivityTitle(String title) {
        if (activityTitle != null) {
            activityTitle.setText(title);
        }
    }

    public void setActivityTitle(int resourceId) {
        if (activityTitle != null) {
            activityTitle.setText(resourceId);
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            // Neither the back key nor an outside touch closes the dialog, so every show must be
            // matched by dismissLoadingDialog().
            loadingDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(getString(R.string.brvah_loading), R.layout.xpopup_loading_view);
            ProgressBar progressBar = loadingDialog.findViewById(R.id.loading_progress);
            // A 56 by 56 cube grid in the accent colour replaces the progress bar's standard
            // spinner.
            MyCubeGrid cubeGrid = new MyCubeGrid();
            cubeGrid.setBounds(0, 0, 56, 56);
            cubeGrid.setColor(getResources().getColor(R.color.colorAccent));
            progressBar.setIndeterminateDrawable(cubeGrid);
        }
        // A null or empty message is replaced by the default loading text.
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.brvah_loading);
        }
        loadingDialog.setTitle(message);
        loadingDialog.show();
    }

    public void setLoadingProgress(String message) {
        // Builds the dialog the same way as showLoadingDialog, but shows the message exactly as
        // given, even when it is empty.
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(getString(R.string.brvah_loading), R.layout.xpopup_loading_view);
            ProgressBar progressBar = loadingDialog.findViewById(R.id.loading_progress);
            MyCubeGrid cubeGrid = new MyCubeGrid();
            cubeGrid.setBounds(0, 0, 56, 56);
            cubeGrid.setColor(getResources().getColor(R.color.colorAccent));
            progressBar.setIndeterminateDrawable(cubeGrid);
        }
        loadingDialog.setTitle(message);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Returns without doing anything if no loading dialog has been built yet.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    @Override
    public void onFragmentInteraction(String tag) {
        // Only the start-login tag is handled; any other tag is ignored.
        if (Constants.START_LOGIN_ACTION.equals(tag)) {
            startLogin();
        }
    }

    public void startLogin() {
        if (xPopupLogin == null) {
            // The handler compares the chosen item's text. WeChat and JLogin actions each have
            // their own branch, and any other text falls through to SMS login.
            xPopupLogin = new XPopupLogin(this).setContent((position, text) -> {
                if (Constants.LOGIN_WECHAT_ACTION.equals(text)) {
                    startLoginWechat();
                } else if (Constants.LOGIN_JLOGIN_ACTION.equals(text)) {
                    startLoginJLogin();
                } else {
                    startLoginSms();
                }
            });
        }
        new XPopup.Builder(this).asCustom(xPopupLogin).show();
    }

    public void showErrorDialog(int statusCode, String responseString, OnConfirmListener confirmListener) {
        Log.e(TAG, "[" + statusCode + "], " + responseString);
        // 0 shows the server text as it is, 401 asks the user to log in, 2 and 3 ask to bind a
        // phone, and 1002, 1003 and 1005 show the network-error text. Any other code shows the
        // generic loading error. The login and bind-phone branches ignore confirmListener. For
        // example, 1003 shows message_net_error, and its confirm button calls confirmListener.
        switch (statusCode) {
            case 0:
                showErrorDialog(responseString, confirmListener);
                break;
            case 401:
                showLoginPromptDialog();
                break;
            case 2:
            case 3:
                showBindPhoneDialog();
                break;
            case 1002:
            case 1003:
            case 1005:
                showErrorDialog(getString(R.string.message_net_error), confirmListener);
                break;
            default:
                showErrorDialog(getString(R.string.message_loading_error), confirmListener);
                break;
        }
    }

    public void showSuccessDialog(String responseString) {
        showSuccessDialog(responseString, null);
    }

    public void showSuccessDialog(String responseString, OnConfirmListener confirmListener) {
        // The boolean true hides the cancel button, leaving OK as the only action; autoDismiss
        // closes the popup after it is pressed.
        new XPopup.Builder(this)
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .autoDismiss(true)
                .asConfirm("",
                        responseString,
                        getString(R.string.cancel_title),
                        getString(R.string.ok_title),
                        confirmListener,
                        null,
                        true,
                        R.layout.xpopup_confirm_custom_view)
                .show();
    }

    public void showCustomDialog(String content,
                                 OnConfirmListener confirmListener) {
        // Each shorter overload fills in a default and passes the call on. Missing values become
        // confirm_title for confirm, cancel_title for cancel, and "" for the title.
        showCustomDialog(content, getString(R.string.confirm_title), confirmListener);
    }

    public void showCustomDialog(String content, String confirm,
                                 OnConfirmListener confirmListener) {
        showCustomDialog(content, confirm, getString(R.string.cancel_title), confirmListener);
    }

    public void showCustomDialog(String content, String confirm, String cancel,
                                 OnConfirmListener confirmListener) {
        showCustomDialog(content, confirm, cancel, confirmListener, null);
    }

    public void showCustomDialog(String content, String confirm, String cancel,
                                 OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        showCustomDialog("", content, confirm, cancel, confirmListener, cancelListener);
    }

    public void showCustomDialog(String title, String content, String confirm, String cancel,
                                 OnConfirmListener confirmListener) {
        showCustomDialog(title, content, confirm, cancel, confirmListener, null);
    }

    public void showCustomDialog(String title, String content, String confirm, String cancel,
                                 OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        // asConfirm takes the cancel text before the confirm text, which is why cancel is passed
        // first here. False keeps the cancel button visible.
        new XPopup.Builder(this)
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .autoDismiss(true)
                .asConfirm(title,
                        content,
                        cancel,
                        confirm,
                        confirmListener,
                        cancelListener,
                        false,
                        R.layout.xpopup_confirm_custom_view)
                .show();
    }

    public void showErrorDialog(String responseString,
                                OnConfirmListener confirmListener) {
        // The confirm button is labelled refresh, so confirmListener acts as a retry; the cancel
        // button stays visible.
        new XPopup.Builder(this)
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .asConfirm("",
                        responseString,
                        getString(R.string.cancel_title),
                        getString(R.string.refresh_title),
                        confirmListener,
                        null,
                        false,
                        R.layout.xpopup_confirm_custom_view)
                .show();
    }

    public void showErrorToast(int statusCode, String responseString) {
        Log.e(TAG, "[" + statusCode + "], " + responseString);
        // Uses a different mapping from the dialog version. 413, 1000 and 1001 give the loading
        // error, and every other unlisted code gives the network error, each prefixed with the
        // code. For example, 500 becomes "[500] " followed by message_net_error.
        switch (statusCode) {
            case 0:
                ToastUtils.showShort(responseString);
                break;
            case 401:
                showLoginPromptDialog();
                break;
            case 2:
            case 3:
                showBindPhoneDialog();
                break;
            case 413:
            case 1000:
            case 1001:
                ToastUtils.showShort("[" + statusCode + "] " + getString(R.string.message_loading_error));
                break;
            default:
                ToastUtils.showShort("[" + statusCode + "] " + getString(R.string.message_net_error));
                break;
        }
    }

    public void showLoginPromptDialog() {
        showLoginPromptDialog(R.string.message_no_login);
    }

    public void showLoginPromptDialog(int resourceId) {
        showLoginPromptDialog(getString(resourceId));
    }

    public void showLoginPromptDialog(String message) {
        // Pressing the login button opens the login-method chooser through startLogin().
        new XPopup.Builder(this)
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .asConfirm("",
                        message,
                        getString(R.string.cancel_title),
                        getString(R.string.login_title),
                        this::startLogin,
                        null,
                        false,
                        R.layout.xpopup_confirm_custom_view)
                .show();
    }

    public void showBindPhoneDialog() {
        showBindPhoneDialog(R.string.message_no_bind_phone);
    }

    public void showBindPhoneDialog(int resourceId) {
        showBindPhoneDialog(getString(resourceId));
    }

    public void showBindPhoneDialog(String message) {
        // Passes 0 as the layout id instead of the custom confirm layout that the other dialogs
        // use.
        new XPopup.Builder(this)
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .asConfirm("",
                        message,
                        getString(R.string.cancel_title),
                        getString(R.string.bind_title),
                        this::startBindPhone,
                        null,
                        false,
                        0)
                .show();
    }

    protected void startBindPhone() {
        Bundle bundle = new Bundle();
        // Opens the same LoginActivity as SMS login, with the type key set to bind-phone instead
        // of "login".
        bundle.putString(Constants.KEY_TYPE, Constants.TYPE_BIND_PHONE);
        ActivityUtils.startActivity(bundle, LoginActivity.class);
    }

    public void showPrivacyDialog(String title, String content, OnConfirmListener confirmListener,
                                  OnCancelListener cancelListener) {
        // The height is capped at 46% of the screen, e.g. 920 px on a 2000 px screen. Since the
        // back key and outside touches are disabled, the popup closes only through XPopupPrivacy's
        // own buttons.
        new XPopup.Builder(this)
                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.46))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoDismiss(true)
                .asCustom(new XPopupPrivacy(this).setContent(content, confirmListener, cancelListener))
                .show();
    }

    public void showPrivacyDialog(String title, String content) {
        // The height is capped at 70% of the screen and the content is parsed as HTML. The true
        // flag hides the cancel button, so confirm, which closes any loading dialog, is the only
        // action.
        new XPopup.Builder(this)
                .maxHeight((int) (ScreenUtils.getScreenHeight() * 0.7))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoDismiss(true)
                .asConfirm(title,
                        Html.fromHtml(content),
                        getString(R.string.btn_disagree_title),
                        getString(R.string.ok_title),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                dismissLoadingDialog();
                            }
                        },
                        null,
                        true,
                        R.layout.xpopup_confirm_custom_view)
                .show();
    }


    private void startLoginWechat() {
        // Sends an authorization request for the user-info scope with a fixed state string. The
        // SDK returns the answer outside this class.
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; //应用授权作用域，如获取用户信息
        req.state = "none"; //用于保持请求和回调的状态，授权请求后原样带回给第三方。
        api.sendReq(req);
        ToastUtils.showShort(R.string.message_wx_not_found);
    }

    private void startLoginSms() {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_TYPE, "login");
        ActivityUtils.startActivity(bundle, LoginActivity.class);
    }


    private void startLoginJLogin() {
    }

    public void initImmersionBar() {
        // The status-bar font is dark unless night mode is set; the navigation bar is white with
        // 0.15 alpha and dark icons, and the R.id.status_bar_view view is used as the status-bar
        // spacer.
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(!MyApplication.newInstance().isNightMode())
                .navigationBarColor(R.color.white, 0.15f)
                .navigationBarDarkIcon(true)
                .autoNavigationBarDarkModeEnable(true)
                .statusBarView(R.id.status_bar_view);
        mImmersionBar.init();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the destroy event to the presenter only if getPresenter() returned one.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    public NavOptions getCustomNavOptions() {
        // A new screen slides in from the right while the old one stays still, and popping
        // reverses this. Single-top keeps the same destination from being stacked twice on top of
        // the back stack.
        return new NavOptions.Builder()
                .setEnterAnim(R.anim.in_from_right)
                .setExitAnim(R.anim.still)
                .setPopEnterAnim(R.anim.still)
                .setPopExitAnim(R.anim.out_from_right)
                .setLaunchSingleTop(true)
                .build();
    }
}
