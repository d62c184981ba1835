/*
 * Carries one VIP package entry as read from a JSON response, with a plain getter and setter for
 * each field and no checks or conversion. All values, including prices and the effective day
 * count, stay Strings, so any parsing to numbers is left to the caller.
 */
package cn.zenmelia.app.dilkan.net.pojo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipItemData {

    @SerializedName("effective_day")
    private String effectiveDay;
    @Expose
    private String id;
    @SerializedName("is_recommand")
    private String isRecommand;
    @SerializedName("old_price")
    private String oldPrice;
    @SerializedName("pakage_icon")
    private String pakageIcon;
    @Expose
    private String price;
    @Expose
    private String title;
    /**
     * These three fields carry no annotation, so Gson matches them to JSON keys by their own
     * snake_case names, and renaming a field would stop it matching its key.
     */
    private String background_icon;
    private String average_price;
    private String effective_text;


    public String getEffectiveDay() {
        return effectiveDay;
    }

    public void setEffectiveDay(String effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsRecommand() {
        return isRecommand;
    }

    public void setIsRecommand(String isRecommand) {
        this.isRecommand = isRecommand;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getPakageIcon() {
        return pakageIcon;
    }

    public void setPakageIcon(String pakageIcon) {
        this.pakageIcon = pakageIcon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackground_icon() {
        return background_icon;
    }

    public void setBackground_icon(String background_icon) {
        this.background_icon = background_icon;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public String getEffective_text() {
        return effective_text;
    }

    public void setEffective_text(String effective_text) {
        this.effective_text = effective_text;
    }
}
