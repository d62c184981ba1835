/*
 * Reads a membership info block (intro text, a permissions list, protocol text and countdown
 * data), each from the snake_case key in its annotation. Two fields are boxed Long rather than
 * long, so a missing or null key leaves them null instead of 0. The accessors store and return
 * values unchanged.
 */
package cn.zenmelia.app.dilkan.net.pojo.other;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipInfoData {

    /**
     * Boxed, so an absent key gives null; auto-unboxing it, as in getButtonEnable() == 1, then
     * throws NullPointerException.
     */
    @SerializedName("button_enable")
    private Long buttonEnable;
    @SerializedName("intro_content")
    private String introContent;
    @SerializedName("intro_title")
    private String introTitle;
    /**
     * Kept as a String, so a JSON true or 1 is held as its text, "true" or "1", and callers must
     * compare strings rather than booleans or numbers.
     */
    @SerializedName("is_enabled")
    private String isEnabled;
    /**
     * Elements are parsed into VipPermissionsList; a missing key leaves the list null, while an
     * empty JSON array gives an empty list.
     */
    @SerializedName("permissions_list")
    private List<VipPermissionsList> permissionsList;
    @SerializedName("permissions_title")
    private String permissionsTitle;
    @SerializedName("protocol_content")
    private String protocolContent;
    @SerializedName("protocol_title")
    private String protocolTitle;
    /**
     * Boxed Long with the same null rule as buttonEnable; the code sets no unit for it.
     */
    @SerializedName("refresh_time")
    private Long refreshTime;
    /**
     * A String, unlike refreshTime, so a numeric JSON value arrives as its text, 90 becoming "90".
     */
    @SerializedName("remaining_time")
    private String remainingTime;
    @SerializedName("remaining_txt")
    private String remainingTxt;

    public Long getButtonEnable() {
        return buttonEnable;
    }

    public void setButtonEnable(Long buttonEnable) {
        this.buttonEnable = buttonEnable;
    }

    public String getIntroContent() {
        return introContent;
    }

    public void setIntroContent(String introContent) {
        this.introContent = introContent;
    }

    public String getIntroTitle() {
        return introTitle;
    }

    public void setIntroTitle(String introTitle) {
        this.introTitle = introTitle;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public List<VipPermissionsList> getPermissionsList() {
        return permissionsList;
    }

    public void setPermissionsList(List<VipPermissionsList> permissionsList) {
        this.permissionsList = permissionsList;
    }

    public String getPermissionsTitle() {
        return permissionsTitle;
    }

    public void setPermissionsTitle(String permissionsTitle) {
        this.permissionsTitle = permissionsTitle;
    }

    public String getProtocolContent() {
        return protocolContent;
    }

    public void setProtocolContent(String protocolContent) {
        this.protocolContent = protocolContent;
    }

    public String getProtocolTitle() {
        return protocolTitle;
    }

    public void setProtocolTitle(String protocolTitle) {
        this.protocolTitle = protocolTitle;
    }

    public Long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(Long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getRemainingTxt() {
        return remainingTxt;
    }

    public void setRemainingTxt(String remainingTxt) {
        this.remainingTxt = remainingTxt;
    }
}
