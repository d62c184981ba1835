/*
 * View contract that receives a tagged HttpMovieHomeData result and a single tagged MovieListData.
 */
package cn.zenmelia.app.dilkan.ui.movie.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.HttpMovieHomeData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;

public interface IMovieView extends IBaseView {
    void setListContent(String tag, HttpMovieHomeData result);

    void setContent(String tag, MovieListData result);
}
