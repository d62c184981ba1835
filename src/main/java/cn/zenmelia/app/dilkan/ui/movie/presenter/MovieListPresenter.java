/*
 * Loads one page of a filtered movie list and reports it to a view under the "LIST" tag, showing
 * progress before the request and hiding it first in both callbacks.
 */
package cn.zenmelia.app.dilkan.ui.movie.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.movie.HttpMovieListData;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieList;

import java.util.Map;

public class MovieListPresenter extends BasePresenter {
    private IMovieList mView;

    public MovieListPresenter(IMovieList mView) {
        this.mView = mView;
    }

    /**
     * map and page go unchanged to the API request; page also decides below whether filter options
     * are sent to the view.
     */
    public void getMovieList(Map<String, String> map, int page) {
        mView.showProgress("LIST");
        call(getApiService().getMovieList(map, page), new CustomCallBack<HttpMovieListData>() {
            @Override
            protected void onSucceeds(HttpMovieListData data) {
                mView.hideProgress("LIST");
                if (data.isSuccess()) {
                    // Filters are sent only with the first page; for page 2 only setMovieList
                    // runs, and the filter list already shown is left as it is.
                    if (page == 1) {
                        mView.setFilterList("LIST", data.getFilterData());
                    }
                    mView.setMovieList("LIST", data.getList());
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
