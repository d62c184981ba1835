/*
 * View contract for the settings screen: account data for display, and a message after a
 * successful logout.
 */
package cn.zenmelia.app.dilkan.ui.setting.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.user.AccountItemData;

public interface ISettingsView extends IBaseView {

    void setContent(String action, AccountItemData account);

    void showUpdate(String action, String title);

}
