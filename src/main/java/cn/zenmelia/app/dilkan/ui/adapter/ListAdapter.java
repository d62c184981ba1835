/*
 * Renders a mixed list of data objects, with one row layout per object class, through item
 * providers. getItemType maps each object's class to a type number, and the matching registered
 * provider binds the row. The numbers must agree with the types the providers report. The grid
 * span lookup lets types 1 and 2 occupy three spans while every other type takes one span.
 */
package cn.zenmelia.app.dilkan.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.zenmelia.app.dilkan.net.pojo.movie.MovieCatData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieGroupData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;
import cn.zenmelia.app.dilkan.ui.adapter.provider.MiddleGroupProvider;
import cn.zenmelia.app.dilkan.ui.adapter.provider.MovieItemProvider;
import cn.zenmelia.app.dilkan.ui.adapter.provider.MovieListProvider;
import cn.zenmelia.app.dilkan.ui.adapter.provider.TopNavProvider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * LoadMoreModule adds the adapter's load-more support for paging further items onto the list.
 */
public class ListAdapter extends BaseProviderMultiAdapter<Object> implements LoadMoreModule {

    public ListAdapter() {
        // All four providers are registered; getItemType must return only types that one of them
        // handles.
        addItemProvider(new TopNavProvider());
        addItemProvider(new MovieListProvider());
        addItemProvider(new MiddleGroupProvider());
        addItemProvider(new MovieItemProvider());
        setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // list and group rows take the full width of the grid
                if(viewType == 1 || viewType == 2)
                    return 3;
                else
                    return 1;
            }
        });
    }

    /**
     * Same as the default constructor, except the span count goes only to MovieItemProvider. Keep both
     * span lookups identical.
     */
    public ListAdapter(int spanCount) {
        addItemProvider(new TopNavProvider());
        addItemProvider(new MovieListProvider());
        addItemProvider(new MiddleGroupProvider());
        // Only MovieItemProvider receives spanCount; the span lookup below still returns 3 or 1
        // whatever spanCount is.
        addItemProvider(new MovieItemProvider(spanCount));
        setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // Example: in a three-span grid, a MovieListData row fills a whole line, while
                // MovieCatData and type-0 items sit up to three per line.
                if(viewType == 1 || viewType == 2)
                    return 3;
                else
                    return 1;
            }
        });
    }

    @Override
    protected int getItemType(List<?> data, int position) {
        // Checks go in order: MovieCatData is type 4, MovieListData is type 1, MovieGroupData is
        // type 2, and any other object is type 0.
        if (data.get(position) instanceof MovieCatData)
            return 4;
        else if(data.get(position) instanceof MovieListData)
            return 1;
        else if(data.get(position) instanceof MovieGroupData)
            return 2;
        else
            return 0;
    }
}
