/*
 * Reads a user's page: counters, follow state, the user's ItemDataInfo and a list whose type T the
 * caller chooses. Gson learns T only from a full generic type, such as a TypeToken of
 * UserPageData<List<X>>; with the raw class, a JSON array in "list" becomes a list of
 * LinkedTreeMap and casts to X fail later. Counts are split between int and String fields, so a
 * missing key yields 0 for some and null for others.
 */
package cn.zenmelia.app.dilkan.net.pojo.user;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;

import com.google.gson.annotations.SerializedName;

/**
 * 用户列表数据
 */
public class UserPageData<T> extends BaseData {

    /**
     * int: a missing key gives 0, and a quoted number such as "12" is still parsed into 12.
     */
    @SerializedName(value = "all_count")
    private int allCount;//全部投稿数量

    /**
     * String: a JSON number such as 5 arrives as "5", and a missing key gives null.
     */
    @SerializedName(value = "circle_count")
    private String circleCount;//圈子数量

    @SerializedName(value = "fan_count")
    private String fanCount;

    @SerializedName(value = "follow_count")
    private String followCount;

    /**
     * A String here, while ItemDataInfo holds follow_status as an int, so comparing the two means
     * text against number.
     */
    @SerializedName(value = "follow_status")
    private String followStatus;

    @SerializedName(value = "follow_txt")
    private String followTxt;

    @SerializedName(value = "hand_count")
    private String handCount;

    @SerializedName(value = "user")
    private ItemDataInfo userInfo;

    /**
     * Holds whatever Gson builds for T; the type is erased at runtime, so getList() hands back
     * that object unchecked.
     */
    @SerializedName(value = "list")
    private T list;

    @SerializedName(value = "myhand_count")
    private String myhandCount;

    @SerializedName(value = "news_count")
    private int newsCount;//热闻数量

    @SerializedName(value = "video_count")
    private int videoCount;

    @SerializedName(value = "views_count")
    private String viewsCount;

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public String getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(String circleCount) {
        this.circleCount = circleCount;
    }

    public String getFanCount() {
        return fanCount;
    }

    public void setFanCount(String fanCount) {
        this.fanCount = fanCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowTxt() {
        return followTxt;
    }

    public void setFollowTxt(String followTxt) {
        this.followTxt = followTxt;
    }

    public String getHandCount() {
        return handCount;
    }

    public void setHandCount(String handCount) {
        this.handCount = handCount;
    }

    public String getMyhandCount() {
        return myhandCount;
    }

    public void setMyhandCount(String myhandCount) {
        this.myhandCount = myhandCount;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public String getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(String viewsCount) {
        this.viewsCount = viewsCount;
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    public ItemDataInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ItemDataInfo userInfo) {
        this.userInfo = userInfo;
    }
}
