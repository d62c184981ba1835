/*
 * View contract receiving a text document as a single string.
 */
package cn.zenmelia.app.dilkan.ui.setting.view;

import cn.zenmelia.app.dilkan.base.IBaseView;

public interface IWebView extends IBaseView {
	void setContent(String action, String content);
}
