/*
 * View contract through which a list of MovieListData is delivered, labelled with a request tag.
 */
package cn.zenmelia.app.dilkan.ui.movie.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;

import java.util.List;

public interface IMovieCatList extends IBaseView {

    void setContent(String tag, List<MovieListData> result);
}
