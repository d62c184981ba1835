package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MovieListData {

	/**
	 * The int fields (all_show, list_col_style, more_show, refresh_limit, refresh_show,
	 * thumb_show, title_show) stay 0 when the key is missing or null. A sent 0 therefore cannot be
	 * told apart from an absent key.
	 */
	@SerializedName("all_show")
	private int allShow;

	@SerializedName("all_text")
	private String allText;

	@Expose
	private String id;

	/**
	 * This is null when the key is absent, because Gson does not substitute an empty list.
	 */
	@Expose
	private List<MovieItemData> list;

	@SerializedName("list_col_style")
	private int listColStyle;

	@SerializedName("list_col_text")
	private String listColText;

	@SerializedName("list_type")
	private String listType;

	@SerializedName("list_type_text")
	private String listTypeText;

	@SerializedName("more_show")
	private int moreShow;

	@SerializedName("more_text")
	private String moreText;

	/**
	 * A nested object whose toParamMap() turns its non-empty values into a key/value map.
	 */
	@SerializedName("parameter")
	private MovieParameterData parameter;

	/**
	 * A numeric string such as "5" is also accepted here, but a non-numeric one makes Gson throw
	 * JsonSyntaxException.
	 */
	@SerializedName("refresh_limit")
	private int refreshLimit;

	@SerializedName("refresh_show")
	private int refreshShow;

	@SerializedName("refresh_text")
	private String refreshText;

	/**
	 * It uses the same item type as list and is likewise null when absent.
	 */
	@Expose
	private List<MovieItemData> slider;

	@SerializedName("swiper_type")
	private String swiperType;

	@SerializedName("swiper_type_text")
	private String swiperTypeText;

	/**
	 * This is kept as the raw string the server sends, and nothing here parses or validates it.
	 */
	@SerializedName("text_color")
	private String textColor;

	@Expose
	private String thumb;

	@SerializedName("thumb_show")
	private int thumbShow;

	@Expose
	private String title;

	@SerializedName("title_align")
	private String titleAlign;

	@SerializedName("title_show")
	private int titleShow;

	/**
	 * type and list_type are separate keys, and both are read as strings.
	 */
	@Expose
	private String type;

	/**
	 * 
	 * @return
	 *     The allShow
	 */
	public int getAllShow() {
		return allShow;
	}

	/**
	 * 
	 * @param allShow
	 *     The all_show
	 */
	public void setAllShow(int allShow) {
		this.allShow = allShow;
	}

	/**
	 * 
	 * @return
	 *     The allText
	 */
	public String getAllText() {
		return allText;
	}

	/**
	 * 
	 * @param allText
	 *     The all_text
	 */
	public void setAllText(String allText) {
		this.allText = allText;
	}

	/**
	 * 
	 * @return
	 *     The id
	 */
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *     The id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @return
	 *     The list
	 */
	public List<MovieItemData> getList() {
		return list;
	}

	/**
	 * 
	 * @param list
	 *     The list
	 */
	public void setList(List<MovieItemData> list) {
		this.list = list;
	}


	/**
	 * 
	 * @return
	 *     The listColStyle
	 */
	public int getListColStyle() {
		return listColStyle;
	}

	/**
	 * 
	 * @param listColStyle
	 *     The list_col_style
	 */
	public void setListColStyle(int listColStyle) {
		this.listColStyle = listColStyle;
	}

	/**
	 * 
	 * @return
	 *     The listColText
	 */
	public String getListColText() {
		return listColText;
	}

	/**
	 * 
	 * @param listColText
	 *     The list_col_text
	 */
	public void setListColText(String listColText) {
		this.listColText = listColText;
	}

	/**
	 * 
	 * @return
	 *     The listType
	 */
	public String getListType() {
		return listType;
	}

	/**
	 * 
	 * @param listType
	 *     The list_type
	 */
	public void setListType(String listType) {
		this.listType = listType;
	}

	/**
	 * 
	 * @return
	 *     The listTypeText
	 */
	public String getListTypeText() {
		return listTypeText;
	}

	/**
	 * 
	 * @param listTypeText
	 *     The list_type_text
	 */
	public void setListTypeText(String listTypeText) {
		this.listTypeText = listTypeText;
	}

	/**
	 * 
	 * @return
	 *     The moreShow
	 */
	public int getMoreShow() {
		return moreShow;
	}

	/**
	 * 
	 * @param moreShow
	 *     The more_show
	 */
	public void setMoreShow(int moreShow) {
		this.moreShow = moreShow;
	}

	/**
	 * 
	 * @return
	 *     The moreText
	 */
	public String getMoreText() {
		return moreText;
	}

	/**
	 * 
	 * @param moreText
	 *     The more_text
	 */
	public void setMoreText(String moreText) {
		this.moreText = moreText;
	}

	/**
	 * 
	 * @return
	 *     The refreshLimit
	 */
	public int getRefreshLimit() {
		return refreshLimit;
	}

	/**
	 * 
	 * @param refreshLimit
	 *     The refresh_limit
	 */
	public void setRefreshLimit(int refreshLimit) {
		this.refreshLimit = refreshLimit;
	}

	/**
	 * 
	 * @return
	 *     The refreshShow
	 */
	public int getRefreshShow() {
		return refreshShow;
	}

	/**
	 * 
	 * @param refreshShow
	 *     The refresh_show
	 */
	public void setRefreshShow(int refreshShow) {
		this.refreshShow = refreshShow;
	}

	/**
	 * 
	 * @return
	 *     The refreshText
	 */
	public String getRefreshText() {
		return refreshText;
	}

	/**
	 * 
	 * @param refreshText
	 *     The refresh_text
	 */
	public void setRefreshText(String refreshText) {
		this.refreshText = refreshText;
	}

	/**
	 * 
	 * @return
	 *     The slider
	 */
	public List<MovieItemData> getSlider() {
		return slider;
	}

	/**
	 * 
	 * @param slider
	 *     The slider
	 */
	public void setSlider(List<MovieItemData> slider) {
		this.slider = slider;
	}

	/**
	 * 
	 * @return
	 *     The swiperType
	 */
	public String getSwiperType() {
		return swiperType;
	}

	/**
	 * 
	 * @param swiperType
	 *     The swiper_type
	 */
	public void setSwiperType(String swiperType) {
		this.swiperType = swiperType;
	}

	/**
	 * 
	 * @return
	 *     The swiperTypeText
	 */
	public String getSwiperTypeText() {
		return swiperTypeText;
	}

	/**
	 * 
	 * @param swiperTypeText
	 *     The swiper_type_text
	 */
	public void setSwiperTypeText(String swiperTypeText) {
		this.swiperTypeText = swiperTypeText;
	}

	/**
	 * 
	 * @return
	 *     The textColor
	 */
	public String getTextColor() {
		return textColor;
	}

	/**
	 * 
	 * @param textColor
	 *     The text_color
	 */
	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	/**
	 * 
	 * @return
	 *     The thumb
	 */
	public String getThumb() {
		return thumb;
	}

	/**
	 * 
	 * @param thumb
	 *     The thumb
	 */
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	/**
	 * 
	 * @return
	 *     The thumbShow
	 */
	public int getThumbShow() {
		return thumbShow;
	}

	/**
	 * 
	 * @param thumbShow
	 *     The thumb_show
	 */
	public void setThumbShow(int thumbShow) {
		this.thumbShow = thumbShow;
	}

	/**
	 * 
	 * @return
	 *     The title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @param title
	 *     The title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 
	 * @return
	 *     The titleAlign
	 */
	public String getTitleAlign() {
		return titleAlign;
	}

	/**
	 * 
	 * @param titleAlign
	 *     The title_align
	 */
	public void setTitleAlign(String titleAlign) {
		this.titleAlign = titleAlign;
	}

	/**
	 * 
	 * @return
	 *     The titleShow
	 */
	public int getTitleShow() {
		return titleShow;
	}

	/**
	 * 
	 * @param titleShow
	 *     The title_show
	 */
	public void setTitleShow(int titleShow) {
		this.titleShow = titleShow;
	}

	/**
	 * 
	 * @return
	 *     The type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 *     The type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * This is null when the parameter key is absent, so check it before calling toParamMap().
	 */
	public MovieParameterData getParameter() {
		return parameter;
	}

	public void setParameter(MovieParameterData parameter) {
		this.parameter = parameter;
	}
}
