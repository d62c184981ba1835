/*
 * Holds a movie list response: the MovieItemData entries under "list" and the filter options under
 * "filter", with the common fields coming from BaseData.
 */
package cn.zenmelia.app.dilkan.net.pojo.movie;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HttpMovieListData extends BaseData {

	private List<MovieItemData> list;

	/**
	 * Each inner list is one group of filter choices, so the JSON must be an array of arrays. A
	 * flat array will not bind to this field.
	 */
	@SerializedName("filter")
	private List<List<FilterItemData>> filterData;

	public List<MovieItemData> getList() {
		return list;
	}

	public void setList(List<MovieItemData> list) {
		this.list = list;
	}

	public List<List<FilterItemData>> getFilterData() {
		return filterData;
	}

	public void setFilterData(List<List<FilterItemData>> filterData) {
		this.filterData = filterData;
	}

}
