/*
 * Fetches a text document for an IWebView by the given code and hands its string data to
 * setContent. Progress and errors are reported under the "PRIVACY" tag. A false success flag and a
 * transport error both reach showError with a code and message.
 */
package cn.zenmelia.app.dilkan.ui.setting.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.ui.setting.view.IWebView;

public class WebPresenter extends BasePresenter {
	private IWebView mView;

	public WebPresenter(IWebView mView) {
		this.mView = mView;
	}

	/**
	 * code picks which document the server returns and is sent as is.
	 */
	public void getPrivacy(String code) {
		mView.showProgress("PRIVACY");
		call(getApiService().getPrivacyContent(code), new CustomCallBack<HttpData<String>>() {
			@Override
			protected void onSucceeds(HttpData<String> data) {
				mView.hideProgress("PRIVACY");
				if (data.isSuccess()) {
					mView.setContent("", data.getData());
				} else {
					mView.showError("PRIVACY", data.getCode(), data.getTitle());
				}
			}

			@Override
			protected void onError(ExceptionHandle.ResponseThrowable throwable) {
				mView.hideProgress("PRIVACY");
				mView.showError("PRIVACY", throwable.code, throwable.getMessage());
			}
		});
	}

}
