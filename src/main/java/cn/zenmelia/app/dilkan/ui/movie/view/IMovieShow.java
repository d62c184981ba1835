/*
 * View contract with five tagged setters: lists of MovieListData and of CommentItemData, one
 * MovieShowData object, one MoviePlayData object, and an HttpOtherData result paired with an int
 * type.
 */
package cn.zenmelia.app.dilkan.ui.movie.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.comment.CommentItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MoviePlayData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieShowData;

import java.util.List;

public interface IMovieShow extends IBaseView {

    void setList(String tag, List<MovieListData> result);

    void setDetails(String tag, MovieShowData result);

    void setComment(String tag, List<CommentItemData> result);

    void setContent(String tag, MoviePlayData result);

    void setSuccess(String tag, int type, HttpOtherData result);
}
