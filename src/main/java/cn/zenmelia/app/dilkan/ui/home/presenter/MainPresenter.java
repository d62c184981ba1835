/*
 * Runs start-up work for the main screen: an update check, fetching the privacy registration text,
 * and fetching the ad configuration. The ads response is read as raw JSON, and its "welcome",
 * "user_center_header" and "dialog_ad" fields are each written to both shared preferences and the
 * disk cache. Welcome entries are also preloaded: images go through Glide's disk cache, and videos
 * are fetched by a separate download request. Video bodies are written on a new thread to the
 * internal app cache directory, named after the last path segment of their URL. The view receives
 * only progress calls and the update result; the other outcomes are stored or logged.
 */
package cn.zenmelia.app.dilkan.ui.home.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import cn.zenmelia.app.dilkan.base.BasePresenter;
import cn.zenmelia.app.dilkan.net.callback.BaseCallBack;
import cn.zenmelia.app.dilkan.net.callback.CustomCallBack;
import cn.zenmelia.app.dilkan.net.callback.ExceptionHandle;
import cn.zenmelia.app.dilkan.net.pojo.HttpData;
import cn.zenmelia.app.dilkan.net.pojo.ads.AdsItemData;
import cn.zenmelia.app.dilkan.net.pojo.other.UpdateItemData;
import cn.zenmelia.app.dilkan.ui.home.view.IMainView;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.PathUtils;
import cn.zenmelia.app.dilkan.utils.PreferencesUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenter extends BasePresenter {
    private final IMainView iMainView;

    public MainPresenter(IMainView iMainView) {
        this.iMainView = iMainView;
    }


    /***
     * Checks whether an app update is available.
     */
    public void getAppCheckVer(String state) {
        // No showProgress is issued for this request, but both callbacks call hideProgress with
        // the "UPDATE" tag.
        call(
                getApiService().getAppCheckVer(state),
                new CustomCallBack<HttpData<UpdateItemData>>() {
                    @Override
                    protected void onSucceeds(HttpData<UpdateItemData> data) {
                        iMainView.hideProgress("UPDATE");
                        if (data.isSuccess()) {
                            iMainView.showUpdate("UPDATE", data.getData());
                        } else {
                            // A rejected update check is only logged, and the view gets no error.
                            Log.d(TAG, data.getTitle());
                        }
                    }

                    @Override
                    protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                        iMainView.hideProgress("UPDATE");
                        Log.d(TAG, throwable.code + "::" + throwable.getMessage());
                    }
                });
    }

    /***
     * get privacy content
     */
    public void getPrivacyRegister(Context context) {
        iMainView.showProgress("PRIVACY");
        call(
                getApiService().getPrivacyRegister(),
                new BaseCallBack<String>() {
                    @Override
                    protected void onSucceeds(HttpData<String> data) {
                        iMainView.hideProgress("PRIVACY");
                        if (data.isSuccess()) {
                            // The text is stored under PRIVACY_REGISTER_KEY only on success, and
                            // nothing is removed on failure, so an earlier stored value stays in
                            // place.
                            PreferencesUtils.putString(
                                    context, "PRIVACY_REGISTER_KEY", data.getData()
                            );
                        }
                    }

                    @Override
                    protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                        iMainView.hideProgress("PRIVACY");
                    }
                }
        );
    }


    /***
     * get all ads
     */
    public void getAllAds2(Context context, Map<String, String> parameters) {
        iMainView.showProgress("ADS");
        // This request uses getNurElanService, not getApiService, and its body arrives as a raw
        // String that is read field by field with JsonUtils.
        call(
                getNurElanService().getAllAds2(parameters),
                new CustomCallBack<String>() {
                    @Override
                    protected void onSucceeds(String data) {
                        iMainView.hideProgress("ADS");

                        //视频广告单独下载到缓存目录，图片广告用 Glide 预加载
                        String welcomeData = JsonUtils.getString(data, "welcome");
                        // An empty or absent "welcome" field skips preloading only; the caching
                        // below still runs and stores whatever getString returned.
                        if (!TextUtils.isEmpty(welcomeData)) {
                            // The welcome JSON array is deserialised into AdsItemData items, and
                            // an empty list skips preloading.
                            List<AdsItemData> adsItemDatas = GsonUtils.fromJson(welcomeData, new TypeToken<List<AdsItemData>>() {
                            }.getType());
                            if (!CollectionUtils.isEmpty(adsItemDatas)) {
                                prepareWelcomeAds(context, adsItemDatas);
                            }
                        }

                        /***
                         * 以下缓存
                         */
                        PreferencesUtils.putString(context, "welcome", JsonUtils.getString(data, "welcome"));
                        // Each key is written both to preferences and to the CacheDiskUtils disk
                        // cache, under the same name.
                        CacheDiskUtils.getInstance().put("welcome", JsonUtils.getString(data, "welcome"));

                        PreferencesUtils.putString(context, "user_center_header", JsonUtils.getString(data, "user_center_header"));
                        CacheDiskUtils.getInstance().put("user_center_header", JsonUtils.getString(data, "user_center_header"));

                        PreferencesUtils.putString(context, "dialog_ad", JsonUtils.getString(data, "dialog_ad"));
                        CacheDiskUtils.getInstance().put("dialog_ad", JsonUtils.getString(data, "dialog_ad"));

                        Log.d(TAG, JsonUtils.getString(data, "dialog_ad"));

                    }

                    @Override
                    protected void onError(ExceptionHandle.ResponseThrowable throwable) {
                        iMainView.hideProgress("ADS");
                        Log.e(TAG, "[" + throwable.code + "], " + throwable.getMessage());
                    }
                });
    }

    /**
     * Items whose viewType is exactly "video" are downloaded. Every other type is treated as an
     * image and loaded into an empty SimpleTarget, which only fills Glide's cache under
     * DiskCacheStrategy.ALL. An exception from any item, such as one with a null viewType, ends
     * the loop silently, and the remaining items are not preloaded.
     */
    private void prepareWelcomeAds(Context context, List<AdsItemData> adsItemDatas) {
        try {
            for (AdsItemData adsItemData : adsItemDatas) {
                if (adsItemData.getViewType().equals("video")) {
                    downloadAdsVideo(context, adsItemData.getPlayUrl());
                } else {
                    Glide.with(context).load(adsItemData.getPic())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable placeholder, Transition<? super Drawable> transition) {
                                }
                            });
                }
            }
        } catch (Exception exception) {
            // preloading is best effort
        }
    }


    /***
     * 下载广告大文件视频内容
     * @param fileUrl 文件地址
     */
    public void downloadAdsVideo(Context context, String fileUrl) {
        // The request goes through the call helper with a plain Retrofit Callback. Only a
        // successful HTTP status starts the disk write, on a new thread; a failure or a
        // non-successful status does nothing.
        call(getApiService().downloadFileLoad(fileUrl), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    new Thread(new FileDownloadRun(fileUrl, response)).start();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Holds the URL and the response, so that the body is read and written inside run, on the
     * thread that runs it.
     */
    public class FileDownloadRun implements Runnable {
        private String fileUrl;
        Response<ResponseBody> mResponse;

        public FileDownloadRun(String fileUrl, Response<ResponseBody> response) {
            this.mResponse = response;
            this.fileUrl = fileUrl;
        }

        @Override
        public void run() {
            writeResponseBodyToDisk(fileUrl, this.mResponse.body());
        }
    }


    private boolean writeResponseBodyToDisk(String fileUrl, ResponseBody body) {
        try {
            String fileName = "";
            // The file name is the last "/"-separated segment: "a/b/intro.mp4" gives "intro.mp4".
            // Because split drops trailing empty strings, "a/b/" gives "b".
            String[] fileUrls = fileUrl.split("/");
            if (fileUrls.length > 0) {
                fileName += fileUrls[fileUrls.length - 1];
            }

            File file = new File(PathUtils.getInternalAppCachePath() + File.separator + fileName);
            Log.e(TAG, "writeResponseBodyToDisk() file=" + file.getPath());

            // An existing file of the same name is deleted first, so each download replaces the
            // earlier copy; the result of delete is not checked.
            if (file.exists()) {
                file.delete();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The body is copied in 4096-byte chunks until read returns -1.
                byte[] buffer = new byte[4096];
                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();

                // The method returns true once the output is flushed. An IOException during the
                // copy returns false, and the finally block closes whichever streams were opened.
                // An IOException thrown while closing is caught by the outer try, which also
                // returns false.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }


}
