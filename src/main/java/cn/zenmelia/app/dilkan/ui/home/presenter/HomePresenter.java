/*
 * Fetches the home page content and one page of the home list through the inherited call helper,
 * and reports each request's progress and outcome to the IHomeView given to the constructor. Each
 * request passes a fixed tag, "HOME" or "LIST", to every view callback, so the view can tell the
 * two requests apart. Both callbacks call hideProgress first. A response the server marks as
 * unsuccessful is shown as an error with code 0 and the response title. A request failure passes
 * the ResponseThrowable's code and message instead.
 */
package cn.zenmelia.app.dilkan.ui.home.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.HttpMovieHomeData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.home.view.IHomeView;

public class HomePresenter extends BasePresenter {

    /**
     * Receives every progress, content and error callback from both requests; it is assigned only
     * in the constructor.
     */
    private IHomeView mView;

    public HomePresenter(IHomeView mView) {
        this.mView = mView;
    }


    /***
     * Loads the home page content.
     */
    public void getHomeData() {
        mView.showProgress("HOME");
        call(
                getApiService().getHomeData(),
                new CustomCallBack<HttpMovieHomeData>() {
                    @Override
                    protected void onSucceeds(HttpMovieHomeData data) {
                        mView.hideProgress("HOME");
                        if (data.isSuccess()) {
                            // The whole HttpMovieHomeData object goes to setListContent; no
                            // payload is unwrapped here.
                            mView.setListContent("HOME", data);
                        } else {
                            mView.showError("HOME", 0, data.getTitle());
                        }
                    }

                    @Override
                    protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                        mView.hideProgress("HOME");
                        mView.showError("HOME", throwable.code, throwable.getMessage());
                    }
                });
    }


    /***
     * Loads one page of the home list.
     */
    public void getHomeListData(int page) {
        mView.showProgress("LIST");
        // The page number goes straight to getHomeList with no range check.
        call(
                getApiService().getHomeList(page),
                new CustomCallBack<HttpData<MovieListData>>() {
                    @Override
                    protected void onSucceeds(HttpData<MovieListData> data) {
                        mView.hideProgress("LIST");
                        if (data.isSuccess()) {
                            // Unlike the home request, only the unwrapped MovieListData payload is
                            // passed to the view.
                            mView.setContent("LIST", data.getData());
                        } else {
                            mView.showError("LIST", 0, data.getTitle());
                        }
                    }

                    @Override
                    protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                        mView.hideProgress("LIST");
                        mView.showError("LIST", throwable.code, throwable.getMessage());
                    }
                });
    }


}
