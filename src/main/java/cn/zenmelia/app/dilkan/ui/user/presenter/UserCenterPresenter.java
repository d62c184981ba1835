/*
 * Loads and edits the current user's profile through the inherited call helper and reports to the
 * view given at construction. Each method shows progress under its own string tag and sends one
 * request. In both the success and the error callback it hides progress under that same tag, then
 * delivers the result or calls showError with the reply's code and title or the exception's code
 * and message. The tag is the only thing that tells the view which request a callback belongs to,
 * so the methods use distinct ones: USER_INFO, LIST, NAME, SEX, EMAIL and IMAGE.
 */
package cn.zenmelia.app.dilkan.ui.user.presenter;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.listener.ProgressRequestListener;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.callback.ProgressRequestBody;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.HttpOtherData;
import cn.zenmelia.app.dilkan.net.pojo.movie.MovieItemData;
import cn.zenmelia.app.dilkan.net.pojo.other.HttpPostData;
import cn.zenmelia.app.dilkan.net.pojo.user.UserLoginData;
import cn.zenmelia.app.dilkan.ui.user.view.IUserCenterView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户中心模型层
 */

public class UserCenterPresenter extends BasePresenter {
    /**
     * Receives every callback; the tag passed with each call names the request it came from.
     */
    private IUserCenterView mView;
    public UserCenterPresenter(IUserCenterView mView) {
        this.mView = mView;
    }

    /**
     * Only the account part of the reply reaches the view; nothing else from the login data is
     * passed on here.
     */
    public void getUserInfo(){
        mView.showProgress("USER_INFO");
        call(getApiService().getUserInfo(), new CustomCallBack<UserLoginData>() {
            @Override
            protected void onSucceeds(UserLoginData data) {
                mView.hideProgress("USER_INFO");
                if(data.isSuccess()){
                   mView.setContent("USER_INFO",data.getAccount());
                }else{
                   mView.showError("USER_INFO",data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                mView.hideProgress("USER_INFO");
                mView.showError("USER_INFO",ex.code,ex.getMessage());
            }
        });
    }


    /**
     * Action and page are forwarded unchanged; the list goes to the view as returned, without merging
     * with earlier pages.
     */
    public void getHistoryData(String action, int page){
        mView.showProgress("LIST");
        call(getApiService().getMovieHistory(action,page), new CustomCallBack<HttpData<List<MovieItemData>>>() {
            @Override
            protected void onSucceeds(HttpData<List<MovieItemData>> data) {
                // Hiding always comes before the outcome call, so the view can treat showHistory
                // or showError as the end of the LIST request.
                mView.hideProgress("LIST");
                if(data.isSuccess()){
                    mView.showHistory("LIST",data.getData());
                }else{
                    mView.showError("LIST",data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                mView.hideProgress("LIST");
                mView.showError("LIST",ex.code,ex.getMessage());
            }
        });
    }

    /**
     * The three edit methods differ only in endpoint and tag; on success the view gets the
     * server's title text as the message, not the new value.
     */
    public void postChangeName(String name){
        mView.showProgress("NAME");
        call(getApiService().postUserEditName(name), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress("NAME");
                if(data.isSuccess()){
                    mView.setSuccess("NAME",data.getTitle());
                }else{
                    mView.showError("NAME",data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                mView.hideProgress("NAME");
                mView.showError("NAME",ex.code,ex.getMessage());
            }
        });
    }

    /**
     * The sex value is passed through as a string, with no checking here.
     */
    public void postChangeSex(String sex){
        mView.showProgress("SEX");
        call(getApiService().postUserEditSex(sex), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress("SEX");
                if(data.isSuccess()){
                    mView.setSuccess("SEX",data.getTitle());
                }else{
                    mView.showError("SEX",data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                mView.hideProgress("SEX");
                mView.showError("SEX",ex.code,ex.getMessage());
            }
        });
    }

    /**
     * The email is forwarded without a format check; any rejection comes back through showError
     * with the server's code and title.
     */
    public void postChangeEmail(String email){
        mView.showProgress("EMAIL");
        call(getApiService().postUserEditEmail(email), new CustomCallBack<HttpOtherData>() {
            @Override
            protected void onSucceeds(HttpOtherData data) {
                mView.hideProgress("EMAIL");
                if(data.isSuccess()){
                    mView.setSuccess("EMAIL",data.getTitle());
                }else{
                    mView.showError("EMAIL",data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                mView.hideProgress("EMAIL");
                mView.showError("EMAIL",ex.code,ex.getMessage());
            }
        });
    }

    /**
     * Uploads the file as read, with no size check or compression, unlike the image paths in
     * PostFilePresenter.
     */
    public void postAvatarImage(String filePath){
        mView.showProgress("IMAGE");
        File file = new File(filePath);
        RequestBody requestFile=RequestBody.create(file,MediaType.parse("application/octet-stream"));
        // The progress callback is empty, so the view sees only the IMAGE show and hide calls and
        // no percentage.
        requestFile=new ProgressRequestBody(requestFile, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long fileContentLength, boolean isDone) {
            }
        });
        // The multipart field is avatar, and the part uses the file's own name.
        MultipartBody.Part body=MultipartBody.Part.createFormData("avatar",file.getName(),requestFile);
        call(getApiService().uploadAvatarImage(body), new CustomCallBack<HttpPostData>() {
            @Override
            protected void onSucceeds(HttpPostData data) {
                mView.hideProgress("IMAGE");
                if(data.isSuccess()){
                    // Success reports only the reply's title.
                    mView.setSuccess("IMAGE",data.getTitle());
                }else{
                    mView.showError("IMAGE",data.getCode(),data.getTitle());
                }
            }

            @Override
            protected void onError(ExceptionHandle.ResponseThrowable ex) {
                mView.hideProgress("IMAGE");
                mView.showError("IMAGE",ex.code,ex.getMessage());
            }
        });
    }
}
