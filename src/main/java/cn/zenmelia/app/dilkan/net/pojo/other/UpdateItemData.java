/*
 * Holds an update offer as Gson reads it, with ver_name and down_url mapped to verName and
 * downUrl. verName stays a plain string, and nothing here compares it with the installed version.
 */
package cn.zenmelia.app.dilkan.net.pojo.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A newer version of the app: its name, notes and APK address.
 */
public class UpdateItemData {

    @Expose
    private String title;
    @Expose
    private String content;
    @SerializedName("ver_name")
    private String verName;
    @SerializedName("down_url")
    private String downUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getVerName() {
        return verName;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
