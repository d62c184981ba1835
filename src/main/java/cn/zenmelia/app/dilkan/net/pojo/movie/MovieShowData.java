/*
 * Holds a title's details as Gson reads them: text fields, the category list, description rows of
 * the nested DetailInfo, the episodes, report reasons, share strings and three int flags. The list
 * getters hand back the parsed lists themselves, so a change made through them changes this
 * object. A key the JSON lacks leaves its list null and its int 0.
 */
package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A title's details. category must be sent (an array).
 */
public class MovieShowData {

    @Expose
    private String id;
    @Expose
    private String mid;
    @Expose
    private String title;
    @Expose
    private String score;
    @SerializedName("release_year")
    private String releaseYear;
    @Expose
    private String thumb;
    /**
     * Read as a JSON array of strings; a plain string under this key makes Gson fail to parse the
     * whole object.
     */
    @Expose
    private List<String> category;
    @Expose
    private String content;
    @SerializedName("detail_infos")
    private List<DetailInfo> detailInfos;
    /**
     * Kept in the order the JSON lists them, each with its own check and is_new flag.
     */
    @Expose
    private List<MovieEpisodesData> episodes;
    @SerializedName("report_data_list")
    private List<MovieReportItem> reportDataList;
    @SerializedName("wx_thumb")
    private String wxThumb;
    @SerializedName("wx_user_name")
    private String wxUserName;
    @SerializedName("wx_path")
    private String wxPath;
    @SerializedName("share_url")
    private String shareUrl;
    /**
     * 1 when the user has saved the title.
     */
    @SerializedName("collection_status")
    private int collectionStatus;
    /**
     * The number of comments.
     */
    @Expose
    private int comment;
    /**
     * 1 when comments are open.
     */
    @SerializedName("is_comment_status")
    private int isCommentStatus;

    /**
     * One row of the full description: a label and its value.
     */
    public static class DetailInfo {
        /**
         * Both strings are null when their key is missing, so a row can come with an empty label
         * or value.
         */
        @Expose
        private String title;
        @Expose
        private String value;

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    public String getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getReleaseYear() {
        return releaseYear;
    }

    public String getThumb() {
        return thumb;
    }

    public List<String> getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public List<DetailInfo> getDetailInfos() {
        return detailInfos;
    }

    public List<MovieEpisodesData> getEpisodes() {
        return episodes;
    }

    public List<MovieReportItem> getReportDataList() {
        return reportDataList;
    }

    public String getWxThumb() {
        return wxThumb;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * The three flags come back as raw ints, unlike the boolean getters of MovieEpisodesData, so
     * callers compare with 1 themselves.
     */
    public int getCollectionStatus() {
        return collectionStatus;
    }

    public int getComment() {
        return comment;
    }

    public int getIsCommentStatus() {
        return isCommentStatus;
    }
}
