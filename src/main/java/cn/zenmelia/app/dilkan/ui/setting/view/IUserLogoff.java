/*
 * View contract for account removal: the information response through setContent, and a successful
 * SMS or logoff response through showSuccess.
 */
package cn.zenmelia.app.dilkan.ui.setting.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.user.HttpLogoffData;

public interface IUserLogoff extends IBaseView {
	void setContent(String action, HttpLogoffData data);

	void showSuccess(String action, HttpOtherData data);
}
