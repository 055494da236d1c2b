package com.pelvatix.library_core.platform;

import com.pelvatix.library_core.logger.ZtLog;
import com.pelvatix.library_core.utils.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The network module: one Retrofit {@link RequestService} on the platform host. Every request
 * carries the app's identity (app code, version, OS type, device id, app name) and, once signed
 * in, the user token. A call that names its own host (device, alarm and cloud hosts) in the
 * {@link RequestService#HOST} header is sent to that host instead.
 * <p>
 * The Java system property {@code platform.host}, when set, replaces the platform host given to
 * {@link #init} and {@link #changeHost}.
 */
public class PlatformManager {

    private static final String TAG = PlatformManager.class.getSimpleName();

    private static OkHttpClient okHttpClient;
    private static RequestService requestService;
    private static String currentHost;

    private static String appCode = "";
    private static String appVersion = "";
    private static String osType = "";
    private static String deviceId = "";
    private static String appName = "";

    /**
     * @param connectTimeout, readTimeout, writeTimeout seconds
     * @param interceptor     an extra OkHttp interceptor, or null
     */
    public static synchronized boolean init(String host, int connectTimeout, int readTimeout, int writeTimeout,
                                            String appCode, String appVersion, String osType, String deviceId,
                                            String appName, Interceptor interceptor) {
        PlatformManager.appCode = nonNull(appCode);
        PlatformManager.appVersion = nonNull(appVersion);
        PlatformManager.osType = nonNull(osType);
        PlatformManager.deviceId = nonNull(deviceId);
        PlatformManager.appName = nonNull(appName);
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .addInterceptor(PlatformManager::intercept);
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            okHttpClient = builder.build();
        } catch (Exception e) {
            ZtLog.getInstance().e(TAG, "<init> " + e);
            return false;
        }
        return changeHost(host);
    }

    /**
     * Rebuilds the API on another platform host. Returns false before init or for a host that is
     * not a URL.
     */
    public static synchronized boolean changeHost(String host) {
        if (okHttpClient == null) {
            return false;
        }
        String override = System.getProperty("platform.host");
        if (override != null && !override.isEmpty()) {
            host = override;
        }
        HttpUrl baseUrl = toUrl(host);
        if (baseUrl == null) {
            ZtLog.getInstance().e(TAG, "<changeHost> bad host " + host);
            return false;
        }
        requestService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RequestService.class);
        currentHost = baseUrl.toString();
        ZtLog.getInstance().d(TAG, "<changeHost> " + currentHost);
        return true;
    }

    public static RequestService getRequestService() {
        return requestService;
    }

    public static String getHost() {
        return currentHost;
    }

    public static String getOsType() {
        return osType;
    }

    /** A fixed host the code names (a report URL): the platform.host setting replaces it too. */
    public static String resolveHost(String host) {
        String override = System.getProperty("platform.host");
        return override != null && !override.isEmpty() ? override : host;
    }

    private static okhttp3.Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .header("appCode", appCode)
                .header("appVersion", appVersion)
                .header("osType", osType)
                .header("deviceId", deviceId)
                .header("appName", encode(appName));
        String token = token();
        if (!token.isEmpty()) {
            builder.header("token", token);
        }
        String host = request.header(RequestService.HOST);
        if (host != null) {
            builder.removeHeader(RequestService.HOST);
            HttpUrl target = toUrl(host);
            if (target != null) {
                builder.url(request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build());
            }
        }
        return chain.proceed(builder.build());
    }

    private static String token() {
        try {
            return nonNull(PreferenceManager.getInstance().getToken());
        } catch (RuntimeException e) {
            // PreferenceManager not initialised: no user.
            return "";
        }
    }

    /** Accepts "scheme://host[:port][/...]" or a bare "host[:port]" (taken as http). */
    private static HttpUrl toUrl(String host) {
        if (host == null || host.trim().isEmpty()) {
            return null;
        }
        host = host.trim();
        if (!host.contains("://")) {
            host = "http://" + host;
        }
        HttpUrl url = HttpUrl.parse(host.endsWith("/") ? host : host + "/");
        if (url == null) {
            return null;
        }
        return url.newBuilder().encodedPath("/").build();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
