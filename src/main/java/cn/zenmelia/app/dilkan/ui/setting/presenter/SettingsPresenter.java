/*
 * Loads the signed-in account and logs the user out, reporting each request to an ISettingsView
 * under an action tag, "USER_INFO" or "QUIT". Each method shows that tag's progress, sends the
 * request through the inherited call helper, and hides the same tag's progress first in both
 * callbacks. A response with its success flag set goes to setContent or showUpdate. A false flag
 * and a transport error both end in showError with a code and message, so the view treats both
 * kinds of failure alike.
 */
package cn.zenmelia.app.dilkan.ui.setting.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.user.UserLoginData;
import cn.zenmelia.app.dilkan.ui.setting.view.ISettingsView;

public class SettingsPresenter extends BasePresenter {
	private ISettingsView settingsView;

	public SettingsPresenter(ISettingsView settingsView) {
		this.settingsView = settingsView;
	}

	public void getUserInfo() {
		settingsView.showProgress("USER_INFO");
		call(getApiService().getUserInfo(), new CustomCallBack<UserLoginData>() {
			@Override
			protected void onSucceeds(UserLoginData data) {
				settingsView.hideProgress("USER_INFO");
				// UserLoginData carries its own success flag, code and title rather than being
				// wrapped in HttpData.
				if (data.isSuccess()) {
					settingsView.setContent("USER_INFO", data.getAccount());
				} else {
					settingsView.showError("USER_INFO", data.getCode(), data.getTitle());
				}
			}

			@Override
			protected void onError(ExceptionHandle.ResponseThrowable throwable) {
				settingsView.hideProgress("USER_INFO");
				settingsView.showError("USER_INFO", throwable.code, throwable.getMessage());
			}
		});
	}

	public void getUserQuit() {
		settingsView.showProgress("QUIT");
		call(getApiService().getUserLoginOut(), new CustomCallBack<HttpData<Object>>() {
			@Override
			protected void onSucceeds(HttpData<Object> data) {
				settingsView.hideProgress("QUIT");
				if (data.isSuccess()) {
					// On success only the response title is passed on, as the text the view shows
					// for the finished logout.
					settingsView.showUpdate("QUIT", data.getTitle());
				} else {
					settingsView.showError("QUIT", data.getCode(), data.getTitle());
				}
			}

			@Override
			protected void onError(ExceptionHandle.ResponseThrowable throwable) {
				settingsView.hideProgress("QUIT");
				settingsView.showError("QUIT", throwable.code, throwable.getMessage());
			}
		});
	}
}
