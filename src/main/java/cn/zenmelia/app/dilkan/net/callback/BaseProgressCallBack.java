/*
 * Retrofit callback base for HttpData-wrapped bodies: successful responses go to onSucceeds even
 * for a cancelled call, HTTP errors and transport failures go to onError with the status code or
 * 1000, and failures on cancelled calls are dropped.
 */
package cn.zenmelia.app.dilkan.net.callback;

import android.util.Log;

import cn.zenmelia.app.dilkan.net.pojo.HttpData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseProgressCallBack<T> implements Callback<HttpData<T>> {

    @Override
    public void onResponse(Call<HttpData<T>> call, Response<HttpData<T>> response) {
        Log.e("REQUEST::", call.request().toString());
        if (response.isSuccessful()) {
            onSucceeds(response.body());
        } else if (!call.isCanceled()) {
            onError(new ExceptionHandle.ResponseThrowable(new Throwable(response.message()), response.code()));
        }
    }

    @Override
    public void onFailure(Call<HttpData<T>> call, Throwable throwable) {
        if (!call.isCanceled()) {
            Log.e("OnError::", call.request().toString() + throwable.toString());
            onError(new ExceptionHandle.ResponseThrowable(throwable, 1000));
        }
    }

    /**
     * 成功响应
     *
     * @param response 成功响应
     */
    protected abstract void onSucceeds(HttpData<T> response);

    /**
     * Optional no-op hook taking current and total counts; this class itself never calls it.
     */
    protected void onLoading(long current, long total){}

    /**
     * 失败响应
     *
     * @param throwable 异常对象
     */
    protected abstract void onError(ExceptionHandle.ResponseThrowable throwable);

}
