package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A title (or a link to a list) in feeds, lists and the user's lists. type decides the screen it
 * opens: "movie", "movie_special" or a list.
 */
public class MovieItemData {

    @Expose
    private String id;
    @Expose
    private String mid;
    @Expose
    private String type;
    @Expose
    private String title;
    @Expose
    private String image;
    @SerializedName("thumb_bg")
    private String thumbBg;
    @Expose
    private String quality;
    @Expose
    private String score;
    @SerializedName("top_text")
    private String topText;
    @SerializedName("type_txt")
    private String typeTxt;
    @Expose
    private List<String> types;
    /**
     * "video" for a single film; the user's lists need it.
     */
    @SerializedName("has_type")
    private String hasType;
    @SerializedName("episodes_count")
    private String episodesCount;
    @Expose
    private MovieParameterData parameter;

    public String getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getThumbBg() {
        return thumbBg;
    }

    public String getQuality() {
        return quality;
    }

    public String getScore() {
        return score;
    }

    public String getTopText() {
        return topText;
    }

    public String getTypeTxt() {
        return typeTxt;
    }

    public List<String> getTypes() {
        return types;
    }

    public String getHasType() {
        return hasType;
    }

    public String getEpisodesCount() {
        return episodesCount;
    }

    public MovieParameterData getParameter() {
        return parameter;
    }
}
