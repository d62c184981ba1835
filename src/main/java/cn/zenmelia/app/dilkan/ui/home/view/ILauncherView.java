/*
 * View contract that receives a tag, numeric code and message.
 */
package cn.zenmelia.app.dilkan.ui.home.view;

import cn.zenmelia.app.dilkan.base.IBaseView;

/**
 * 其它界面
 */
public interface ILauncherView extends IBaseView {
    void showContent(String tag, int code, String message);
}
