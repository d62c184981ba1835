/*
 * Backs a movie detail screen: it loads details and a related list, resolves play data per
 * episode, pages comments, and posts likes, collections, reports and comments. Every method
 * follows one pattern: show progress under a tag, pass an API request and a callback to the
 * inherited call method, hide progress at the start of both callback branches, then report
 * content, a success or an error under that same tag. The tags ("SHOW", "PLAY", "LIST", "HAND",
 * "LIKE", "REPORT", "COMMENT", or the caller's action string) are how the shared view tells the
 * requests apart.
 */
package cn.zenmelia.app.dilkan.ui.movie.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.HttpDetailsData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MoviePlayData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieShowData;
import cn.zenmelia.app.dilkan.ui.movie.view.IMovieShow;

import java.util.List;
import java.util.Map;

public class MovieShowPresenter extends BasePresenter {
    /**
     * Receiver of every callback result; assigned in the constructor and shared by all requests.
     */
    private IMovieShow mView;

    public MovieShowPresenter(IMovieShow mView) {
        this.mView = mView;
    }

    /**
     * map is passed unchanged to the details endpoint; one response carries both the movie details
     * and a list, delivered in two separate view calls.
     */
    public void getMovieDetails(Map<String, String> map) {
        mView.showProgress("SHOW");
        call(getApiService().getMovieDetails(map), new CustomCallBack<HttpDetailsData<MovieShowData>>() {
            @Override
            protected void onSucceeds(HttpDetailsData<MovieShowData> data) {
                mView.hideProgress("SHOW");
                if (data.isSuccess()) {
                    // Details reach the view before the list from the same response; neither is
                    // sent when isSuccess is false.
                    mView.setDetails("SHOW", data.getData());
                    mView.setList("SHOW", data.getList());
                } else {
                    mView.showError("SHOW", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                mView.hideProgress("SHOW");
                mView.showError("SHOW", throwable.code, throwable.getMessage());
            }
        });
    }

    /**
     * Resolves play data for one episode of movieId under the "PLAY" tag, separate from the "SHOW"
     * tag used for details, so a failing play request is not reported as a failed detail load.
     */
    public void getMovieUrl(String movieId, String episode) {
        mView.showProgress("PLAY");
        call(getApiService().getMovieUrl(movieId, episode), new CustomCallBack<HttpData<MoviePlayData>>() {
            @Override
            protected void onSucceeds(HttpData<MoviePlayData> data) {
                mView.hideProgress("PLAY");
                if (data.isSuccess()) {
                    mView.setContent("PLAY", data.getData());
                } else {
                    mView.showError("PLAY", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                mView.hideProgress("PLAY");
                mView.showError("PLAY", throwable.code, throwable.getMessage());
            }
        });
    }

    /**
     * Fetches one page of comments; the page number is not passed back to the view, so the caller
     * must track which page it asked for.
     */
    public void getMovieComment(String movieId, int page) {
        mView.showProgress("LIST");
        call(getApiService().getCommentList(movieId, page), new CustomCallBack<HttpData<List<CommentItemData>>>() {
            @Override
            protected void onSucceeds(HttpData<List<CommentItemData>> data) {
                mView.hideProgress("LIST");
                if (data.isSuccess()) {
                    mView.setComment("LIST", data.getData());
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
     * On success the whole response goes to setSuccess with 0 for the position argument; only
     * postActionLike passes a real row position.
     */
    public void getMovieHand(String movieId) {
        mView.showProgress("HAND");
        call(getApiService().getMovieHand(movieId), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress("HAND");
                if (data.isSuccess()) {
                    mView.setSuccess("HAND", 0, data);
                } else {
                    mView.showError("HAND", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                mView.hideProgress("HAND");
                mView.showError("HAND", throwable.code, throwable.getMessage());
            }
        });
    }

    /**
     * The caller's action string doubles as the progress and result tag, so the view must match
     * callbacks against the same string values it passes in here; value is sent to the API
     * alongside it.
     */
    public void postMovieCollection(String action, String value) {
        mView.showProgress(action);
        call(getApiService().getMovieCollection(action, value), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress(action);
                if (data.isSuccess()) {
                    mView.setSuccess(action, 0, data);
                } else {
                    mView.showError(action, data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                mView.hideProgress(action);
                mView.showError(action, throwable.code, throwable.getMessage());
            }
        });
    }

    /**
     * position is captured by the callback and returned through setSuccess, letting the view know
     * which comment row succeeded; it is not sent to the server and is not included in error
     * reports.
     */
    public void postActionLike(String commentId, final int position) {
        mView.showProgress("LIKE");
        call(getApiService().getMovieCommentHand(commentId), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress("LIKE");
                if (data.isSuccess()) {
                    mView.setSuccess("LIKE", position, data);
                } else {
                    mView.showError("LIKE", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                mView.hideProgress("LIKE");
                mView.showError("LIKE", throwable.code, throwable.getMessage());
            }
        });
    }

    /**
     * Sends movieId and reason to the report endpoint; on success the view receives the response
     * with position 0.
     */
    public void postReport(String movieId, String reason) {
        mView.showProgress("REPORT");
        call(getApiService().postMovieReport(movieId, reason), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress("REPORT");
                if (data.isSuccess()) {
                    mView.setSuccess("REPORT", 0, data);
                } else {
                    mView.showError("REPORT", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                mView.hideProgress("REPORT");
                mView.showError("REPORT", throwable.code, throwable.getMessage());
            }
        });
    }

    /**
     * movieId, value and parentId go unchanged to the comment endpoint; success comes back under
     * "COMMENT" with position 0, distinct from the "LIST" tag used when comments are loaded.
     */
    public void postComment(String movieId, String value, String parentId) {
        mView.showProgress("COMMENT");
        call(getApiService().postMovieComment(movieId, value, parentId), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress("COMMENT");
                if (data.isSuccess()) {
                    mView.setSuccess("COMMENT", 0, data);
                } else {
                    mView.showError("COMMENT", data.getCode(), data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                mView.hideProgress("COMMENT");
                mView.showError("COMMENT", throwable.code, throwable.getMessage());
            }
        });
    }
}
