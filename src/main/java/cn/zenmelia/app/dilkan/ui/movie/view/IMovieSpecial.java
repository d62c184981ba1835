/*
 * View contract that receives a tagged list of MovieItemData and a single tagged MovieListData.
 */
package cn.zenmelia.app.dilkan.ui.movie.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;

import java.util.List;

public interface IMovieSpecial extends IBaseView {
    void setList(String tag, List<MovieItemData> result);

    void setContent(String tag, MovieListData result);
}
