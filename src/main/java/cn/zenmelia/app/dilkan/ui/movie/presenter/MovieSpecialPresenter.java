/*
 * Loads a paged special collection and reports it under the "LIST" tag, showing progress before
 * the request and hiding it first in each callback branch.
 */
package cn.zenmelia.app.dilkan.ui.movie.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.movie.HttpSpecialData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieSpecial;

import java.util.Map;

public class MovieSpecialPresenter extends BasePresenter {
    private IMovieSpecial mView;

    public MovieSpecialPresenter(IMovieSpecial mView) {
        this.mView = mView;
    }

    /**
     * map and page go to the API unchanged; one response type carries both a data field and a list
     * of movies.
     */
    public void getMovieSpecial(Map<String, String> map, int page) {
        mView.showProgress("LIST");
        call(getApiService().getMovieSpecial(map, page), new CustomCallBack<HttpSpecialData<MovieListData>>() {
            @Override
            protected void onSucceeds(HttpSpecialData<MovieListData> data) {
                mView.hideProgress("LIST");
                if (data.isSuccess()) {
                    // The data field reaches setContent only for page 1; for page 3, for example,
                    // just setList runs, so the content shown from the first page stays in place.
                    if (page == 1) {
                        mView.setContent("LIST", data.getData());
                    }
                    mView.setList("LIST", data.getList());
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
