/*
 * Turns comment-history requests and comment deletions into view callbacks. Each method first
 * calls showProgress with its flag ("LIST" or "DELETE") and sends the request through the
 * inherited call. On any outcome it calls hideProgress before passing the data, a success or an
 * error code and message back to the view. The presenter keeps no page state; the caller supplies
 * the page number and list position.
 */
package cn.zenmelia.app.dilkan.ui.adapter.comment.presenter;

import android.util.Log;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.BaseCallBack;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;
import cn.zenmelia.app.dilkan.ui.adapter.comment.view.ICommentView;

import java.util.List;

public class CommentPresenter extends BasePresenter {
    /**
     * 评论页面的视图回调
     */
    private final ICommentView commentView;

    public CommentPresenter(ICommentView view) {
        commentView = view;
    }

    /**
     * 获取评论历史
     *
     * @param page 页码
     */
    public void getCommentHistoryList(int page) {
        commentView.showProgress("LIST");
        call(getApiService().getMyCommentList(page),
                new BaseCallBack<List<CommentItemData>>() {
                    @Override
                    protected void onSucceeds(HttpData<List<CommentItemData>> data) {
                        commentView.hideProgress();
                        // A response can arrive normally yet report failure; its code and title
                        // then go to showError, so the view treats it like a network error.
                        if (data.isSuccess()) {
                            commentView.setContent("LIST", data.getData());
                        } else {
                            commentView.showError("LIST", data.getCode(), data.getTitle());
                        }
                    }

                    @Override
                    protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                        commentView.hideProgress();
                        commentView.showError("LIST", throwable.code, throwable.getMessage());
                        Log.e("COMMENT_POPUP:", "code:" + throwable.code + ", message:" + throwable.getMessage());
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param commentId 评论的id
     * @param pos 列表中的位置
     */
    public void postDeleteComment(String commentId, int pos, String tag) {
        commentView.showProgress("DELETE");
        // On success, pos is handed back unchanged so the view can locate the deleted entry in its
        // list.
        call(getApiService().getMovieCommentDell(commentId),
                new CustomCallBack<HttpOtherData>() {
                    @Override
                    protected void onSucceeds(HttpOtherData data) {
                        commentView.hideProgress();
                        if (data.isSuccess()) {
                            commentView.showSuccess("DELETE", pos, data);
                        } else {
                            commentView.showError("DELETE", data.getCode(), data.getTitle());
                        }
                    }

                    @Override
                    protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                        commentView.hideProgress();
                        commentView.showError("DELETE", throwable.code, throwable.getMessage());
                    }
                });
    }
}
