/*
 * Builds a new ApiServers implementation on each call, on top of an OkHttp client with fixed
 * timeouts and no cache. The base URL is decoded at runtime by Utils.decode, and Gson converts
 * JSON replies into model objects.
 */
package com.rendarex.appaleha.apiservese;

import com.rendarex.appaleha.ConstVar;
import com.rendarex.appaleha.utilsnastroiki.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

//Для создания некоторых параметров Okhttp запросов
public class RestServer {
    public static ApiServers createAPI() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connecting and writing give up after 10 seconds, while reading may wait up to 30, three
        // times as long.
        builder.connectTimeout(10, TimeUnit.SECONDS); //Для подключения
        builder.writeTimeout(10, TimeUnit.SECONDS); //Для записи данных
        builder.readTimeout(30, TimeUnit.SECONDS); //Для чтения
        // A null cache leaves the client with no HTTP cache, so every call goes to the network.
        builder.cache(null); //Можно поключить кеширование
        OkHttpClient client = builder.build();

        // The decoded value must parse as a URL ending in a slash, or Retrofit rejects it here,
        // because endpoint paths such as api/get_apps resolve relative to it.
        return new Retrofit.Builder()
                .baseUrl(Utils.decode(ConstVar.adminka))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)//Используем OkHttpClient
                .build()
                .create(ApiServers.class);
    }
}
