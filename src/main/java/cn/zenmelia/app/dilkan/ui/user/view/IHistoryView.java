/*
 * Callback contract for a history screen: it receives loaded history items, both as a general list
 * and as typed movie items, and the result of a successful request, each tagged with its request
 * url.
 */
package cn.zenmelia.app.dilkan.ui.user.view;

import cn.zenmelia.app.dilkan.base.IBaseView;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;

import java.util.List;

public interface IHistoryView extends IBaseView {

	/**
	 * 返回数据
	 * */
	void setContent(String url, List<Object> contents, List<MovieItemData> dataList);

	/**
	 * 返回成功
	 * */
	void setSuccess(String url, int code, HttpOtherData data);
}
