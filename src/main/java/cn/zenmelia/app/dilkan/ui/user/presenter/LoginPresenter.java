/*
 * Handles SMS login and phone binding: one call requests a code for a phone number, and another
 * sends the phone and code to log in or to bind. Each request shows progress under its tag and
 * hides it, with no tag, in both callbacks. Success is reported with showContent and failure with
 * showError, under the same tag. Login and bind code requests both use "CODE", so the view handles
 * their results alike.
 */
package cn.zenmelia.app.dilkan.ui.user.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.ui.user.view.ILoginView;

public class LoginPresenter extends BasePresenter {
    private ILoginView iLoginView;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
    }

    /**
     * Requests a login code for the phone number; a successful reply reaches the view as "CODE"
     * along with the raw body.
     */
    public void postLoginCode(String phone) {
        iLoginView.showProgress("CODE");
        call(getApiService().postLoginGetCode(phone), new CustomCallBack<HttpData<Object>>() {
            @Override
            protected void onSucceeds(HttpData<Object> data) {
                iLoginView.hideProgress();
                // The branch depends on isSuccess even though the request completed; a failed body
                // reports its own code and title.
                if (data.isSuccess()) {
                    iLoginView.showContent("CODE", data);
                } else {
                    iLoginView.showError("CODE", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable e) {
                iLoginView.hideProgress();
                iLoginView.showError("CODE", e.code,e.getMessage());
            }
        });

    }

    /**
     * Sends the phone and the entered code to log in; success reaches the view as "LOGIN".
     */
    public void postLoginSms(String phone, String sms) {
        iLoginView.showProgress("LOGIN");
        call(getApiService().postLoginSms(phone, sms), new CustomCallBack<HttpData<Object>>() {
            @Override
            protected void onSucceeds(HttpData<Object> data) {
                iLoginView.hideProgress();
                if (data.isSuccess()) {
                    iLoginView.showContent("LOGIN", data);
                } else {
                    iLoginView.showError("LOGIN", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable e) {
                iLoginView.hideProgress();
                iLoginView.showError("LOGIN", e.code,e.getMessage());
            }
        });

    }

    /**
     * Requests a code through the separate bind endpoint, yet reports under the same "CODE" tag as
     * postLoginCode.
     */
    public void postBindCode(String phone) {
        iLoginView.showProgress("CODE");
        call(getApiService().postBindGetCode(phone), new CustomCallBack<HttpData<Object>>() {
            @Override
            protected void onSucceeds(HttpData<Object> data) {
                iLoginView.hideProgress();
                if (data.isSuccess()) {
                    iLoginView.showContent("CODE", data);
                } else {
                    iLoginView.showError("CODE", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable e) {
                iLoginView.hideProgress();
                iLoginView.showError("CODE", e.code,e.getMessage());
            }
        });

    }

    /**
     * Sends the phone and code to the bind endpoint; results reach the view as "BIND".
     */
    public void postBindWechat(String phone, String sms) {
        iLoginView.showProgress("BIND");
        call(getApiService().postBindUser(phone, sms), new CustomCallBack<HttpData<Object>>() {
            @Override
            protected void onSucceeds(HttpData<Object> data) {
                iLoginView.hideProgress();
                if (data.isSuccess()) {
                    iLoginView.showContent("BIND", data);
                } else {
                    iLoginView.showError("BIND", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable e) {
                iLoginView.hideProgress();
                iLoginView.showError("BIND", e.code,e.getMessage());
            }
        });

    }
}
