/*
 * Holds a response with MovieItemData entries under "list" and a payload of caller-chosen type T
 * under "data". It mirrors HttpDetailsData, but its list holds items rather than MovieListData.
 */
package cn.zenmelia.app.dilkan.net.pojo.movie;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HttpSpecialData<T> extends BaseData {

	@SerializedName("list")
	private List<MovieItemData> list;

	/**
	 * As with any generic field, Gson needs the full parameterized type, such as a TypeToken, to
	 * build T rather than a generic map.
	 */
	@SerializedName("data")
	private T movieData;

	public List<MovieItemData> getList() {
		return list;
	}

	public void setList(List<MovieItemData> list) {
		this.list = list;
	}

	public T getData() {
		return movieData;
	}

	public void setData(T movieData) {
		this.movieData = movieData;
	}

}
