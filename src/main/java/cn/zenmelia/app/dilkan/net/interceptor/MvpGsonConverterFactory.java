/*
 * Plugs Gson into Retrofit so that request objects are written as JSON bodies and response bodies
 * are read back into Java types. Both factory methods build the factory around one Gson instance,
 * and every converter it hands out shares that instance. For each declared type, the factory asks
 * Gson for a TypeAdapter and wraps it in a request or response converter. The response converter
 * also gets the raw type, so it can return plain text when the endpoint is declared as String.
 */
package cn.zenmelia.app.dilkan.net.interceptor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MvpGsonConverterFactory extends Converter.Factory{
	
    /**
     *
     * Create an instance using a default {@link Gson} instance for conversion.
     *
     */
    public static MvpGsonConverterFactory create() {
        // A fresh Gson with default settings, so no custom type adapters or naming policies apply.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     * gson不能为空
     */
    public static MvpGsonConverterFactory create(Gson gson) {
        // Fails right away, not later on the first conversion.
        Objects.requireNonNull(gson, "gson == null");
        return new MvpGsonConverterFactory(gson);
    }

    /**
     * Shared by every converter this factory creates.
     */
    private final Gson gson;

    private MvpGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }
    
    /**
     * 根据Java类型使用json转换器处理
     * */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The adapter is resolved once per endpoint type, then reused on every call.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Passing the type lets the converter skip JSON parsing when the target is String.
        return new MvpGsonResponseBodyConverter<>(gson, adapter, type);
    }

    /**
     * 当将请求对象转化成RequestBody时，使用这个转化器
     * */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,

                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies always go through the Gson adapter; there is no plain-text shortcut here.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MvpGsonRequestBodyConverter<>(gson, adapter);
    }
}
