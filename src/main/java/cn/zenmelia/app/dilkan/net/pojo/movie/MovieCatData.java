/*
 * Holds one navigation entry as Gson reads it: a title, two image strings (the second under the
 * key dark_image) and the value string; a missing key leaves its field null.
 */
package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A top navigation entry; value names the category page.
 */
public class MovieCatData {

    @Expose
    private String title;
    @Expose
    private String image;
    @SerializedName("dark_image")
    private String darkImage;
    @Expose
    private String value;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDarkImage() {
        return darkImage;
    }

    public String getValue() {
        return value;
    }
}
