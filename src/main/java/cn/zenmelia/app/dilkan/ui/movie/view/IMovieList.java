/*
 * View contract that receives a list of MovieItemData and a list of filter groups, each group
 * itself a list of FilterItemData, both labelled with a request tag.
 */
package cn.zenmelia.app.dilkan.ui.movie.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.movie.FilterItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;

import java.util.List;

public interface IMovieList extends IBaseView {
    void setMovieList(String tag, List<MovieItemData> result);

    void setFilterList(String tag, List<List<FilterItemData>> result);
}
