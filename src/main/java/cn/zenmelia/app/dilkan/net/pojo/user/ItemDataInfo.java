/*
 * Carries a user summary that Gson reads from JSON and that is passed between Android components
 * as a Parcelable. Several fields take alternate keys, so responses naming the avatar, VIP flag or
 * user id differently still fill the same field. The Parcel constructor and writeToParcel must
 * handle the same 15 values in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package cn.zenmelia.app.dilkan.net.pojo.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemDataInfo implements Parcelable {

    /**
     * Android looks up this field by name when unparceling, so it must keep the name CREATOR and
     * stay public static final.
     */
    public static final Creator<ItemDataInfo> CREATOR = new Creator<ItemDataInfo>() {
        @Override
        public ItemDataInfo createFromParcel(Parcel parcel) {
            return new ItemDataInfo(parcel);
        }

        @Override
        public ItemDataInfo[] newArray(int i) {
            // Returns an array of the requested length filled with nulls, used when a Parcel holds
            // an array of these objects.
            return new ItemDataInfo[i];
        }
    };

    /**
     * Filled from "face" or "face_thumb"; if a response holds both, whichever Gson reads last
     * wins. Serializing writes "face".
     */
    @SerializedName(value = "face", alternate = "face_thumb")
    private String face;

    @SerializedName(value = "follow_status")
    private int followStatus;

    @SerializedName(value = "follow_txt")
    private String followTxt;

    /**
     * Int flag read from "is_vip" or "vip"; an absent key gives 0, the same as a sent 0.
     */
    @SerializedName(value = "is_vip", alternate = "vip")
    private int isVip;

    @SerializedName(value = "level_name")
    private String levelName;

    @SerializedName(value = "level_thumb")
    private String levelThumb;

    @Expose
    private String name;

    @Expose
    private String sex;

    @SerializedName(value = "sex_txt")
    private String sexTxt;

    @Expose
    private String type;

    @SerializedName(value = "update_time")
    private String updateTime;

    /**
     * Filled from "userid" or "user_id", and kept separate from uid and userEncodeId, which have
     * their own keys.
     */
    @SerializedName(value = "userid", alternate = "user_id")
    private String userId;

    @SerializedName(value = "user_encode_id")
    private String userEncodeId;

    @Expose
    private String uid;

    @Expose
    private int identity;

    /**
     * Reads in exactly the order writeToParcel writes, 12 strings and 3 ints interleaved. Swapping
     * two lines, or adding a field to one method only, shifts every later value: dropping the
     * followTxt read, for example, would make isVip read the bytes written for followTxt. Null
     * strings written by writeString come back as null.
     */
    protected ItemDataInfo(Parcel in) {
        face = in.readString();
        followStatus = in.readInt();
        followTxt = in.readString();
        isVip = in.readInt();
        levelName = in.readString();
        levelThumb = in.readString();
        name = in.readString();
        sex = in.readString();
        sexTxt = in.readString();
        type = in.readString();
        updateTime = in.readString();
        userId = in.readString();
        userEncodeId = in.readString();
        uid = in.readString();
        identity = in.readInt();
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getFollowTxt() {
        return followTxt;
    }

    public void setFollowTxt(String followTxt) {
        this.followTxt = followTxt;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelThumb() {
        return levelThumb;
    }

    public void setLevelThumb(String levelThumb) {
        this.levelThumb = levelThumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexTxt() {
        return sexTxt;
    }

    public void setSexTxt(String sexTxt) {
        this.sexTxt = sexTxt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(face);
        parcel.writeInt(followStatus);
        parcel.writeString(followTxt);
        parcel.writeInt(isVip);
        parcel.writeString(levelName);
        parcel.writeString(levelThumb);
        parcel.writeString(name);
        parcel.writeString(sex);
        parcel.writeString(sexTxt);
        parcel.writeString(type);
        parcel.writeString(updateTime);
        parcel.writeString(userId);
        parcel.writeString(userEncodeId);
        parcel.writeString(uid);
        parcel.writeInt(identity);
    }

    public String getUserEncodeId() {
        return userEncodeId;
    }

    public void setUserEncodeId(String userEncodeId) {
        this.userEncodeId = userEncodeId;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
