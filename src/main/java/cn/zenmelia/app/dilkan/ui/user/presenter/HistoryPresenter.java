/*
 * Runs the history screen's four network requests: loading watched movies, loading comments,
 * deleting chosen entries and clearing all entries. Each method shows progress under a tag, hides
 * it in both callbacks, and then reports to IHistoryView. A successful body goes to setContent or
 * setSuccess, while a failed body or a network error goes to showError. The two list loads share
 * the "LIST" tag, so the view can only tell them apart by which method it called.
 */
package cn.zenmelia.app.dilkan.ui.user.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.ui.user.view.IHistoryView;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter extends BasePresenter {
    private IHistoryView mView;

    public HistoryPresenter(IHistoryView mView) {
        this.mView = mView;
    }

    /**
     * Loads one page of movie history for the given action; the list is copied into an
     * ArrayList<Object> so that movies and comments reach the view through the same setContent.
     */
    public void getHistoryData(String action, int page) {
        mView.showProgress("LIST");
        call(getApiService().getMovieHistory(action, page), new CustomCallBack<HttpData<List<MovieItemData>>>() {
            @Override
            protected void onSucceeds(HttpData<List<MovieItemData>> data) {
                mView.hideProgress("LIST");
                // A reply can arrive and still report failure; its code and title then go to
                // showError under the same tag.
                if (data.isSuccess()) {
                    ArrayList<Object> arrayList = new ArrayList<>(data.getData());
                    mView.setContent("LIST", arrayList, null);
                } else {
                    mView.showError("LIST", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable e) {
                mView.hideProgress("LIST");
                mView.showError("LIST", e.code,e.getMessage());
            }
        });
    }

    /**
     * Follows the same flow as getHistoryData but loads the comment list, which also reaches the
     * view under "LIST".
     */
    public void getHistoryComment(String action, int page) {
        mView.showProgress("LIST");
        call(getApiService().getMovieComment(action, page), new CustomCallBack<HttpData<List<CommentItemData>>>() {
            @Override
            protected void onSucceeds(HttpData<List<CommentItemData>> data) {
                mView.hideProgress("LIST");
                if (data.isSuccess()) {
                    ArrayList<Object> arrayList = new ArrayList<>(data.getData());
                    mView.setContent("LIST", arrayList, null);
                } else {
                    mView.showError("LIST", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable e) {
                mView.hideProgress("LIST");
                mView.showError("LIST", e.code,e.getMessage());
            }
        });
    }

    /**
     * Deletes the entries with the given ids. The arguments are passed in the order action, ids.
     */
    public void getHistoryDell(String action, String ids) {
        // The separate "DELL" tag lets the view tell a delete result from a list load; success
        // passes the raw response with a 0 argument.
        mView.showProgress("DELL");
        call(getApiService().getMovieHistoryDell(action, ids), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress("DELL");
                if (data.isSuccess()) {
                    mView.setSuccess("DELL", 0, data);
                } else {
                    mView.showError("DELL", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable e) {
                mView.hideProgress("DELL");
                mView.showError("DELL", e.code,e.getMessage());
            }
        });
    }

    /**
     * Clears the whole list of the action. Success is reported under "CLEAR".
     */
    public void getHistoryClear(String action) {
        // Needs only the action, with no ids, and reports under its own "CLEAR" tag.
        mView.showProgress("CLEAR");
        call(getApiService().getMovieHistoryClear(action), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress("CLEAR");
                if (data.isSuccess()) {
                    mView.setSuccess("CLEAR", 0, data);
                } else {
                    mView.showError("CLEAR", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable e) {
                mView.hideProgress("CLEAR");
                mView.showError("CLEAR", e.code,e.getMessage());
            }
        });
    }
}
