/*
 * Holds a response carrying two payloads: a list of MovieListData under "list" and a payload of
 * caller-chosen type T under "data", with the common fields coming from BaseData.
 */
package cn.zenmelia.app.dilkan.net.pojo.movie;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HttpDetailsData<T> extends BaseData {

	@SerializedName("list")
	private List<MovieListData> list;

	/**
	 * T is erased at run time, so Gson can fill this field only when given the full parameterized
	 * type, such as through a TypeToken.
	 */
	@SerializedName("data")
	private T movieData;

	public List<MovieListData> getList() {
		return list;
	}

	public void setList(List<MovieListData> list) {
		this.list = list;
	}

	public T getData() {
		return movieData;
	}

	public void setData(T movieData) {
		this.movieData = movieData;
	}

}
