/*
 * Holds the string parameters that arrive with a list entry and turns them back into a request
 * parameter map. Gson fills the fields, either through their SerializedName keys or by field name.
 * toParamMap then copies each field that is non-null and non-empty into a fresh map. All values
 * stay strings, so numbers and flags pass through unchanged.
 */
package cn.zenmelia.app.dilkan.net.pojo.movie;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class MovieParameterData {

	@SerializedName("cat_id")
	private String catId;

	/**
	 * This field and the others without SerializedName are read and written under their own field
	 * names, provided Gson uses its default naming policy.
	 */
	private String id;

	private String fid;

	@SerializedName("type_id")
	private String typeId;

	private String over;

	private String type;

	private String from;

	@SerializedName("invite_id")
	private String inviteId;

	private String limit;

	private String key;

	private String tag;

	private String goods;
	@SerializedName("cost_id")
	private String costId;
	@SerializedName("country_id")
	private String countryId;
	@SerializedName("category_id")
	private String categoryId;
	@SerializedName("year_id")
	private String yearId;
	@SerializedName("video_type")
	private String videoType;
	@SerializedName("sort_id")
	private String sortId;

	/**
	 * Returns a new HashMap on each call. It is never null and is empty when every field is null
	 * or "". The caller can change it without affecting this object.
	 */
	public Map<String, String> toParamMap() {
		Map<String, String> paramMap = new HashMap<>();

		// TextUtils.isEmpty covers both null and "", so neither is ever sent. For example,
		// videoType "2" with yearId "" gives {video_type=2} and no year_id entry.
		if (!TextUtils.isEmpty(getVideoType())) {
			// Each key equals the JSON name its field is read from, so a value goes out under the
			// name it came in with. A new field needs a matching check here.
			paramMap.put("video_type", getVideoType());
		}
		if (!TextUtils.isEmpty(getCostId())) {
			paramMap.put("cost_id", getCostId());
		}
		if (!TextUtils.isEmpty(getCountryId())) {
			paramMap.put("country_id", getCountryId());
		}
		if (!TextUtils.isEmpty(getCategoryId())) {
			paramMap.put("category_id", getCategoryId());
		}
		if (!TextUtils.isEmpty(getYearId())) {
			paramMap.put("year_id", getYearId());
		}
		if (!TextUtils.isEmpty(getSortId())) {
			paramMap.put("sort_id", getSortId());
		}

		// Every key is distinct, so no put overwrites another. The order of these checks does not
		// decide the map's order, since HashMap keeps no order.
		if (!TextUtils.isEmpty(getCatId())) {
			paramMap.put("cat_id", getCatId());
		}
		if (!TextUtils.isEmpty(getId())) {
			paramMap.put("id", getId());
		}
		if (!TextUtils.isEmpty(getFid())) {
			paramMap.put("fid", getFid());
		}
		if (!TextUtils.isEmpty(getTypeId())) {
			paramMap.put("type_id", getTypeId());
		}
		if (!TextUtils.isEmpty(getOver())) {
			paramMap.put("over", getOver());
		}
		if (!TextUtils.isEmpty(getType())) {
			paramMap.put("type", getType());
		}
		if (!TextUtils.isEmpty(getFrom())) {
			paramMap.put("from", getFrom());
		}
		if (!TextUtils.isEmpty(getInviteId())) {
			paramMap.put("invite_id", getInviteId());
		}
		if (!TextUtils.isEmpty(getLimit())) {
			paramMap.put("limit", getLimit());
		}

		if (!TextUtils.isEmpty(getKey())) {
			paramMap.put("key", getKey());
		}
		if (!TextUtils.isEmpty(getTag())) {
			paramMap.put("tag", getTag());
		}
		if (!TextUtils.isEmpty(getGoods())) {
			paramMap.put("goods", getGoods());
		}

		// Any field left out of the checks above is silently dropped from the request, even when
		// it holds a value.
		return paramMap;
	}


	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getOver() {
		return over;
	}

	public void setOver(String over) {
		this.over = over;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getInviteId() {
		return inviteId;
	}

	public void setInviteId(String inviteId) {
		this.inviteId = inviteId;
	}

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getGoods() {
		return goods;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getSortId() {
		return sortId;
	}

	public void setSortId(String sortId) {
		this.sortId = sortId;
	}

	public String getYearId() {
		return yearId;
	}

	public void setYearId(String yearId) {
		this.yearId = yearId;
	}

	public String getVideoType() {
		return videoType;
	}

	public void setVideoType(String videoType) {
		this.videoType = videoType;
	}

	public String getCostId() {
		return costId;
	}

	public void setCostId(String costId) {
		this.costId = costId;
	}
}
