/*
 * One ad entry mapped by Gson: an id and author, display fields (picture, title, height, view
 * type), action fields (link, play URL, open type), contact fields (phone, WeChat, QR code) and a
 * load time. It is used both in the flat slot lists of AdsData and inside AdsCategoryData groups.
 * It has only getters and setters, so none of these values is checked or parsed here. Callers
 * decide what open type or view type means, and every String field is null when its key is absent.
 */
package cn.zenmelia.app.dilkan.net.pojo.ads;

import com.google.gson.annotations.SerializedName;

public class AdsItemData{

    @SerializedName(value = "ads_id")
    private String mAdsId;
    @SerializedName(value = "author")
    private String mAuthor;
    /**
     * Kept as a string, so callers must parse it before using it as a size, and a non-numeric
     * value is not rejected here.
     */
    @SerializedName(value = "height")
    private String mHeight;
    /**
     * A primitive long, so it is 0 when absent. A quoted number such as "5" still parses, but
     * non-numeric text makes Gson fail the whole response.
     */
    @SerializedName(value = "load_time")
    private long mLoadTime;
    /**
     * Raw string that nothing in this class interprets.
     */
    @SerializedName(value = "open_type")
    private String mOpenType;
    @SerializedName(value = "pic")
    private String mPic;
    @SerializedName(value = "play_url")
    private String mPlayUrl;
    @SerializedName(value = "qrcode")
    private String mQrcode;
    @SerializedName(value = "tel")
    private String mTel;
    @SerializedName(value = "title")
    private String mTitle;
    @SerializedName(value = "url")
    private String mUrl;
    /**
     * Unlike AdsCategoryData's type, this is not mapped to a view type number here.
     */
    @SerializedName(value = "view_type")
    private String mViewType;
    @SerializedName(value = "wechat")
    private String mWechat;

    public String getAdsId() {
        return mAdsId;
    }

    public void setAdsId(String adsId) {
        this.mAdsId = adsId;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        this.mAuthor = author;
    }

    public String getHeight() {
        return mHeight;
    }

    public void setHeight(String height) {
        this.mHeight = height;
    }

    /**
     * Gives 0 when the response had no load_time.
     */
    public long getLoadTime() {
        return mLoadTime;
    }

    public void setLoadTime(long loadTime) {
        this.mLoadTime = loadTime;
    }

    public String getOpenType() {
        return mOpenType;
    }

    public void setOpenType(String openType) {
        this.mOpenType = openType;
    }

    public String getPic() {
        return mPic;
    }

    public void setPic(String pic) {
        this.mPic = pic;
    }

    public String getPlayUrl() {
        return mPlayUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.mPlayUrl = playUrl;
    }

    public String getQrcode() {
        return mQrcode;
    }

    public void setQrcode(String qrcode) {
        this.mQrcode = qrcode;
    }

    public String getTel() {
        return mTel;
    }

    public void setTel(String tel) {
        this.mTel = tel;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * Returned as the raw string, with no mapping applied.
     */
    public String getViewType() {
        return mViewType;
    }

    public void setViewType(String viewType) {
        this.mViewType = viewType;
    }

    public String getWechat() {
        return mWechat;
    }

    public void setWechat(String wechat) {
        this.mWechat = wechat;
    }

}
