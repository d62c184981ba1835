/*
 * Upload screen callbacks, where index marks which of several uploads a request, progress
 * percentage, progress bar or error belongs to.
 */
package cn.zenmelia.app.dilkan.ui.user.view;

import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.other.HttpPostData;

/**
 * showContent alone takes no index, so its response is matched only by url.
 */
public interface IPostFileView {
	/**
	 * 要求上传
	 * */
	void postContent(String url, int index, HttpPostData content);

	/**
	 * 显示上传进度
	 * */
	void setProgress(String url, int index, int percent);

	/**
	 * 显示进度条
	 * */
	void showProgress(String url, int index);

	/**
	 * 关闭进度条
	 * */
	void hideProgress(int index);

	/**
	 * 显示网络数据
	 * */
	void showContent(String url, HttpData<Object> content);

	/**
	 * 显示错误提示
	 * */
	void showError(String url, int error, int index, String msg);
}
