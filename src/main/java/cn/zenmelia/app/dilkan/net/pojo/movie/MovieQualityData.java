package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;

/**
 * A quality of a play URL: title shown, value (ld/sd/hd) asked for.
 */
public class MovieQualityData {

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
