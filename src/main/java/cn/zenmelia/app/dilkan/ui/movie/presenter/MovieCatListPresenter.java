/*
 * Fetches movie lists, either for a category or as search recommendations, and reports them to a
 * view. Each method shows progress under the "LIST" tag, passes an API request and a callback to
 * the inherited call method, and hides progress first in both callback branches, so the indicator
 * is cleared whatever the outcome.
 */
package cn.zenmelia.app.dilkan.ui.movie.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieCatList;

import java.util.List;

public class MovieCatListPresenter extends BasePresenter {
    /**
     * Set once in the constructor and used by both requests and their callbacks.
     */
    private final IMovieCatList mView;

    public MovieCatListPresenter(IMovieCatList mView) {
        this.mView = mView;
    }

    public void getMovieList(String catId) {
        mView.showProgress("LIST");
        call(getApiService().getMovieCatList(catId), new CustomCallBack<HttpData<List<MovieListData>>>() {
            @Override
            protected void onSucceeds(HttpData<List<MovieListData>> data) {
                mView.hideProgress("LIST");
                // A reply can arrive yet be flagged unsuccessful; in that case the server's code
                // and title are shown instead of a list.
                if (data.isSuccess()) {
                    mView.setContent("LIST", data.getData());
                } else {
                    mView.showError("LIST", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                mView.hideProgress("LIST");
                mView.showError("LIST", throwable.code, throwable.getMessage());
            }
        });
    }

    /**
     * Uses the same "LIST" tag as getMovieList, so the view cannot tell which of the two requests
     * produced a result.
     */
    public void getMovieSearchHome() {
        mView.showProgress("LIST");
        call(getApiService().getMovieSearchRecommend(), new CustomCallBack<HttpData<List<MovieListData>>>() {
            @Override
            protected void onSucceeds(HttpData<List<MovieListData>> data) {
                mView.hideProgress("LIST");
                if (data.isSuccess()) {
                    mView.setContent("LIST", data.getData());
                } else {
                    mView.showError("LIST", data.getCode(), data.getTitle());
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
