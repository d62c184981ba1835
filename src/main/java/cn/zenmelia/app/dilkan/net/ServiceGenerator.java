/*
 * Builds Retrofit service proxies; each call creates a fresh OkHttp client and Retrofit instance
 * with the project's Gson converter. createService targets BASE_URL and stamps every request with
 * authorization, language and verification headers read from the application object at send time.
 * createElanService targets ELAN_URL with no extra headers, and createDownloadService takes any
 * base URL, adds the cookie interceptors and always returns a NurService. Nothing is cached, so
 * every call yields a separate client.
 */
package cn.zenmelia.app.dilkan.net;

import cn.zenmelia.app.dilkan.app.MyApplication;
import cn.zenmelia.app.dilkan.net.interceptor.MvpGsonConverterFactory;
import cn.zenmelia.app.dilkan.net.interceptor.ReadCookiesInterceptor;
import cn.zenmelia.app.dilkan.net.interceptor.SaveCookiesInterceptor;
import cn.zenmelia.app.dilkan.net.service.NurService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;

public class ServiceGenerator {
    // The system property "dilkan.server" points both hosts at another server (e.g. the stand-in in stubs/server).
    public static final String BASE_URL = System.getProperty("dilkan.server", "https://api.app-backend.example/");
    public static final String UQUR_URL = "https://api.content-backend.example/";
    /**
     * Read once at class initialisation, like BASE_URL, so setting the property later changes
     * neither base.
     */
    public static final String ELAN_URL = System.getProperty("dilkan.server", "http://ads.app-backend.example/");

    public static <S> S createService(Class<S> serviceClass) {
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    requestBuilder.headers(chain.request().headers());
                    // Values are fetched on every request, so a later token change reaches
                    // existing service objects; addHeader appends, so a same-named header declared
                    // on a service method is sent alongside rather than replaced. OkHttp rejects
                    // null header values, so these getters must not return null.
                    requestBuilder.addHeader("authorization", MyApplication.newInstance().getToken());
                    requestBuilder.addHeader("x-language", MyApplication.newInstance().getLanguage());
                    requestBuilder.addHeader("x-verification", MyApplication.newInstance().getVerification());
                    return chain.proceed(requestBuilder.build());
                })
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(200, TimeUnit.SECONDS)
                .build();

        // Retrofit's baseUrl throws IllegalArgumentException unless the URL path ends in '/', so a
        // value given through the property needs the trailing slash.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(MvpGsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        // create only builds a proxy; nothing is sent until a returned Call is executed or
        // enqueued.
        return retrofit.create(serviceClass);
    }

    public static <S> S createElanService(Class<S> serviceClass) {
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder requestBuilder = chain.request().newBuilder();
                    // Rebuilds the request unchanged; unlike createService, no authorization or
                    // language headers are added.
                    requestBuilder.headers(chain.request().headers());
                    return chain.proceed(requestBuilder.build());
                })
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(200, TimeUnit.SECONDS)
                .build();

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(ELAN_URL)
                .client(okHttpClient)
                .addConverterFactory(MvpGsonConverterFactory.create());
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }

    public static NurService createDownloadService(String baseUrl) {
        // Interceptors run in the order added: the pass-through one, then the cookie reader, then
        // the cookie saver. No timeouts are set here, so OkHttp's 10 second defaults apply.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder requestBuilder = request.newBuilder();
                    Request newRequest = requestBuilder.build();
                    return chain.proceed(newRequest);
                })
                .addInterceptor(new ReadCookiesInterceptor())
                .addInterceptor(new SaveCookiesInterceptor())
                .build();
        // baseUrl comes from the caller and is subject to the same trailing-slash rule.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(MvpGsonConverterFactory.create())
                .build();
        return retrofit.create(NurService.class);
    }
}
