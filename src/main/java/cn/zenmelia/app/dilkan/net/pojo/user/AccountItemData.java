/*
 * Holds the signed-in account as Gson reads it, with face and isVip each accepted under two keys.
 * When the object is written back to JSON, Gson uses the first name, face or is_vip, so a stored
 * copy reads back the same.
 */
package cn.zenmelia.app.dilkan.net.pojo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account ("info" of the user answer); kept as JSON in the preferences.
 */
public class AccountItemData {

    @Expose
    private String uid;
    @Expose
    private String name;
    /**
     * If a JSON object carries both keys, Gson keeps the value of the one it meets last.
     */
    @SerializedName(value = "face", alternate = "face_thumb")
    private String face;
    /**
     * 1 for a VIP.
     */
    @SerializedName(value = "is_vip", alternate = "vip")
    private int isVip;
    @SerializedName("level_name")
    private String levelName;
    @SerializedName("level_thumb")
    private String levelThumb;
    @SerializedName("bind_phone")
    private String bindPhone;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getFace() {
        return face;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLevelThumb() {
        return levelThumb;
    }

    public String getBindPhone() {
        return bindPhone;
    }
}
