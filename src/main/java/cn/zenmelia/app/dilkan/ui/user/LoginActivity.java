/*
 * Runs a phone-number screen that either logs in with an SMS code or binds a new phone, chosen by
 * the "TYPE" extra, and passes each request to LoginPresenter. The presenter reports back through
 * the ILoginView callbacks with a key: "CODE" starts a countdown on the code button, and any other
 * key finishes the flow. The action button starts disabled and is enabled only by countdown ticks,
 * so a successful code request must come first. mDisposable holds the running countdown and is
 * shared by showContent and onDestroy.
 */
package cn.zenmelia.app.dilkan.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.base.BaseActivity;
import cn.zenmelia.app.dilkan.bin.event.LoginEvent;
import cn.zenmelia.app.dilkan.databinding.ActivityLoginBinding;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.ui.user.presenter.LoginPresenter;
import cn.zenmelia.app.dilkan.ui.user.view.ILoginView;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginPresenter> implements ILoginView {

    /**
     * Only the exact value "login" selects login mode; any other "TYPE" value selects bind mode
     * throughout the screen.
     */
    private String loginType = "login";
    private String from = "";
    private String action = "login";
    private String weChatCode = "";
    /**
     * HTML text for the agreement popup, taken from preferences or, when empty, from the bundled
     * string.
     */
    private String messageContent ;
    // 开源的时间插件
    private Disposable mDisposable;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without extras, the field defaults stay in place.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle ) {
            // The default applies only when the key is missing. An explicit null stored under
            // "TYPE" would come back as null and fail at the equals call below.
            loginType = bundle.getString("TYPE", "login");
            // getStringExtra returns null for a missing key, so the checks below turn null or
            // empty into "".
            from = getIntent().getStringExtra("from");
            weChatCode = getIntent().getStringExtra("code");
            if ( TextUtils.isEmpty(from) ) {
                from = "";
            }
            if ( TextUtils.isEmpty(weChatCode) ) {
                weChatCode = "";
            }
        }

        if ( loginType.equals("login") ) {
            setActivityTitle(R.string.login_title);
            mBinding.btnActionLogin.setText(R.string.login_title);
        } else {
            setActivityTitle(R.string.bind_new_phone_title);
            mBinding.btnActionLogin.setText(R.string.bind_title);
        }

        // This value is read once here, but showPrivacyContent reads it again on each tap.
        messageContent = PreferencesUtils.getString(this, "PRIVACY_REGISTER_KEY");
        if ( TextUtils.isEmpty(messageContent) ) {
            messageContent = getString(R.string.message_login_privacy_agree);
        }

        // Stays disabled until the first countdown tick after a successful "CODE" result.
        mBinding.btnActionLogin.setEnabled(false);
        // Requires a non-empty phone number. The same button asks for a login code or a bind code,
        // depending on the mode.
        mBinding.btnActionLoginCode.setOnClickListener(view -> {
            if ( TextUtils.isEmpty(mBinding.editTextPhone.getText()) ) {
                ToastUtils.showShort(R.string.message_phone_number_empty);
                return;
            }
            if ( loginType.equals("login") ) {
                mPresenter.postLoginCode(mBinding.editTextPhone.getText().toString());
            } else {
                mPresenter.postBindCode(mBinding.editTextPhone.getText().toString());
            }

        });
        mBinding.btnActionLogin.setOnClickListener(view -> {

            // If the agreement box is unchecked, a popup is shown instead. Confirming it ticks the
            // box and calls performClick, which runs this listener again, now past the check and
            // into validation. Declining passes a null listener, so the box stays unchecked and
            // nothing is sent.
            if ( !mBinding.btnCheckView.isChecked() ) {
                new XPopup.Builder(this)
                        .isDarkTheme(MyApplication.newInstance().isNightMode())
                        .asConfirm( getString(R.string.pay_privacy_agree)  , Html.fromHtml(messageContent),  getString(R.string.btn_disagree_title), getString(R.string.btn_agree_title),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mBinding.btnCheckView.setChecked(true);
                                mBinding.btnActionLogin.performClick();
                            }
                        }, null, false, R.layout.xpopup_confirm_custom_view)
                        .show();

                return;
            }

            // Validation order is agreement, then phone, then code, so only the first failing
            // check shows a toast.
            if (TextUtils.isEmpty(mBinding.editTextPhone.getText())) {
                ToastUtils.showShort(R.string.message_phone_number_empty);
                return;
            }

            if (TextUtils.isEmpty(mBinding.editTextPhoneCode.getText())) {
                ToastUtils.showShort(R.string.message_nvCode_empty);
                return;
            }

            // Login mode sends the phone and code for SMS login. Bind mode sends them to the
            // WeChat bind call.
            if ( loginType.equals("login") ) {
                mPresenter.postLoginSms(mBinding.editTextPhone.getText().toString(), mBinding.editTextPhoneCode.getText().toString());
            } else {
                mPresenter.postBindWechat(mBinding.editTextPhone.getText().toString(), mBinding.editTextPhoneCode.getText().toString());
            }
        });

        // Each time initView runs, the box starts unchecked, so the user must agree before
        // submitting.
        mBinding.btnCheckView.setChecked(false);
        //显示隐私协议
         mBinding.txtPrivacyContent.setOnClickListener(view -> showPrivacyContent());
    }




    @Override
    public void showProgress(String key) {
        // The key is ignored, so every request shares the one loading dialog.
        showLoadingDialog();
    }

    @Override
    public void showContent(String key, HttpData<Object> data) {
        // Only the "CODE" key starts the countdown. Every other key is treated as the final
        // success of login or binding.
        if ( "CODE".equals(key) ) {
            ToastUtils.showShort(data.getTitle());
            // The first tick arrives one second after the code request, and then one arrives every
            // second. The Disposable is kept so that later results and onDestroy can stop it, and
            // a countdown still running from an earlier code request is stopped first.
            if ( mDisposable != null && !mDisposable.isDisposed() ) {
                mDisposable.dispose();
            }
            mDisposable = Observable
                    .interval(1000, 1000, TimeUnit.MILLISECONDS)
                    //计时器操作需要在主线程中完成
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new Action() {
                        //结束时候的操作
                        @Override
                        public void run() throws Exception {
                            mBinding.btnActionLoginCode.setEnabled(true);
                            mBinding.btnActionLogin.setEnabled(false);
                            mBinding.btnActionLoginCode.setText(getString(R.string.vCode_title));
                        }
                    })
                    .subscribe(new Consumer<Long>() {
                        //订阅时候接收事件
                        @Override
                        public void accept(Long tick) throws Exception {
                            Log.d("VCODE::", "TIME::" + tick);
                            mBinding.btnActionLoginCode.setText((90 - tick) + "s");
                            mBinding.btnActionLoginCode.setEnabled(false);
                            mBinding.btnActionLogin.setEnabled(true);
                            // The check runs after the label is set, so the countdown resets at
                            // tick 91, about 92 s after the code request: tick 0 at 1 s shows
                            // "90s", tick 90 at 91 s shows "0s", and tick 91 brings back the
                            // request button.
                            if (tick > 90) { //总共时间/多长时间一次  比如：60/1(秒）
                                mDisposable.dispose();
                                mBinding.btnActionLoginCode.setEnabled(true);
                                mBinding.btnActionLogin.setEnabled(false);
                                mBinding.btnActionLoginCode.setText(getString(R.string.vCode_title));
                            }

                        }
                    });
        } else {
            // A final result stops any running countdown so its ticks no longer change the buttons
            // while the screen closes.
            if ( mDisposable != null && !mDisposable.isDisposed() ) {
                mDisposable.dispose();
            }
            ToastUtils.showShort(data.getTitle());

            if ( "LOGIN".equals(key) ) {
                // For "LOGIN", the payload's string form is used as the token: it is stored in the
                // application and posted in the LoginEvent. Other keys post the token already
                // stored.
                MyApplication.newInstance().setToken(data.getData().toString());
                EventBus.getDefault().post(new LoginEvent( data.getData().toString()));
            } else {
                EventBus.getDefault().post(new LoginEvent( MyApplication.newInstance().getToken()));
            }

            //延迟一秒退出
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 1000);
        }
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String key, int status, String msg) {
        // Errors go to the base class toast only. A running countdown is left as it is.
        showErrorToast(status, msg);
    }

    /**
     * Same popup as the unchecked-submit path, but confirming here only ticks the box and sends no
     * request.
     */
    private void showPrivacyContent(){
        String content = PreferencesUtils.getString(this, "PRIVACY_REGISTER_KEY");
        if ( TextUtils.isEmpty(content) ) {
            content = getString(R.string.message_login_privacy_agree);
        }
        new XPopup.Builder(this)
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .asConfirm( getString(R.string.pay_privacy_agree)  , Html.fromHtml(content),  getString(R.string.btn_disagree_title), getString(R.string.btn_agree_title),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                mBinding.btnCheckView.setChecked(true);
                            }
                        }, null, false, R.layout.xpopup_confirm_custom_view)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing after destruction stops further ticks from writing to the binding of a
        // finished activity.
        if ( mDisposable != null && !mDisposable.isDisposed() ) {
            mDisposable.dispose();
        }
    }
}
