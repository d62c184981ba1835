/*
 * Requests the privacy text shown on the launch screen and forwards the result to ILauncherView.
 * Every callback is tagged with the state string the caller supplies, so one view can tell which
 * step a callback belongs to. The callbacks capture state, so the tag given to showProgress also
 * reaches hideProgress and then either showContent or showError.
 */
package cn.zenmelia.app.dilkan.ui.home.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.BaseCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.ui.home.view.ILauncherView;

public class LauncherPresenter extends BasePresenter {
    private final ILauncherView iLauncherView;

    public LauncherPresenter(ILauncherView iLauncherView) {
        this.iLauncherView = iLauncherView;
    }


    /***
     * 获取启动页内容
     */
    public void getPrivacyContent(String state) {
        iLauncherView.showProgress(state);
        call(
                getApiService().getPrivacyInfo(),
                new BaseCallBack<String>() {
                    @Override
                    protected void onSucceeds(HttpData<String> data) {
                        iLauncherView.hideProgress(state);
                        if (data.isSuccess()) {
                            // Besides the string payload, the response's init-thumb flag is handed
                            // to the view.
                            iLauncherView.showContent(state, data.getInitThumbEnable(), data.getData());
                        } else {
                            // A server-side rejection reports the response's own code, while
                            // onError uses the ResponseThrowable's code.
                            iLauncherView.showError(state, data.getCode(), data.getTitle());
                        }
                    }

                    @Override
                    protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                        iLauncherView.hideProgress(state);
                        iLauncherView.showError(state, throwable.code, throwable.getMessage());
                    }
                });
    }

}
