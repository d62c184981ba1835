/*
 * Reads a login response: the account from key "info", exposed through getAccount and setAccount,
 * plus a flag that defaults to false when "phone_bind" is absent.
 */
package cn.zenmelia.app.dilkan.net.pojo.user;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;

import com.google.gson.annotations.SerializedName;

public class UserLoginData extends BaseData {

    @SerializedName(value = "info")
    private AccountItemData info;

    @SerializedName(value = "phone_bind")
    private boolean phoneBind;//是否需要绑定手机号

    public AccountItemData getAccount() {
        return info;
    }

    public void setAccount(AccountItemData account) {
        this.info = account;
    }

    public boolean isPhoneBind() {
        return phoneBind;
    }

    public void setPhoneBind(boolean phoneBind) {
        this.phoneBind = phoneBind;
    }
}
