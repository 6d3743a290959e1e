/*
 * Builds one OkHttp client and one Retrofit instance in init(), and creates the two API proxies
 * from them. The proxies are kept in static fields and returned by the getters, so the getters
 * return null until init() has run. Every request goes through a header interceptor, which reads
 * the token and channel values from the application singleton at send time rather than at init
 * time. The base URL is chosen once, inside init().
 */
package com.raldanor.mvp.api;

import android.text.TextUtils;

import com.raldanor.mvp.database.UserProvider;
import com.yx19196.yllive.AndroidApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 整个网络通信服务的启动控制，必须先调用初始化函数才能正常使用网络通信接口
 * <p>服务器地址取 ApiSwitch.PLATFORM；设置了 Java 系统属性 yllive.server (如 http://127.0.0.1:8080/) 时用它。</p>
 */
public class RetrofitService {

    /**
     * 服务器地址设置 (系统属性名)
     */
    public static final String SERVER_PROPERTY = "yllive.server";

    /**
     * Both timeouts are in seconds: init() passes them with TimeUnit.SECONDS.
     */
    private static final long CONNECT_TIMEOUT = 10;
    private static final long READ_TIMEOUT = 20;

    /**
     * Null until init() runs. Calling init() again replaces both proxies with ones built on a new
     * client.
     */
    private static IUserApi sUserApi;
    private static IUserApiZG sUserApiZG;

    private RetrofitService() {
        throw new AssertionError();
    }

    /**
     * 初始化网络通信服务
     */
    public static void init() {
        // The interceptor added here rewrites each outgoing request. It is an application
        // interceptor, so it runs once per call, even when retryOnConnectionFailure retries the
        // connection.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(sHeaderInterceptor)
                .build();

        // The Gson converter maps JSON bodies onto response types such as BaseEntity, and the
        // RxJava adapter lets interface methods return Observables. getBaseUrl() is read only
        // here, so a changed system property only takes effect after another init().
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(getBaseUrl())
                .build();
        sUserApi = retrofit.create(IUserApi.class);
        sUserApiZG = retrofit.create(IUserApiZG.class);
    }

    /**
     * 服务器地址
     */
    public static String getBaseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            return server.endsWith("/") ? server : server + "/";
        }
        return ApiSwitch.PLATFORM.getUserUrl();
    }

    public static IUserApi getmUserApi() {
        return sUserApi;
    }

    public static IUserApiZG getmUserApizg() {
        return sUserApiZG;
    }

    /**
     * 请求头：登录用户的 Token 和渠道信息 (introduction 渠道号、sourceid 来源、other 渠道和来源)
     */
    private static final Interceptor sHeaderInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // newBuilder() copies the request, so headers are set on the copy. header() replaces
            // any existing value under the same name instead of adding a second one.
            Request.Builder builder = chain.request().newBuilder();
            AndroidApplication application = AndroidApplication.getInstances();
            // If the application instance is null, the request is sent with none of the four
            // headers. If only the user provider is null, the Token header is skipped but the
            // channel headers are still set.
            if (application != null) {
                UserProvider userProvider = application.getmUserProvider();
                if (userProvider != null) {
                    builder.header("Token", userProvider.getUserToken());
                }
                builder.header("introduction", application.getIntroduction());
                builder.header("sourceid", application.getSourceid());
                builder.header("other", application.getOther());
            }
            return chain.proceed(builder.build());
        }
    };
}
