/*
 * View contract for the version check: showUpdate receives the server's update data.
 */
package cn.zenmelia.app.dilkan.ui.setting.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.other.UpdateItemData;

public interface IAboutView extends IBaseView {
	void showUpdate(UpdateItemData updateData);
}
