/*
 * Fetches VIP information on each getVipData call and passes the whole reply to the view under the
 * INFO tag, hiding progress before the content or the error is shown.
 */
package cn.zenmelia.app.dilkan.ui.user.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.other.HttpVipData;
import cn.zenmelia.app.dilkan.ui.user.view.IVipView;

/**
 * VIP信息模型层
 */

public class VipPresenter extends BasePresenter {
    private IVipView mView;

    public VipPresenter(IVipView mView) {
        this.mView = mView;
    }

    public void getVipData(){
        mView.showProgress("INFO");
        call(getApiService().getMovieVipData(), new CustomCallBack<HttpVipData>() {
            @Override
            protected void onSucceeds(HttpVipData data) {
                mView.hideProgress("INFO");
                if(data.isSuccess()){
                    // The full reply object is passed rather than a single extracted field, so the
                    // view reads what it needs from it.
                    mView.setContent("INFO",data);
                }else{
                    mView.showError("INFO",data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                // Network and parsing failures use the same INFO tag as server-side rejections, so
                // the view handles both through one showError path.
                mView.hideProgress("INFO");
                mView.showError("INFO",ex.code,ex.getMessage());
            }
        });
    }
}
