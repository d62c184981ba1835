/*
 * Callback contract for a comment view covering list content, progress, errors and successes.
 * Every method except hideProgress receives the request id it answers.
 */
package cn.zenmelia.app.dilkan.ui.adapter.comment.view;

import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;

import java.util.List;

public interface ICommentView {

    void setContent(String requestId, List<CommentItemData> list);

    void showProgress(String requestId);

    void hideProgress();

    void showError(String requestId, int code, String msg);

    void showSuccess(String requestId, int code, HttpOtherData data);
}
