/*
 * Drives a movie home screen with two independent requests: getMovieHomeData reports under the
 * "HOME" tag and getHomeListData under "LIST", so the view can track their progress and errors
 * separately. Both show progress first, pass an API request and a callback to the inherited call
 * method, and hide progress at the start of each callback branch.
 */
package cn.zenmelia.app.dilkan.ui.movie.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.HttpMovieHomeData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieView;

public class MoviePresenter extends BasePresenter {
    /**
     * View shared by both requests; assigned only in the constructor.
     */
    private IMovieView mView;

    public MoviePresenter(IMovieView mView) {
        this.mView = mView;
    }

    public void getMovieHomeData(String catId) {
        mView.showProgress("HOME");
        call(getApiService().getMovieHomeData(catId), new CustomCallBack<HttpMovieHomeData>() {
            @Override
            protected void onSucceeds(HttpMovieHomeData data) {
                mView.hideProgress("HOME");
                if (data.isSuccess()) {
                    // The whole response object is passed on rather than an extracted data field.
                    mView.setListContent("HOME", data);
                } else {
                    // Unlike the network error path below, an unsuccessful reply reports code 0
                    // with the server's title; getHomeListData does the same.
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

    public void getHomeListData(int typeId) {
        mView.showProgress("LIST");
        call(getApiService().getHomeList(typeId), new CustomCallBack<HttpData<MovieListData>>() {
            @Override
            protected void onSucceeds(HttpData<MovieListData> data) {
                mView.hideProgress("LIST");
                if (data.isSuccess()) {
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
