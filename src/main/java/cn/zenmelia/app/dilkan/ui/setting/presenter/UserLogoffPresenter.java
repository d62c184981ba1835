/*
 * Drives account removal for an IUserLogoff view through three requests: the logoff information,
 * an SMS code, and the logoff itself with the code the user typed. Each request has its own action
 * tag ("USER_INFO", "SMS", "LOGOFF"), which is used for showProgress, hideProgress and showError,
 * so the view can tell which step finished. Every callback hides progress first. A response with
 * its success flag set is handed on whole. A false flag or a transport error goes to showError
 * with a code and message.
 */
package cn.zenmelia.app.dilkan.ui.setting.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.user.HttpLogoffData;
import cn.zenmelia.app.dilkan.ui.setting.view.IUserLogoff;

public class UserLogoffPresenter extends BasePresenter {
	private IUserLogoff mView;

	public UserLogoffPresenter(IUserLogoff mView) {
		this.mView = mView;
	}

	public void getUserLogoffInfo() {
		mView.showProgress("USER_INFO");
		call(getApiService().getUserLogoffContent(), new CustomCallBack<HttpLogoffData>() {

			@Override
			protected void onSucceeds(HttpLogoffData data) {
				mView.hideProgress("USER_INFO");
				if (data.isSuccess()) {
					// The whole response object is passed on, not only its data field, so the view
					// reads whatever parts it needs.
					mView.setContent("USER_INFO", data);
				} else {
					mView.showError("USER_INFO", data.getCode(), data.getTitle());
				}
			}

			@Override
			protected void onError(ExceptionHandle.ResponseThrowable throwable) {
				mView.hideProgress("USER_INFO");
				mView.showError("USER_INFO", throwable.code, throwable.getMessage());
			}
		});
	}

	public void getUserLogoffSms() {
		mView.showProgress("SMS");
		call(getApiService().getUserLogoffSms(), new CustomCallBack<HttpOtherData>() {
			@Override
			protected void onSucceeds(HttpOtherData data) {
				mView.hideProgress("SMS");
				if (data.isSuccess()) {
					// Success here only means the server accepted the SMS request; the view
					// decides what to show from the response.
					mView.showSuccess("SMS", data);
				} else {
					mView.showError("SMS", data.getCode(), data.getTitle());
				}
			}

			@Override
			protected void onError(ExceptionHandle.ResponseThrowable throwable) {
				mView.hideProgress("SMS");
				mView.showError("SMS", throwable.code, throwable.getMessage());
			}
		});
	}

	/**
	 * vCode is forwarded to the request unchanged.
	 */
	public void postUserLogoff(String vCode) {
		mView.showProgress("LOGOFF");
		call(getApiService().postUserLogoff(vCode), new CustomCallBack<HttpOtherData>() {

			@Override
			protected void onSucceeds(HttpOtherData data) {
				mView.hideProgress("LOGOFF");
				if (data.isSuccess()) {
					mView.showSuccess("LOGOFF", data);
				} else {
					mView.showError("LOGOFF", data.getCode(), data.getTitle());
				}
			}

			@Override
			protected void onError(ExceptionHandle.ResponseThrowable throwable) {
				mView.hideProgress("LOGOFF");
				mView.showError("LOGOFF", throwable.code, throwable.getMessage());
			}
		});
	}
}
