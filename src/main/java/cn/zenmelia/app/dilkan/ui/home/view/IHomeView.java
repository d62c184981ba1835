/*
 * Callback contract for a home screen: a presenter hands it home feed data or a single movie list,
 * each tagged with a string.
 */
package cn.zenmelia.app.dilkan.ui.home.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.HttpMovieHomeData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;

/**
 * 首页界面
 */
public interface IHomeView extends IBaseView {
    void setListContent(String tag, HttpMovieHomeData data);

    void setContent(String tag, MovieListData data);
}
