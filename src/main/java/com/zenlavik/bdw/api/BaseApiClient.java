package com.zenlavik.bdw.api;

import android.os.Handler;
import android.os.Looper;

import com.zenlavik.bdw.BuildConfig;
import com.zenlavik.bdw.response.GsonConverterFactory;
import com.zenlavik.bdw.url.UrlUtils;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Common part of the API clients: a Retrofit {@link ApiService} on the one shared OkHttpClient,
 * with replies delivered on the main thread. Every client role uses BuildConfig.BACKEND_URL.
 */
public abstract class BaseApiClient {

    private static OkHttpClient okHttpClient;

    private final ApiService service;
    private volatile String lastRequestUrl;

    protected BaseApiClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        service = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .callFactory(new Call.Factory() {
                    @Override
                    public Call newCall(Request request) {
                        lastRequestUrl = request.url().toString();
                        return getOkHttpClient().newCall(request);
                    }
                })
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * The one OkHttpClient of the app (Retrofit clients and OkGo). Its interceptor sends every
     * "*.example" address to the backend address, see {@link UrlUtils#toLocal(String)}.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String url = request.url().toString();
                            String local = UrlUtils.toLocal(url);
                            if (!local.equals(url)) {
                                request = request.newBuilder().url(local).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return okHttpClient;
    }

    public String getBaseUrl() {
        return BuildConfig.BACKEND_URL;
    }

    public ApiService getService() {
        return service;
    }

    /**
     * The address of the last request made through this client, or null before the first.
     */
    public String getLastRequestUrl() {
        return lastRequestUrl;
    }
}
