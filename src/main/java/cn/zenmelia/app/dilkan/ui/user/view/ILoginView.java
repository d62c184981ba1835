/*
 * Login screen callbacks to show or hide progress, report an error code with its message, or take
 * response data; it declares these itself rather than extending IBaseView.
 */
package cn.zenmelia.app.dilkan.ui.user.view;

import cn.zenmelia.app.dilkan.net.pojo.HttpData;

public interface ILoginView {

	/**
	 * 显示进度条
	 * */
	void showProgress(String url);

	/**
	 * 隐藏进度条
	 * */
	void hideProgress();

	/**
	 * 显示错误提示
	 * */
	void showError(String url, int code, String msg);

	/**
	 * 显示网络数据
	 * */
	void showContent(String url, HttpData<Object> data);
}
