/*
 * User center callbacks that take history items, account data, and a deletion result carrying
 * originTag, each tagged with its request url.
 */
package cn.zenmelia.app.dilkan.ui.user.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.user.AccountItemData;

import java.util.List;

public interface IUserCenterView extends IBaseView {

	/**
	 * 显示历史记录
	 * */
	void showHistory(String url, List<MovieItemData> contents);

	/**
	 * 显示数据
	 * */
	void setContent(String url, AccountItemData content);

	/**
	 * 设置删除结果
	 * */
	void setSuccess(String url, String originTag);
}
