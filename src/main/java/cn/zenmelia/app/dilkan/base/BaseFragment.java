/*
 * Base class for fragments that pairs a view binding with a presenter and adds shared dialog and
 * toast helpers. Subclasses supply the binding, the presenter and the init hooks, and the
 * lifecycle calls them in this order: initDataBeforeView in onCreate, getViewBinding then
 * getPresenter in onCreateView, initCreatedView in onViewCreated, and lazyInit once per view in
 * the first onResume where the fragment is not hidden. onDestroyView tears down the presenter and
 * drops the binding. The dialogs are XPopup popups themed by the app's night mode, and the login
 * and bind prompts report back to the host activity through the listener captured in onAttach.
 */
package cn.zenmelia.app.dilkan.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.viewbinding.ViewBinding;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.bin.Constants;
import cn.zenmelia.app.dilkan.listener.OnFragmentInteractionListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import cn.zenmelia.app.dilkan.widget.loadview.MyCubeGrid;
import cn.zenmelia.app.dilkan.widget.popup.XPopupPrivacy;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Fragment基类
 */
public abstract class BaseFragment<T extends ViewBinding, P extends BasePresenter> extends Fragment {

    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name rather than
     * BaseFragment.
     */
    protected String TAG = this.getClass().getSimpleName();

    /**
     * Set in onCreateView and set to null in onDestroyView, so it holds a binding only between
     * those two calls.
     */
    protected T mBinding;
    /**
     * Created anew by getPresenter in each onCreateView and torn down in onDestroyView, so
     * getPresenter must not return null.
     */
    protected P mPresenter;
    protected ImmersionBar mImmersionBar;

    /**
     * Placeholder view with id status_bar_view, or null when the subclass layout has none;
     * initImmersionBar binds the placeholder only when this is non-null.
     */
    private View statusBarView;
    /**
     * Built by the first showLoadingDialog call and reused by every later show and dismiss.
     */
    private LoadingPopupView loadingDialog;
    private OnFragmentInteractionListener mListener;

    /**
     * Makes lazyInit run once per view; onDestroyView resets it.
     */
    private boolean isLoaded = false;

    // 此方法用来为Fragment提供一个与宿主Activity进行绑定的回调
    @Override
    public void onAttach(@NonNull Context context) {
        // The host context must implement OnFragmentInteractionListener, otherwise this cast
        // throws ClassCastException and attaching fails.
        mListener = (OnFragmentInteractionListener) context;
        super.onAttach(context);
    }

    // 此方法用来进行一些初始化的工作，在Fragment的生命周期中只会调用一次
    // 此时是没有视图的，因此视图上的操作需要在onViewCreated方法中进行处理
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so implementations cannot use mBinding here.
        initDataBeforeView();
    }

    // 调用该方法是Fragment绘制UI布局
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The binding must come first because both lookups below search its root view.
        mBinding = getViewBinding(inflater, container);
        mPresenter = getPresenter();
        statusBarView = mBinding.getRoot().findViewById(R.id.status_bar_view);
        // The back button is optional; layouts without btn_action_back get no handler.
        View btnBack = mBinding.getRoot().findViewById(R.id.btn_action_back);
        if (btnBack != null) {
            btnBack.setOnClickListener(v -> {
                // The soft keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(requireActivity());
                requireActivity().onBackPressed();
            });
        }
        // Must run after statusBarView is looked up, because its null check decides whether the
        // status bar placeholder is bound.
        initImmersionBar();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the root, so subclasses can use mBinding here.
        initCreatedView();
    }

    protected void initImmersionBar() {
        // The settings apply to the host activity's window, so each fragment calling this
        // reconfigures that same window; 0.15 is passed as the alpha for the white navigation bar.
        mImmersionBar = ImmersionBar.with(requireActivity())
                .keyboardEnable(true)
                .navigationBarColor(R.color.white, 0.15f)
                .navigationBarDarkIcon(true);
        if (statusBarView != null) {
            mImmersionBar.statusBarView(R.id.status_bar_view);
        }
        mImmersionBar.init();
    }

    /**
     * Must return a non-null binding, since onCreateView reads its root at once; container is the
     * parent given to onCreateView.
     */
    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract P getPresenter();

    protected abstract void initDataBeforeView();

    protected abstract void initCreatedView();

    /**
     * Called from onResume at most once per view, and only while the fragment is not hidden.
     */
    protected abstract void lazyInit();

    /**
     * Does nothing until onAttach has stored the host listener.
     */
    public void sendListener(String command) {
        if (mListener != null) {
            mListener.onFragmentInteraction(command);
        }
    }

    /**
     * 默认Dialog
     */
    public void showCustomDialog(String content, OnConfirmListener listener) {
        // Labels the action button with confirm_title and, through the next overload, the second
        // button with cancel_title.
        showCustomDialog(content, getString(R.string.confirm_title), listener);
    }

    /**
     * 默认Dialog
     */
    public void showCustomDialog(String content, String action1, OnConfirmListener listener) {
        showCustomDialog(content, action1, getString(R.string.cancel_title), listener);
    }

    /**
     * 默认Dialog
     */
    public void showCustomDialog(String content, String action1, String action2, OnConfirmListener action1Listener) {
        showCustomDialog(content, action1, action2, action1Listener, null);
    }

    /**
     * 自定义Dialog
     */
    public void showCustomDialog(String content, String action1, String action2, OnConfirmListener action1Listener, OnCancelListener action2Listener) {
        // asConfirm takes the cancel label before the confirm label, so action2 goes first and
        // action1 labels the button bound to action1Listener; isDarkTheme follows the app's night
        // mode, and autoDismiss closes the popup after either button.
        new XPopup.Builder(requireActivity())
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .autoDismiss(true)
                .asConfirm("", content,
                        action2, action1,
                        action1Listener, action2Listener,
                        false, R.layout.xpopup_confirm_custom_view).show();
    }

    /**
     * 错误Dialog
     */
    public void showErrorDialog(String content, OnConfirmListener listener) {
        // The confirm button is labelled refresh_title and runs listener; the cancel button has no
        // listener.
        new XPopup.Builder(requireActivity())
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .asConfirm("", content,
                        getString(R.string.cancel_title),
                        getString(R.string.refresh_title),
                        listener, null, false,
                        R.layout.xpopup_confirm_custom_view).show();
    }

    /**
     * 错误Toast
     */
    public void showErrorToast(int code, String message) {
        Log.e(TAG, "[" + code + "], " + message);
        // Example: code 413 shows "[413] " followed by the loading-error text, while an unlisted
        // code such as 500 shows "[500] " followed by the network-error text. Code 0 shows message
        // unchanged, and 401, 2 and 3 open the login or bind prompt instead of a toast. Code 1 is
        // not listed, so it takes the default network-error branch.
        switch (code) {
            case 0:
                ToastUtils.showShort(message);
                break;
            case 401:
                /* 用户授权过期 */
                showLoginPromptDialog();
                break;
            case 1000:
            case 1001:
                /* 数据解析异常 */
                ToastUtils.showShort("[" + code + "] " + getString(R.string.message_loading_error));
                break;
            case 2:
            case 3:
                /* 未绑定手机 */
                showBindPhoneDialog();
                break;
            case 413:
                /* 服务器数据解析异常 */
                ToastUtils.showShort("[" + code + "] " + getString(R.string.message_loading_error));
                break;
            default:
                /* 网络异常 */
                ToastUtils.showShort("[" + code + "] " + getString(R.string.message_net_error));
                break;
        }
    }

    /**
     * 错误Dialog
     */
    public void showErrorDialog(int code,
                                String message, OnConfirmListener listener) {
        Log.e(TAG, "[" + code + "], " + message);
        // Maps the code to a dialog whose refresh button runs listener: 0 shows message itself, 1,
        // 1000, 1001 and any unlisted code show the loading-error text, and 1002, 1003 and 1005
        // show the network-error text; 401, 2 and 3 open the login or bind prompt and ignore
        // listener.
        switch (code) {
            case 0:
                showErrorDialog(message, listener);
                break;
            case 401:
                /* 用户授权过期 */
                showLoginPromptDialog();
                break;
            case 1:
            case 1000:
            case 1001:
                /* 数据解析异常 */
                showErrorDialog(getString(R.string.message_loading_error), listener);
                break;
            case 1002:
            case 1003:
                showErrorDialog(getString(R.string.message_net_error), listener);
                break;
            case 1005:
                /* 超时 */
                showErrorDialog(getString(R.string.message_net_error), listener);
                break;
            case 2:
            case 3:
                /* 未绑定手机 */
                showBindPhoneDialog();
                break;
            default:
                showErrorDialog(getString(R.string.message_loading_error), listener);
                break;
        }
    }

    /**
     * 隐私协议Dialog
     */
    public void showPrivacyDialog(String title, String content, OnConfirmListener action1Listener, OnCancelListener action2Listener) {
        // Back press and outside touches are disabled, so the popup closes only through its own
        // buttons; its height is capped at 45% of the screen, e.g. 900 px on a 2000 px tall
        // screen.
        new XPopup.Builder(requireActivity()).maxHeight((int) (ScreenUtils.getScreenHeight() * 0.45))
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoDismiss(true)
                .asCustom(new XPopupPrivacy(this.requireActivity()).setContent(content, action1Listener, action2Listener)).show();
    }

    /**
     * 登录Dialog
     */
    public void showLoginPromptDialog() {
        showLoginPromptDialog(R.string.message_no_login);
    }

    /**
     * 登录Dialog
     */
    public void showLoginPromptDialog(int resId) {
        showLoginPromptDialog(getString(resId));
    }

    /**
     * 登录Dialog
     */
    public void showLoginPromptDialog(String message) {
        // Confirming sends START_LOGIN_ACTION to the host through sendListener; cancel has no
        // listener, and 0 is passed as the layout id, unlike the custom and error dialogs.
        new XPopup.Builder(requireActivity())
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .asConfirm("", message,
                        getString(R.string.cancel_title),
                        getString(R.string.login_title),
                        () -> sendListener(Constants.START_LOGIN_ACTION), null,
                        false, 0).show();
    }

    /**
     * 手机绑定Dialog
     */
    public void showBindPhoneDialog() {
        showBindPhoneDialog(R.string.message_no_bind_phone);
    }

    /**
     * 手机绑定Dialog
     */
    public void showBindPhoneDialog(int resId) {
        showBindPhoneDialog(getString(resId));
    }

    /**
     * 手机绑定Dialog
     */
    public void showBindPhoneDialog(String message) {
        // Built like the login prompt, but confirming sends START_BIND_ACTION to the host.
        new XPopup.Builder(requireActivity())
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .asConfirm("", message,
                        getString(R.string.cancel_title),
                        getString(R.string.bind_title),
                        () -> sendListener(Constants.START_BIND_ACTION), null,
                        false, 0).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden through a transaction is skipped here, so its lazyInit waits for a
        // later onResume in which it is not hidden.
        if (!isLoaded && !isHidden()) {
            lazyInit();
            Log.d(TAG, "lazyInit:!!!!!!!");
            isLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter's outstanding calls when the view goes; isLoaded is reset so the
        // next view built for this instance runs lazyInit again.
        mPresenter.onDestroy();
        isLoaded = false;
        // Dropping the binding releases the old view hierarchy while the fragment instance itself
        // may live on, for example on the back stack.
        mBinding = null;
    }

    /**
     * 加载loadDialog
     */
    public void showLoadingDialog() {
        // Whichever overload builds the dialog first fixes its options, so a dialog first built
        // here stays closable by back press and outside touch even when later shown through
        // showLoadingDialog(String).
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(requireActivity())
                    .isDarkTheme(MyApplication.newInstance().isNightMode())
                    .asLoading(getString(R.string.brvah_loading),
                            R.layout.xpopup_loading_view);
            ProgressBar progressBar = loadingDialog.findViewById(R.id.loading_progress);
            final MyCubeGrid myCubeGrid = new MyCubeGrid();
            // The cube-grid drawable gets fixed 56 by 56 pixel bounds and the accent colour, then
            // replaces the progress bar's indeterminate drawable.
            myCubeGrid.setBounds(0, 0, 56, 56);
            myCubeGrid.setColor(getResources().getColor(R.color.colorAccent));
            progressBar.setIndeterminateDrawable(myCubeGrid);
        }
        loadingDialog.show();
    }

    /**
     * 加载loadDialog
     */
    public void showLoadingDialog(String title) {
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(requireActivity())
                    .isDarkTheme(MyApplication.newInstance().isNightMode())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(getString(R.string.brvah_loading),
                            R.layout.xpopup_loading_view);
            ProgressBar progressBar = loadingDialog.findViewById(R.id.loading_progress);
            final MyCubeGrid myCubeGrid = new MyCubeGrid();
            myCubeGrid.setBounds(0, 0, 56, 56);
            myCubeGrid.setColor(getResources().getColor(R.color.colorAccent));
            progressBar.setIndeterminateDrawable(myCubeGrid);
        }
        // TextUtils.isEmpty is true for both null and "", so either falls back to the default
        // loading text.
        if (TextUtils.isEmpty(title)) title = getString(R.string.brvah_loading);
        loadingDialog.setTitle(title);
        loadingDialog.show();
    }

    /**
     * 取消loadDialog
     */
    public void dismissLoadingDialog() {
        // Does nothing if no loading dialog was ever built; the dialog is kept after dismissing so
        // later shows reuse it.
        if (loadingDialog == null) return;
        loadingDialog.dismiss();
    }

    public NavOptions getCustomNavOptions() {
        // The new screen slides in from the right over a still exit, and popping slides it back
        // out; launchSingleTop stops a destination already on top from being stacked twice.
        return new NavOptions.Builder()
                .setEnterAnim(R.anim.in_from_right)
                .setExitAnim(R.anim.still)
                .setPopEnterAnim(R.anim.still)
                .setPopExitAnim(R.anim.out_from_right)
                .setLaunchSingleTop(true)
                .build();
    }
}
