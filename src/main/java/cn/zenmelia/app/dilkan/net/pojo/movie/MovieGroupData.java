package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The tabbed group of sections in a feed; index is its place among the feed's sections.
 */
public class MovieGroupData {

    @Expose
    private int index;
    @Expose
    private List<MovieListData> data;

    public int getIndex() {
        return index;
    }

    public List<MovieListData> getData() {
        return data;
    }
}
