/*
 * View contract through which a presenter delivers update details and an advertisement for a
 * dialog, each call carrying a string tag.
 */
package cn.zenmelia.app.dilkan.ui.home.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.ads.AdsItemData;
import cn.zenmelia.app.dilkan.net.pojo.other.UpdateItemData;

/**
 * 首页界面
 */
public interface IMainView extends IBaseView {

    void showUpdate(String tag, UpdateItemData itemData);
    void showAdsDialog(String tag, AdsItemData adsItemData);

}
