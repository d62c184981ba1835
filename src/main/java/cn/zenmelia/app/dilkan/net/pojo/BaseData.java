/*
 * Abstract base for Gson-mapped responses that carry a status word in "state" and a message in
 * "title". The status checks come from state alone: isSuccess tests for "normal", and getCode maps
 * a few known states to numbers.
 */
package cn.zenmelia.app.dilkan.net.pojo;

import com.google.gson.annotations.SerializedName;

public abstract class BaseData {

    /**
     * Starts as "", so when the key is missing from JSON that goes through the constructor,
     * isSuccess gives false and getCode gives 0.
     */
    @SerializedName(value = "state")
    private String state = "";
    @SerializedName(value = "title")
    private String title;


    /**
     * 是否成功
     */
    public boolean isSuccess() {
        // Case-insensitive, so "NORMAL" and "Normal" both count as success.
        return getState().equalsIgnoreCase("normal");
    }

    /**
     * 获取错误码
     */
    public int getCode() {
        // Unlike isSuccess, this match is case-sensitive: "login" gives 401, but "Login" gives 0.
        // A null state throws NullPointerException.
        switch (getState()) {
            case "bind_wechat":
                return 3;
            case "bind_phone":
                return 2;
            case "login":
                return 401;
        }
        return 0;
    }

    /**
     * 获取错误信息
     */
    @Override
    public String toString() {
        return "state:" + getState() + ", message:" + getTitle();
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
