package com.selvenex.ipcam.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Synchronous lookups on a device's DDNS (distribution) server, whose address the caller hands in
 * (the device list's ddnsHost, or the "host:port" the first lookup returned). Bodies are plain
 * text:
 *  - getDeviceInfo: JSON {"result":1,"device":{"status",..,"ip","port",..},"server":{"turn","stun"}}
 *  - getTcpServer:  "{result=ok}host:port" of the server that knows the device's relay
 *  - getTcpInfo:    "host:port" of the relay the device is connected to
 */
public class HttpApiClient {
    private final Api mApi;

    interface Api {
        @GET("getDeviceInfo")
        Call<String> getDeviceInfo(@Query("uid") String uid, @Query("linktype") String linkType, @Query("ver") String ver);

        @GET("getTcpServer")
        Call<String> getTcpServer(@Query("uid") String uid);

        @GET("getTcpInfo")
        Call<String> getTcpInfo(@Query("uid") String uid);
    }

    public HttpApiClient(String baseUrl) {
        String url = baseUrl.startsWith("http://") || baseUrl.startsWith("https://") ? baseUrl : "http://" + baseUrl;
        if (!url.endsWith("/"))
            url = url + "/";
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        mApi = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(Api.class);
    }

    public Response<String> getDeviceInfo(String uid, String linkType, String ver) throws IOException {
        return mApi.getDeviceInfo(uid, linkType, ver).execute();
    }

    public Response<String> getTcpServer(String uid) throws IOException {
        return mApi.getTcpServer(uid).execute();
    }

    public Response<String> getTcpInfo(String uid) throws IOException {
        return mApi.getTcpInfo(uid).execute();
    }
}
