/*
 * Gives presenters lazily created network services and one RetrofitManager through which calls are
 * issued. Each service getter builds its client on first use and returns the cached one after
 * that, and onDestroy cancels the calls made through call.
 */
package cn.zenmelia.app.dilkan.base;

import cn.zenmelia.app.dilkan.net.RetrofitManager;
import cn.zenmelia.app.dilkan.net.ServiceGenerator;
import cn.zenmelia.app.dilkan.net.service.NurService;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class BasePresenter implements IPresenter {

    public final String TAG = this.getClass().getName();

    private NurService apiService;
    private NurService nurElanService;
    private NurService downloadService;

    private RetrofitManager retrofitManager = new RetrofitManager();

    public NurService getApiService() {
        if (apiService == null) {
            apiService = ServiceGenerator.createService(NurService.class);
        }
        return apiService;
    }

    /**
     * Only the first baseUrl counts: later calls with another URL return the service built for the
     * first one.
     */
    public NurService getDownloadService(String baseUrl) {
        if (downloadService == null) {
            downloadService = ServiceGenerator.createDownloadService(baseUrl);
        }
        return downloadService;
    }

    public NurService getNurElanService() {
        if (nurElanService == null) {
            nurElanService = ServiceGenerator.createElanService(NurService.class);
        }
        return nurElanService;
    }

    public <T> void call(Call<T> call, Callback<T> callback) {
        if (retrofitManager == null) {
            retrofitManager = new RetrofitManager();
        }
        retrofitManager.call(call, callback);
    }

    @Override
    public void onDestroy() {
        // BaseFragment calls this from onDestroyView, so requests still running when the view goes
        // are cancelled.
        retrofitManager.cancelAll();
    }
}
