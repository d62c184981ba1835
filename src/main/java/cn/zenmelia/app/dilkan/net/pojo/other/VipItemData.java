/*
 * Describes one purchasable membership package: prices, display texts, icons and day fields, all
 * stored as strings. Most fields take a snake_case key from @SerializedName; id, price and title
 * carry only @Expose, so they are matched by their own names. Because every field is a String,
 * numeric JSON values arrive as text and callers must parse them before any arithmetic.
 */
package cn.zenmelia.app.dilkan.net.pojo.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VipItemData {
    /**
     * A JSON number such as 9.9 is kept as the text "9.9"; a missing key leaves null.
     */
    @SerializedName("average_price")
    private String averagePrice;
    @SerializedName("average_text")
    private String averageText;
    @SerializedName("background_icon")
    private String backgroundIcon;
    @SerializedName("background_icon_dark")
    private String backgroundIconDark;
    @SerializedName("effective_day")
    private String effectiveDay;
    @SerializedName("effective_text")
    private String effectiveText;
    @Expose
    private String id;
    /**
     * The key spelling "is_recommand" must match the server exactly; correcting it here would stop
     * the field from being filled.
     */
    @SerializedName("is_recommand")
    private String isRecommand;
    /**
     * Read from its own key, separate from "old_price"; both are strings, so nothing checks that
     * they hold numbers.
     */
    @SerializedName("number_old_price")
    private String numberOldPrice;
    @SerializedName("number_price")
    private String numberPrice;
    @SerializedName("old_price")
    private String oldPrice;
    @SerializedName("over_day")
    private String overDay;
    /**
     * The key is spelled "pakage_icon", as in VipPermissionsList; changing that spelling here
     * would leave the field null.
     */
    @SerializedName("pakage_icon")
    private String pakageIcon;
    @Expose
    private String price;
    /**
     * Stored as text; nothing here checks that startDay comes before overDay.
     */
    @SerializedName("start_day")
    private String startDay;
    @Expose
    private String title;

    public String getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(String averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getAverageText() {
        return averageText;
    }

    public void setAverageText(String averageText) {
        this.averageText = averageText;
    }

    public String getBackgroundIcon() {
        return backgroundIcon;
    }

    public void setBackgroundIcon(String backgroundIcon) {
        this.backgroundIcon = backgroundIcon;
    }

    public String getBackgroundIconDark() {
        return backgroundIconDark;
    }

    public void setBackgroundIconDark(String backgroundIconDark) {
        this.backgroundIconDark = backgroundIconDark;
    }

    public String getEffectiveDay() {
        return effectiveDay;
    }

    public void setEffectiveDay(String effectiveDay) {
        this.effectiveDay = effectiveDay;
    }

    public String getEffectiveText() {
        return effectiveText;
    }

    public void setEffectiveText(String effectiveText) {
        this.effectiveText = effectiveText;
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

    public String getNumberOldPrice() {
        return numberOldPrice;
    }

    public void setNumberOldPrice(String numberOldPrice) {
        this.numberOldPrice = numberOldPrice;
    }

    public String getNumberPrice() {
        return numberPrice;
    }

    public void setNumberPrice(String numberPrice) {
        this.numberPrice = numberPrice;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getOverDay() {
        return overDay;
    }

    public void setOverDay(String overDay) {
        this.overDay = overDay;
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

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
