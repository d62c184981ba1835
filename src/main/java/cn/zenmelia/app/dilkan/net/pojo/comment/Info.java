package cn.zenmelia.app.dilkan.net.pojo.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Info {
	
	@Expose
	private String face;
	/**
	 * This is an int, so a missing or null is_vip leaves 0.
	 */
	@SerializedName("is_vip")
	private int isVip;
	@SerializedName("level_name")
	private String levelName;
	@SerializedName("level_thumb")
	private String levelThumb;
	@Expose
	private String name;
	@Expose
	private String sex;
	@SerializedName("sex_txt")
	private String sexTxt;
	@Expose
	private String userid;

	/**
	 * 
	 * @return
	 *     The face
	 */
	public String getFace() {
		return face;
	}

	/**
	 * 
	 * @param face
	 *     The face
	 */
	public void setFace(String face) {
		this.face = face;
	}

	/**
	 * 
	 * @return
	 *     The isVip
	 */
	public int getIsVip() {
		return isVip;
	}

	/**
	 * 
	 * @param isVip
	 *     The is_vip
	 */
	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}

	/**
	 * 
	 * @return
	 *     The levelName
	 */
	public String getLevelName() {
		return levelName;
	}

	/**
	 * 
	 * @param levelName
	 *     The level_name
	 */
	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	/**
	 * 
	 * @return
	 *     The levelThumb
	 */
	public String getLevelThumb() {
		return levelThumb;
	}

	/**
	 * 
	 * @param levelThumb
	 *     The level_thumb
	 */
	public void setLevelThumb(String levelThumb) {
		this.levelThumb = levelThumb;
	}

	/**
	 * 
	 * @return
	 *     The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 *     The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 
	 * @return
	 *     The sex
	 */
	public String getSex() {
		return sex;
	}

	/**
	 * 
	 * @param sex
	 *     The sex
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * 
	 * @return
	 *     The sexTxt
	 */
	public String getSexTxt() {
		return sexTxt;
	}

	/**
	 * 
	 * @param sexTxt
	 *     The sex_txt
	 */
	public void setSexTxt(String sexTxt) {
		this.sexTxt = sexTxt;
	}

	/**
	 * 
	 * @return
	 *     The userid
	 */
	public String getUserid() {
		return userid;
	}

	/**
	 * 
	 * @param userid
	 *     The userid
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}

}
