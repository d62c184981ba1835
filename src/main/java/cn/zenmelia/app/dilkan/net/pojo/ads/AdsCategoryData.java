/*
 * One ad category, shown as a row in a multi-type list. Gson fills its id, name, index, type
 * string and the list of ads in it. getItemType maps the type string to the integer view type that
 * a MultiItemEntity-based adapter uses to pick a layout, so adding a new ad type means adding a
 * case there. Instances are found in the category lists of AdsData.
 */
package cn.zenmelia.app.dilkan.net.pojo.ads;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdsCategoryData implements MultiItemEntity {
    @SerializedName("catid")
    private String mCatid;
    @SerializedName("catname")
    private String mCatname;
    /**
     * The key is spelled "indeix", and Gson needs that exact spelling; it is an int, so it stays 0
     * when absent.
     */
    @SerializedName("indeix")
    private int mIndeix;
    /**
     * This field drives getItemType, so the strings it matches must equal the server's values
     * exactly.
     */
    @SerializedName("type")
    private String mType;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList; it stays null when the key is absent.
     */
    @SerializedName("ads")
    private ArrayList<AdsItemData> mData;

    // Maps the ad type to the list view type; unknown types use the default view
    @Override
    public int getItemType() {
        // The match is case-sensitive, and a null type throws NullPointerException. "left_img_ad",
        // "news_img_ad" and any unknown type all give 10; "three_img_ad" gives 9, "video_ad" 11
        // and "big_pic_ad" 12.
        switch (getType()) {
            case "three_img_ad": {
                return 9;
            }
            case "left_img_ad": {
                return 10;

            }
            case "news_img_ad": {
                return 10;

            }
            case "video_ad": {
                return 11;
            }
            case "big_pic_ad": {
                return 12;
            }
            default:
                return 10;
        }
    }

    public String getCatid() {
        return mCatid;
    }

    public void setCatid(String mCatid) {
        this.mCatid = mCatid;
    }

    public String getCatname() {
        return mCatname;
    }

    public void setCatname(String mCatname) {
        this.mCatname = mCatname;
    }

    public int getIndeix() {
        return mIndeix;
    }

    public void setIndeix(int mIndeix) {
        this.mIndeix = mIndeix;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    /**
     * May be null, so callers that iterate need to check it first.
     */
    public ArrayList<AdsItemData> getData() {
        return mData;
    }

    public void setData(ArrayList<AdsItemData> data) {
        this.mData = data;
    }
}
