/*
 * Single callback that hands loaded HttpVipData and its request url to the view.
 */
package cn.zenmelia.app.dilkan.ui.user.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.other.HttpVipData;

public interface IVipView extends IBaseView {

	void setContent(String url, HttpVipData content);
}
