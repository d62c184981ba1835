/*
 * Holds a payment screen's data: a count, a list of title/value pairs and a list of account items,
 * with JSON keys equal to the field names since no field is annotated. It does not extend
 * BaseData.
 */
package cn.zenmelia.app.dilkan.net.pojo.other;

import cn.zenmelia.app.dilkan.net.pojo.user.AccountItemData;

import java.util.ArrayList;

public class PayInfoData {

    /**
     * Non-static inner class, so each instance is tied to an enclosing PayInfoData; it carries
     * only the title and value strings of one list entry.
     */
    class PayListData {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    private int count;//自定义金额数量

    private ArrayList<PayListData> price_list;//推荐金额列表

    private ArrayList<AccountItemData> user_list;//已充值用户列表

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<PayListData> getPrice_list() {
        return price_list;
    }

    public void setPrice_list(ArrayList<PayListData> price_list) {
        this.price_list = price_list;
    }

    public ArrayList<AccountItemData> getUser_list() {
        return user_list;
    }

    public void setUser_list(ArrayList<AccountItemData> user_list) {
        this.user_list = user_list;
    }
}
