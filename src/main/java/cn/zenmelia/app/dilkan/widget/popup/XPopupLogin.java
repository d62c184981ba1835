/*
 * Bottom sheet that offers three logins, each reported to the select listener as index and action:
 * 0 "LOGIN_WECHAT_ACTION", 1 "LOGIN_JLOGIN_ACTION", 2 "LOGIN_SMS_ACTION". The first two need the
 * privacy checkbox ticked; if it is not, a confirm dialog shows the privacy text, and agreeing
 * ticks the box, reports the choice and dismisses. SMS login skips the checkbox. The privacy text
 * comes from the "PRIVACY_REGISTER_KEY" preference, or a bundled string when that is empty, and is
 * rendered as HTML. The listener must be set through setContent before any login button is tapped.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.CheckBox;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopupLogin extends BottomPopupView {

    public XPopupLogin(Context context) {
        super(context);
    }

    private OnSelectListener listener;
    private CheckBox checkBox;
    /**
     * Read once in onCreate, so a preference change while the sheet is open is not picked up.
     */
    private String messageContent;

    @Override
    protected void onCreate() {
        super.onCreate();
        checkBox = findViewById(R.id.btn_check_view);
        messageContent = PreferencesUtils.getString(getContext(), "PRIVACY_REGISTER_KEY");
        // A null or empty preference value falls back to the bundled agreement text.
        if (TextUtils.isEmpty(messageContent)) {
            messageContent = getContext().getString(R.string.message_login_privacy_agree);
        }
        findViewById(R.id.btn_action_login_wechat).setOnClickListener(v -> {
            // A ticked box counts as consent already given, so the choice is reported at once.
            if (checkBox.isChecked()) {
                getListener().onSelect(0, "LOGIN_WECHAT_ACTION");
                dismiss();
            } else {
                // 弹框提示
                new XPopup.Builder(getContext())
                        .isDarkTheme(MyApplication.newInstance().isNightMode())
                        .asConfirm(getContext().getString(R.string.privacy_title), Html.fromHtml(messageContent),
                                getContext().getString(R.string.btn_disagree_title),
                                getContext().getString(R.string.btn_agree_title),
                                new OnConfirmListener() {
                                    // Only the agree button reaches this; disagree has a null
                                    // listener and just closes the dialog, leaving the box
                                    // unticked.
                                    @Override
                                    public void onConfirm() {
                                        // Ticking first means a later tap on either guarded button
                                        // skips the dialog.
                                        checkBox.setChecked(true);
                                        getListener().onSelect(0, "LOGIN_WECHAT_ACTION");
                                        dismiss();
                                    }
                                }, null, false, R.layout.xpopup_confirm_custom_view)
                        .show();
            }
        });
        // Same flow as the first login button, reporting index 1.
        findViewById(R.id.btn_action_login_jlogin).setOnClickListener(view -> {
            if (checkBox.isChecked()) {
                getListener().onSelect(1, "LOGIN_JLOGIN_ACTION");
                dismiss();
            } else {
                // 弹框提示
                new XPopup.Builder(getContext())
                        .isDarkTheme(MyApplication.newInstance().isNightMode())
                        .asConfirm(getContext().getString(R.string.privacy_title), Html.fromHtml(messageContent),
                                getContext().getString(R.string.btn_disagree_title),
                                getContext().getString(R.string.btn_agree_title),
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        checkBox.setChecked(true);
                                        getListener().onSelect(1, "LOGIN_JLOGIN_ACTION");
                                        dismiss();
                                    }
                                }, null, false, R.layout.xpopup_confirm_custom_view)
                        .show();
            }
        });
        // SMS login ignores the checkbox and never asks for consent.
        findViewById(R.id.btn_action_login_sms).setOnClickListener(v -> {
            getListener().onSelect(2, "LOGIN_SMS_ACTION");
            dismiss();
        });
        // Tapping the privacy text opens the same dialog independently of any login.
        findViewById(R.id.txt_privacy_content).setOnClickListener(v -> showPrivacyContent());
        findViewById(R.id.btn_action_close).setOnClickListener(v -> dismiss());
    }

    /**
     * Chaining setter; the login handlers call the listener without a null check.
     */
    public XPopupLogin setContent(OnSelectListener listener) {
        setListener(listener);
        return this;
    }

    private void showPrivacyContent() {
        // 弹框提示
        new XPopup.Builder(getContext())
                .isDarkTheme(MyApplication.newInstance().isNightMode())
                .asConfirm(getContext().getString(R.string.privacy_title), Html.fromHtml(messageContent),
                        getContext().getString(R.string.btn_disagree_title),
                        getContext().getString(R.string.btn_agree_title),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Agreeing here only ticks the box; no login is reported and the
                                // sheet stays open.
                                checkBox.setChecked(true);
                            }
                        }, null, false, R.layout.xpopup_confirm_custom_view)
                .show();
    }

    public OnSelectListener getListener() {
        return listener;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_bottom_user_login;
    }
}
