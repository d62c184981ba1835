/*
 * Reads a membership purchase response: the user's ItemDataInfo under key "info" and a nested
 * MyData block under "data" with rights, countdown and protocol texts, a payment wait time and the
 * package list. MyData is a non-static inner class, so each instance belongs to an enclosing
 * VipData.
 */
package cn.zenmelia.app.dilkan.net.pojo.user;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VipData extends BaseData {

    @SerializedName(value = "info")
    private ItemDataInfo userInfo;

    /**
     * No annotation, so the JSON key is "data"; a missing block leaves this null and every MyData
     * getter out of reach.
     */
    private MyData data;

    public MyData getData() {
        return data;
    }

    public void setData(MyData data) {
        this.data = data;
    }

    public ItemDataInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ItemDataInfo userInfo) {
        this.userInfo = userInfo;
    }

    public class MyData {
        //会员权益标题
        private String vip_content;

        //权益参数
        @SerializedName(value = "permissions")
        private ArrayList<VipDataPermissions> permissions;

        //倒计时描述
        private String remaining_txt;

        private String protocol_title;

        private String protocol_content;

        /**
         * Primitive long: a missing key gives 0. The code sets no unit for it.
         */
        @SerializedName(value = "pay_wait_time")
        private long payWaitTime;//支付延迟展示时间

        @SerializedName(value = "package")
        private ArrayList<VipItemData> vipItemData;

        public ArrayList<VipItemData> getVipItemData() {
            return vipItemData;
        }

        public void setVipItemData(ArrayList<VipItemData> vipItemData) {
            this.vipItemData = vipItemData;
        }

        public ArrayList<VipDataPermissions> getPermissions() {
            return permissions;
        }

        public void setPermissions(ArrayList<VipDataPermissions> permissions) {
            this.permissions = permissions;
        }

        public String getVip_content() {
            return vip_content;
        }

        public void setVip_content(String vip_content) {
            this.vip_content = vip_content;
        }

        public String getRemaining_txt() {
            return remaining_txt;
        }

        public void setRemaining_txt(String remaining_txt) {
            this.remaining_txt = remaining_txt;
        }

        public String getProtocol_title() {
            return protocol_title;
        }

        public void setProtocol_title(String protocol_title) {
            this.protocol_title = protocol_title;
        }

        public String getProtocol_content() {
            return protocol_content;
        }

        public void setProtocol_content(String protocol_content) {
            this.protocol_content = protocol_content;
        }

        public long getPayWaitTime() {
            return payWaitTime;
        }

        public void setPayWaitTime(long payWaitTime) {
            this.payWaitTime = payWaitTime;
        }
    }

}
