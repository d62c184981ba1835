/*
 * Center popup that deletes an account by SMS code. setContent stores the phone shown in the
 * prompt and the success listener, so it has to run before onCreate, which reads them and wires
 * the get-code, cancel and confirm buttons. Both server calls go through request. Any answer
 * toasts the server's title and any failure toasts the code and message. Only a successful answer
 * to the log-off call closes the popup and reports.
 */
package cn.zenmelia.app.dilkan.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.zenmelia.app.dilkan.R;
import cn.zenmelia.app.dilkan.net.RetrofitManager;
import cn.zenmelia.app.dilkan.net.ServiceGenerator;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.service.NurService;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import retrofit2.Call;

/**
 * Account log-off by SMS: asks the server for a code to the bound phone, then logs off with the
 * entered code. onSuccess gets the code once the server has logged the account off.
 */
public class XPopupLogoffSms extends CenterPopupView {

    /**
     * One service per popup, shared by the get-code and log-off calls.
     */
    private final NurService service = ServiceGenerator.createService(NurService.class);
    private String phone;
    private OnInputConfirmListener onSuccess;
    private EditText etInput;

    public XPopupLogoffSms(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_logoff_sms;
    }

    public XPopupLogoffSms setContent(String phone, OnInputConfirmListener onSuccess) {
        this.phone = phone;
        this.onSuccess = onSuccess;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_content)).setText(getContext().getString(R.string.widget_sms_phone_format, phone));
        etInput = findViewById(R.id.et_input);
        // Get-code passes logoff false, so its answer only toasts and the popup stays open for the
        // code to be typed.
        findViewById(R.id.btn_action_get_code).setOnClickListener(v -> request(service.getUserLogoffSms(), false));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // An empty field is refused here with a toast and no call; text made only of spaces is
            // not empty and is sent.
            if (TextUtils.isEmpty(etInput.getText())) {
                ToastUtils.showShort(R.string.message_nvCode_empty);
            } else {
                request(service.postUserLogoff(etInput.getText().toString()), true);
            }
        });
    }

    private void request(Call<HttpOtherData> call, boolean logoff) {
        new RetrofitManager().call(call, new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                ToastUtils.showShort(data.getTitle());
                // Both must hold: a failed log-off answer keeps the popup open so another code can
                // be tried.
                if (logoff && data.isSuccess()) {
                    dismiss();
                    // The listener runs after dismiss and gets the field's text as it is at that
                    // moment.
                    onSuccess.onConfirm(etInput.getText().toString());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                // The transport or server error is shown as code and message, e.g. code 500 and
                // message "x" give "[500] x".
                ToastUtils.showShort("[" + throwable.code + "] " + throwable.getMessage());
            }
        });
    }
}
