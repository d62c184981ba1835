/*
 * Carries an account-removal response: explanatory text, a warning, whether a phone is bound and
 * the bound phone string.
 */
package cn.zenmelia.app.dilkan.net.pojo.user;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;

import com.google.gson.annotations.SerializedName;

public class HttpLogoffData extends BaseData{

    private String content;//注销账号说明

    /**
     * Primitive boolean, so an absent key reads as false, the same as an explicit false.
     */
    @SerializedName(value = "phone_bind")
    private boolean phoneBind;//是否绑定手机号

    /**
     * Read from "bind_phone" while the flag above uses "phone_bind"; the two keys differ only by
     * word order. Null when absent.
     */
    @SerializedName(value = "bind_phone")
    private String bindPhone;

    @SerializedName(value = "warning")
    private String warning;//注销警告

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isPhoneBind() {
        return phoneBind;
    }

    public void setPhoneBind(boolean phoneBind) {
        this.phoneBind = phoneBind;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}
