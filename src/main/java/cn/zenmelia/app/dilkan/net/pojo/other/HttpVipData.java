/*
 * Groups three parts of one response under the JSON keys info, data and list, each taken from the
 * field name because none carries @SerializedName. A missing key leaves its field null, so callers
 * null-check before reading nested values.
 */
package cn.zenmelia.app.dilkan.net.pojo.other;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;
import cn.zenmelia.app.dilkan.net.pojo.user.ItemDataInfo;

import java.util.List;

public class HttpVipData extends BaseData {

    private ItemDataInfo info;

    private VipInfoData data;

    private List<VipItemData> list;

    public ItemDataInfo getInfo() {
        return info;
    }

    public void setInfo(ItemDataInfo info) {
        this.info = info;
    }

    public VipInfoData getData() {
        return data;
    }

    public void setData(VipInfoData data) {
        this.data = data;
    }

    public List<VipItemData> getList() {
        return list;
    }

    public void setList(List<VipItemData> list) {
        this.list = list;
    }

}
