/*
 * Payload of the movie home screen, read by Gson straight from the response JSON. It extends
 * BaseData, so the state and title checks (isSuccess, getCode) apply to this response too. It
 * holds three sliders of movie items, a list of navigation categories, one middle group object and
 * a list of movie lists. It has no logic of its own: each field is filled only from its JSON key,
 * and a missing key leaves that field null.
 */
package cn.zenmelia.app.dilkan.net.pojo;

import cn.zenmelia.app.dilkan.net.pojo.movie.MovieCatData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieGroupData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieListData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HttpMovieHomeData extends BaseData {
    /**
     * Each element is mapped as a MovieItemData, and the field stays null when the key is absent.
     */
    @SerializedName("header_slider")
    private List<MovieItemData> headerSlider;

    /**
     * The key must match the server's spelling "horzintal_slider1" exactly, even though the field
     * name differs.
     */
    @SerializedName("horzintal_slider1")
    private List<MovieItemData> headerSlider1;

    /**
     * The same item type as the other sliders, read from the second horizontal slider key.
     */
    @SerializedName("horzintal_slider2")
    private List<MovieItemData> headerSlider2;

    /**
     * Gson matches keys case-sensitively, so only "top_Nav" fills this, not "top_nav".
     */
    @SerializedName("top_Nav")
    private List<MovieCatData> topNav;

    /**
     * A single object, not a list: a JSON array under this key would fail parsing.
     */
    @SerializedName("middle_group")
    private MovieGroupData middleGroup;

    @Expose
    private List<MovieListData> list;


    /**
     * Returns null when the response had no middle_group.
     */
    public MovieGroupData getMiddleGroup() {
        return middleGroup;
    }

    public void setMiddleGroup(MovieGroupData middleGroup) {
        this.middleGroup = middleGroup;
    }

    public List<MovieListData> getList() {
        return list;
    }

    public void setList(List<MovieListData> list) {
        this.list = list;
    }

    public List<MovieItemData> getHeaderSlider2() {
        return headerSlider2;
    }

    public void setHeaderSlider2(List<MovieItemData> headerSlider2) {
        this.headerSlider2 = headerSlider2;
    }

    public List<MovieItemData> getHeaderSlider1() {
        return headerSlider1;
    }

    public void setHeaderSlider1(List<MovieItemData> headerSlider1) {
        this.headerSlider1 = headerSlider1;
    }

    public List<MovieItemData> getHeaderSlider() {
        return headerSlider;
    }

    public void setHeaderSlider(List<MovieItemData> headerSlider) {
        this.headerSlider = headerSlider;
    }

    public List<MovieCatData> getTopNav() {
        return topNav;
    }

    public void setTopNav(List<MovieCatData> topNav) {
        this.topNav = topNav;
    }
}
