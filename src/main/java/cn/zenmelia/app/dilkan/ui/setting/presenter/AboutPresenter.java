/*
 * Asks the API whether a newer app version exists and hands the result to an IAboutView.
 * getAppCheckVer sends the given version string through the inherited call helper. Both callbacks
 * first hide the "UPDATE" progress. A successful response goes to showUpdate, while a false
 * success flag or a transport error is only logged.
 */
package cn.zenmelia.app.dilkan.ui.setting.presenter;

import android.util.Log;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.other.UpdateItemData;
import cn.zenmelia.app.dilkan.ui.setting.view.IAboutView;

public class AboutPresenter extends BasePresenter {
	private IAboutView aboutView;

	public AboutPresenter(IAboutView aboutView) {
		this.aboutView = aboutView;
	}

	public void getAppCheckVer(String ver) {
		call(getApiService().getAppCheckVer(ver), new CustomCallBack<HttpData<UpdateItemData>>() {
			@Override
			protected void onSucceeds(HttpData<UpdateItemData> data) {
				aboutView.hideProgress("UPDATE");
				if (data.isSuccess()) {
					aboutView.showUpdate(data.getData());
				} else {
					// A response whose success flag is false still arrives here, so its title is
					// logged rather than passed to the view.
					Log.d(TAG, data.getTitle());
				}
			}

			@Override
			protected void onError(ExceptionHandle.ResponseThrowable throwable) {
				aboutView.hideProgress("UPDATE");
				Log.d(TAG, throwable.code + "::" + throwable.getMessage());
			}
		});
	}

}
