/*
 * Holds an order's WeChat Pay request fields next to what BaseData adds; every field stays a
 * string exactly as the server sent it, timestamp included.
 */
package cn.zenmelia.app.dilkan.net.pojo.user;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An order's WeChat Pay request fields, next to state and title.
 */
public class PayData extends BaseData {

    @Expose
    private String partnerid;
    @Expose
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageValue, mapped to the JSON key
     * package and read through getPackage.
     */
    @SerializedName("package")
    private String packageValue;
    @Expose
    private String noncestr;
    @Expose
    private String timestamp;
    @Expose
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackage() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
