/*
 * Retrofit callback base for calls whose body is wrapped in HttpData, routing each outcome to
 * onSucceeds or onError for a subclass. Unlike the raw-body variants, success is reported only
 * when the call was not cancelled, so a cancelled call produces no callback at all. HTTP error
 * statuses pass their code and message on; network or conversion failures use code 1000.
 */
package cn.zenmelia.app.dilkan.net.callback;

import android.util.Log;

import cn.zenmelia.app.dilkan.net.pojo.HttpData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallBack<T> implements Callback<HttpData<T>> {

    @Override
    public void onResponse(Call<HttpData<T>> call, Response<HttpData<T>> response) {
        Log.e("REQUEST::", call.request().toString());
        if (!call.isCanceled() && response.isSuccessful()) {
            Log.e("REQUEST::", String.valueOf(response.body()));
            onSucceeds(response.body());
        } else if (!call.isCanceled()) {
            // response.message() is the HTTP reason phrase, which can be empty, e.g. under HTTP/2.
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
     * 失败响应
     *
     * @param throwable 异常对象
     */
    protected abstract void onError(ExceptionHandle.ResponseThrowable throwable);

}
