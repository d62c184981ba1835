/*
 * Retrofit callback base that turns a raw response or failure into onSucceeds or onError for a
 * subclass. HTTP error statuses carry their code into a ResponseThrowable, transport failures use
 * code 1000, and errors on cancelled calls are not reported.
 */
package cn.zenmelia.app.dilkan.net.callback;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseAdsCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.e("REQUEST::", call.request().toString());
        if (response.isSuccessful()) {
            // body() can be null, e.g. for a 204 response, so onSucceeds must accept null.
            onSucceeds(response.body());
        } else if (!call.isCanceled()) {
            onError(new ExceptionHandle.ResponseThrowable(new Throwable(response.message()), response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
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
    protected abstract void onSucceeds(T response);

    /**
     * 失败响应
     *
     * @param throwable 异常对象
     */
    protected abstract void onError(ExceptionHandle.ResponseThrowable throwable);

}
