/*
 * Generic response envelope: a status word, a message, a typed payload T and an integer flag.
 * isSuccess, getCode and toString work just as in BaseData, but this class stands alone and does
 * not extend it. Gson fills the payload from whichever of several JSON keys is present, so one
 * envelope covers endpoints that name their data differently.
 */
package cn.zenmelia.app.dilkan.net.pojo;

import com.google.gson.annotations.SerializedName;

public class HttpData<T> {

    /**
     * Defaults to "", so the status checks do not fail when the key is absent.
     */
    @SerializedName(value = "state")
    private String state = "";
    @SerializedName(value = "title")
    private String title;
    /**
     * Read from "list" or any of the alternate keys, and always written under "list". T is
     * resolved from the full generic type Retrofit passes in, e.g. HttpData<List<X>>.
     */
    @SerializedName(value = "list",alternate = { "data", "related_list", "content","authorization"})
    private T data;

    /**
     * A primitive, so it stays 0 when the key is absent.
     */
    @SerializedName(value = "init_thumb_enable")
    private int initThumbEnable;

    /**
     * 是否成功
     */
    public boolean isSuccess() {
        // Case-insensitive: "Normal" passes, "ok" does not.
        return getState().equalsIgnoreCase("normal");
    }

    /**
     * 获取错误码
     */
    public int getCode() {
        // Exact, case-sensitive match: "bind_wechat" gives 3, "bind_phone" gives 2, "login" gives
        // 401, and anything else, including "", gives 0.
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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getInitThumbEnable() {
        return initThumbEnable;
    }

    public void setInitThumbEnable(int initThumbEnable) {
        this.initThumbEnable = initThumbEnable;
    }
}
