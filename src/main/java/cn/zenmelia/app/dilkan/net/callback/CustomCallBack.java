/*
 * Generic Retrofit callback base for raw bodies that logs each request and its body, then hands
 * the body to onSucceeds for any 2xx response or a ResponseThrowable to onError. Errors on
 * cancelled calls are suppressed; HTTP errors keep their status code while transport or parsing
 * failures get code 1000.
 */
package cn.zenmelia.app.dilkan.net.callback;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CustomCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.e("REQUEST::", call.request().toString());
        // isSuccessful covers codes 200 to 299 only, so redirects that OkHttp did not follow land
        // in onError.
        if (response.isSuccessful()) {
            Log.e("REQUEST::", String.valueOf(response.body()));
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
