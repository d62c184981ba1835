/*
 * Fills upload-related fields from the JSON keys named in their annotations, with two fields also
 * accepting an alternate key, so responses using either name fill the same field. Absent keys
 * leave 0 in the ints and null in the strings, and the accessors store and return values with no
 * checks.
 */
package cn.zenmelia.app.dilkan.net.pojo.other;

import cn.zenmelia.app.dilkan.net.pojo.BaseData;

import com.google.gson.annotations.SerializedName;

public class HttpPostData extends BaseData {

    @SerializedName(value = "index")
    private int fileIndex;//当前上传第几张图片

    /**
     * Gson fills this from "md5_id" or from "min_url"; if a response holds both, whichever is read
     * last wins. Serializing always writes "md5_id".
     */
    @SerializedName(value = "md5_id", alternate = "min_url")
    private String fileMd5Id;//缩略图的名称

    /**
     * Same two-key rule as fileMd5Id: "md5" or "full_url" fills it, and output uses "md5".
     */
    @SerializedName(value = "md5", alternate = "full_url")
    private String fileMd5;//原图名称

    /**
     * Stays 0 when the key is absent, so 0 here cannot be told apart from an explicit 0 sent by
     * the server.
     */
    @SerializedName(value = "upload_max_size")
    private int uploadMaxSize;//上传图片最大尺寸

    @SerializedName(value = "upload_web_url")
    private String uploadWebUrl;//上传图片地址

    @SerializedName(value = "protocol_video_warning")
    private String protocolVideoWarning;

    @SerializedName(value = "protocol_video_url")
    private String protocolVideoUrl;//保存协议视频链接

    public int getFileIndex() {
        return fileIndex;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public String getFileMd5Id() {
        return fileMd5Id;
    }

    public void setFileMd5Id(String fileMd5Id) {
        this.fileMd5Id = fileMd5Id;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public int getUploadMaxSize() {
        return uploadMaxSize;
    }

    public void setUploadMaxSize(int uploadMaxSize) {
        this.uploadMaxSize = uploadMaxSize;
    }

    public String getUploadWebUrl() {
        return uploadWebUrl;
    }

    public void setUploadWebUrl(String uploadWebUrl) {
        this.uploadWebUrl = uploadWebUrl;
    }

    public String getProtocolVideoWarning() {
        return protocolVideoWarning;
    }

    public void setProtocolVideoWarning(String protocolVideoWarning) {
        this.protocolVideoWarning = protocolVideoWarning;
    }

    public String getProtocolVideoUrl() {
        return protocolVideoUrl;
    }

    public void setProtocolVideoUrl(String protocolVideoUrl) {
        this.protocolVideoUrl = protocolVideoUrl;
    }
}
