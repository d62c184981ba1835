/*
 * Ad configuration payload read by Gson from one response. It carries a cache time, city name, OS
 * string and an authorization status, plus several ad slots. The slots come in two shapes: flat
 * lists of AdsItemData for simple placements, and lists of AdsCategoryData for grouped placements,
 * where each group holds its own ads and a view type. One dialog ad is a single item. The class
 * does not extend BaseData, so success is judged from the Authorization value, not from a state
 * word. Every field stays null when its key is absent.
 */
package cn.zenmelia.app.dilkan.net.pojo.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsData {
    /**
     * Kept as the raw string; this class does not parse it into a number or a time.
     */
    @SerializedName("caches_time")
    private String mCachesTime;
    @SerializedName("city_name")
    private String mCityName;
    @SerializedName("system_os")
    private String mSystemOs;
    /**
     * Key matching is case-sensitive, so only "Authorization" with a capital A fills this. It is
     * separate from the lowercase "authorization" alternate used by HttpData.
     */
    @SerializedName("Authorization")
    private String mAuthorization;
    /**
     * Flat list of items, each an AdsItemData with no grouping.
     */
    @SerializedName("welcome")
    private List<AdsItemData> mWelcome;
    /**
     * A single object, so the JSON must hold an object here, not an array.
     */
    @SerializedName("dialog_ad")
    private AdsItemData mDialogAd;
    @SerializedName("user_center_header")
    private List<AdsItemData> mUserCenterHeader;
    @SerializedName("circle_category_ads")
    private List<AdsItemData> mCircleCategoryAds;
    /**
     * Grouped slots: each AdsCategoryData brings its own ads and a view type from getItemType.
     */
    @SerializedName("news_view_header")
    private List<AdsCategoryData> mNewsViewHeader;
    /**
     * Grouped like the news view header, with one category per entry.
     */
    @SerializedName("news_category_ads")
    private List<AdsCategoryData> mNewsCategoryAds;
    @SerializedName("video_category_ads")
    private List<AdsItemData> mVideoCategoryAds;
    @SerializedName("video_player_ads")
    private List<AdsItemData> mVideoPlayerAds;
    /**
     * Also grouped, each entry an AdsCategoryData.
     */
    @SerializedName("view_footer")
    private List<AdsCategoryData> mViewFooter;

    /**
     * Accepts either spelling, "success" or "seccess", in any case: "SUCCESS" gives true, "ok"
     * gives false. The Authorization key must be present, because a null value makes this throw
     * NullPointerException.
     */
    public boolean isSuccess(){
        return getAuthorization().equalsIgnoreCase("success") || getAuthorization().equalsIgnoreCase("seccess");
    }

    /**
     * Null when the Authorization key was absent, which isSuccess does not handle.
     */
    public String getAuthorization() {
        return mAuthorization;
    }

    public void setAuthorization(String Authorization) {
        this.mAuthorization = Authorization;
    }

    public String getCachesTime() {
        return mCachesTime;
    }

    public void setCachesTime(String cachesTime) {
        this.mCachesTime = cachesTime;
    }

    public List<AdsItemData> getCircleCategoryAds() {
        return mCircleCategoryAds;
    }

    public void setCircleCategoryAds(List<AdsItemData> circleCategoryAds) {
        this.mCircleCategoryAds = circleCategoryAds;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        this.mCityName = cityName;
    }

    /**
     * Null when the response has no dialog_ad.
     */
    public AdsItemData getDialogAd() {
        return mDialogAd;
    }

    public void setDialogAd(AdsItemData dialogAd) {
        this.mDialogAd = dialogAd;
    }

    /**
     * Each category may hold a null ads list when its ads key is absent.
     */
    public List<AdsCategoryData> getNewsCategoryAds() {
        return mNewsCategoryAds;
    }

    public void setNewsCategoryAds(List<AdsCategoryData> newsCategoryAds) {
        this.mNewsCategoryAds = newsCategoryAds;
    }

    public List<AdsCategoryData> getNewsViewHeader() {
        return mNewsViewHeader;
    }

    public void setNewsViewHeader(List<AdsCategoryData> newsViewHeader) {
        this.mNewsViewHeader = newsViewHeader;
    }

    public String getSystemOs() {
        return mSystemOs;
    }

    public void setSystemOs(String systemOs) {
        this.mSystemOs = systemOs;
    }

    public List<AdsItemData> getUserCenterHeader() {
        return mUserCenterHeader;
    }

    public void setUserCenterHeader(List<AdsItemData> userCenterHeader) {
        this.mUserCenterHeader = userCenterHeader;
    }

    public List<AdsItemData> getVideoCategoryAds() {
        return mVideoCategoryAds;
    }

    public void setVideoCategoryAds(List<AdsItemData> videoCategoryAds) {
        this.mVideoCategoryAds = videoCategoryAds;
    }

    public List<AdsItemData> getVideoPlayerAds() {
        return mVideoPlayerAds;
    }

    public void setVideoPlayerAds(List<AdsItemData> videoPlayerAds) {
        this.mVideoPlayerAds = videoPlayerAds;
    }

    /**
     * May be null; callers need to check it before iterating.
     */
    public List<AdsCategoryData> getViewFooter() {
        return mViewFooter;
    }

    public void setViewFooter(List<AdsCategoryData> viewFooter) {
        this.mViewFooter = viewFooter;
    }

    /**
     * May be null, or empty when the server sends an empty array.
     */
    public List<AdsItemData> getWelcome() {
        return mWelcome;
    }

    public void setWelcome(List<AdsItemData> welcome) {
        this.mWelcome = welcome;
    }
}
