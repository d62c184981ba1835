/*
 * Sends image uploads and an evaluation post, and reports each stage to the view given at
 * construction. Every request runs in the same order: show progress, build the body and send it
 * through the inherited call helper, then hide progress. It then either hands on the parsed reply
 * or reports an error, using the reply's code and title or the exception's code and message. Both
 * image uploads wrap their body so that bytes written reach the view as a percentage. The string
 * tag and index sent with each view call tell the view which item a callback belongs to.
 */
package cn.zenmelia.app.dilkan.ui.user.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.listener.ProgressRequestListener;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.callback.ProgressRequestBody;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.other.HttpPostData;
import cn.zenmelia.app.dilkan.ui.user.view.IPostFileView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件模型层
 */

public class PostFilePresenter extends BasePresenter {
    /**
     * Receives every progress, result and error callback; it is set once in the constructor and
     * never replaced.
     */
    private IPostFileView postFileView;

    public PostFilePresenter(IPostFileView postFileView) {
        this.postFileView = postFileView;
    }

    //图片上传，超过2MB时先压缩
    public void postImage(String filePath,int index){
        // The index names the image slot; it is echoed on every view call for this upload and is
        // also sent to the server with the upload.
        postFileView.showProgress("IMAGE",index);
        final File file = new File(filePath);
        // The default body streams the file unchanged; it is replaced below only when the file is
        // over the size limit.
        RequestBody requestFile=RequestBody.create(file,MediaType.parse("application/form-data"));
        // 2*1024*1024 is 2,097,152 bytes, so a 3 MB photo takes the compression branch and a 1.5
        // MB one is sent as it is.
        if(FileUtils.getLength(file)>2*1024*1024){
            // Decodes the full image, then subsamples it to fit within 1024 by 1920; false leaves
            // the decoded bitmap unrecycled.
            Bitmap bitmap= ImageUtils.compressBySampleSize(BitmapFactory.decodeFile(filePath),1024,1920,false);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Re-encodes at JPEG quality 100, so the size drop comes mainly from the lower
            // resolution.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageBytes = baos.toByteArray();
            requestFile=RequestBody.create(imageBytes,MediaType.parse("application/octet-stream"));
        }
        // Wrapping happens after the body has been chosen, so progress is measured against the
        // body that is actually sent.
        requestFile=new ProgressRequestBody(requestFile, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long fileContentLength, boolean isDone) {
                // The percentage uses integer arithmetic on longs: 524,288 of 2,097,152 bytes
                // written gives 25.
                postFileView.setProgress("IMAGE",index,(int)(bytesWritten*100/fileContentLength));
            }
        });
        // The part keeps the original file name even when compressed JPEG bytes are sent instead
        // of the file.
        MultipartBody.Part body=MultipartBody.Part.createFormData("data_image",file.getName(),requestFile);
        call(getApiService().uploadImage(body,index), new CustomCallBack<HttpPostData>() {
            @Override
            protected void onSucceeds(HttpPostData data) {
                // Progress is hidden first on both outcomes, so the view is cleared before it gets
                // content or an error.
                postFileView.hideProgress(index);
                if(data.isSuccess()){
                    postFileView.postContent("IMAGE",index,data);
                }else{
                    postFileView.showError("IMAGE",index,data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                postFileView.hideProgress(index);
                postFileView.showError("IMAGE",index,ex.code,ex.getMessage());
            }
        });
    }

    /**
     * Sends the four strings as given and reports under the CONTENT tag with index 0; success goes
     * to showContent rather than postContent.
     */
    public void postEvalContent(String content, String type, String thumb, String version){
        postFileView.showProgress("CONTENT",0);
        call(getApiService().postEvaluation(content,type,thumb,version), new CustomCallBack<HttpData<Object>>() {
            @Override
            protected void onSucceeds(HttpData<Object> data) {
                postFileView.hideProgress(-1);
                if(data.isSuccess()){
                    postFileView.showContent("CONTENT",data);
                }else{
                    postFileView.showError("CONTENT",0,data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                postFileView.hideProgress(-1);
                postFileView.showError("CONTENT",0,ex.code,ex.getMessage());
            }
        });
    }

    //视频图片上传
    public void postVideoImage(Bitmap bitmap){
        // The input is an in-memory bitmap, so unlike postImage it is always subsampled and
        // re-encoded, whatever its size.
        postFileView.showProgress("IMAGE",0);
        Bitmap sampledBitmap= ImageUtils.compressBySampleSize(bitmap,1024,1920,false);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        sampledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        RequestBody requestFile = RequestBody.create(imageBytes,MediaType.parse("application/octet-stream"));
        requestFile=new ProgressRequestBody(requestFile, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long fileContentLength, boolean isDone) {
                Log.d(TAG,"PROFRESS___"+bytesWritten+"___TOTAL_"+fileContentLength);
                postFileView.setProgress("IMAGE",0,(int)(bytesWritten*100/fileContentLength));
            }
        });
        // The field name and fixed file name differ from postImage, and the index is always 0.
        MultipartBody.Part body=MultipartBody.Part.createFormData("upfile","file.jpg",requestFile);
        call(getApiService().uploadVideoImage(body,0), new CustomCallBack<HttpPostData>() {
            @Override
            protected void onSucceeds(HttpPostData data) {
                postFileView.hideProgress(0);
                if(data.isSuccess()){
                    postFileView.postContent("IMAGE",0,data);
                }else{
                    postFileView.showError("IMAGE",0,data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                postFileView.hideProgress(0);
                postFileView.showError("IMAGE",0,ex.code,ex.getMessage());
            }
        });
    }
}
