package cn.zenmelia.app.dilkan.net.pojo.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Playback details for one video. Nullable Long fields and primitive fields behave differently
 * when a key is missing.
 */
public class MoviePlayData {

	/**
	 * This unboxes preview, so it throws NullPointerException when preview is null, for instance
	 * when the key is absent. Only a preview of exactly 0 counts as paid.
	 */
	public boolean isPayed() {
		return getPreview() == 0;
	}

	@Expose
	private String id;

	@Expose
	private String mid;

	@SerializedName("msg_text")
	private String msgText;

	@SerializedName("pay_button_text")
	private String payButtonText;

	/**
	 * Long rather than long, so it stays null when absent instead of defaulting to 0.
	 */
	@Expose
	private Long preview;

	@SerializedName("quality_list")
	private List<MovieQualityData> qualityList;

	@SerializedName("share_button_text")
	private String shareButtonText;

	/**
	 * This is also nullable, so unbox it only after a null check.
	 */
	@SerializedName("share_time")
	private Long shareTime;

	@SerializedName("source_name")
	private String sourceName;

	@SerializedName("video_url")
	private String videoUrl;

	@SerializedName("vip_button_text")
	private String vipButtonText;

	/**
	 * This is a primitive, so a missing vip_status reads as 0.
	 */
	@SerializedName("vip_status")
	private int vipStatus;

	/**
	 * Prices are held as float with limited precision, so 0.1, for instance, is not stored
	 * exactly.
	 */
	@Expose
	private float price;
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
	 *     The mid
	 */
	public String getMid() {
		return mid;
	}

	/**
	 * 
	 * @param mid
	 *     The mid
	 */
	public void setMid(String mid) {
		this.mid = mid;
	}

	/**
	 * 
	 * @return
	 *     The msgText
	 */
	public String getMsgText() {
		return msgText;
	}

	/**
	 * 
	 * @param msgText
	 *     The msg_text
	 */
	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	/**
	 * 
	 * @return
	 *     The payButtonText
	 */
	public String getPayButtonText() {
		return payButtonText;
	}

	/**
	 * 
	 * @param payButtonText
	 *     The pay_button_text
	 */
	public void setPayButtonText(String payButtonText) {
		this.payButtonText = payButtonText;
	}

	/**
	 * 
	 * @return
	 *     The preview
	 */
	public Long getPreview() {
		return preview;
	}

	/**
	 * 
	 * @param preview
	 *     The preview
	 */
	public void setPreview(Long preview) {
		this.preview = preview;
	}

	/**
	 * 
	 * @return
	 *     The qualityList
	 */
	public List<MovieQualityData> getQualityList() {
		return qualityList;
	}

	/**
	 * 
	 * @param qualityList
	 *     The quality_list
	 */
	public void setQualityList(List<MovieQualityData> qualityList) {
		this.qualityList = qualityList;
	}

	/**
	 * 
	 * @return
	 *     The shareButtonText
	 */
	public String getShareButtonText() {
		return shareButtonText;
	}

	/**
	 * 
	 * @param shareButtonText
	 *     The share_button_text
	 */
	public void setShareButtonText(String shareButtonText) {
		this.shareButtonText = shareButtonText;
	}

	/**
	 * 
	 * @return
	 *     The shareTime
	 */
	public Long getShareTime() {
		return shareTime;
	}

	/**
	 * 
	 * @param shareTime
	 *     The share_time
	 */
	public void setShareTime(Long shareTime) {
		this.shareTime = shareTime;
	}

	/**
	 * 
	 * @return
	 *     The sourceName
	 */
	public String getSourceName() {
		return sourceName;
	}

	/**
	 * 
	 * @param sourceName
	 *     The source_name
	 */
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	/**
	 * 
	 * @return
	 *     The videoUrl
	 */
	public String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * 
	 * @param videoUrl
	 *     The video_url
	 */
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	/**
	 * 
	 * @return
	 *     The vipButtonText
	 */
	public String getVipButtonText() {
		return vipButtonText;
	}

	/**
	 * 
	 * @param vipButtonText
	 *     The vip_button_text
	 */
	public void setVipButtonText(String vipButtonText) {
		this.vipButtonText = vipButtonText;
	}

	/**
	 * 
	 * @return
	 *     The vipStatus
	 */
	public int getVipStatus() {
		return vipStatus;
	}

	/**
	 * 
	 * @param vipStatus
	 *     The vip_status
	 */
	public void setVipStatus(int vipStatus) {
		this.vipStatus = vipStatus;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

}
