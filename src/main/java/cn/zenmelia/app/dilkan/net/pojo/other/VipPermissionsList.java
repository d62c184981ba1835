/*
 * Holds one permission entry of the membership block: a title plus an icon and its dark variant,
 * read from "pakage_icon", "pakage_icon_dark" and, through the field name, "title". Missing keys
 * leave nulls, and the accessors do no checks.
 */
package cn.zenmelia.app.dilkan.net.pojo.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipPermissionsList {

    @SerializedName("pakage_icon")
    private String pakageIcon;
    @SerializedName("pakage_icon_dark")
    private String pakageIconDark;
    @Expose
    private String title;

    public String getPakageIcon() {
        return pakageIcon;
    }

    public void setPakageIcon(String pakageIcon) {
        this.pakageIcon = pakageIcon;
    }

    public String getPakageIconDark() {
        return pakageIconDark;
    }

    public void setPakageIconDark(String pakageIconDark) {
        this.pakageIconDark = pakageIconDark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
