/*
 * Holds one comment as Gson fills it from JSON, with update_time, like_status and movie_item_data
 * read under those keys; a key the JSON lacks leaves its String or object field null and
 * likeStatus 0.
 */
package cn.zenmelia.app.dilkan.net.pojo.comment;

import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentItemData {

    @Expose
    private String id;
    @Expose
    private String content;
    @SerializedName("update_time")
    private String updateTime;
    @Expose
    private Info info;
    @Expose
    private String support;
    @SerializedName("like_status")
    private int likeStatus;
    /**
     * The commented title, in the user's own comment list.
     */
    @SerializedName("movie_item_data")
    private MovieItemData movieItemData;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Info getInfo() {
        return info;
    }

    public String getSupport() {
        return support;
    }

    /**
     * support and likeStatus are the only fields with setters, so a shown comment can be changed
     * in place while the rest keep what the JSON held.
     */
    public void setSupport(String support) {
        this.support = support;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public MovieItemData getMovieItemData() {
        return movieItemData;
    }
}
