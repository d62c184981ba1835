package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;

/**
 * A reason a title can be reported for.
 */
public class MovieReportItem {

    @Expose
    private String id;
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
