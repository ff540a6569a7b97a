/*
 * Declares the Retrofit endpoints the app calls: posts of one category fetched by id, a list of
 * other apps, and a text translation call in both GET and POST form. RestServer.createAPI builds
 * the implementation against a single base URL, and Gson turns each JSON reply into the model type
 * the method returns.
 */
package com.rendarex.appaleha.apiservese;

import com.rendarex.appaleha.modproekt.Article;
import com.rendarex.appaleha.modproekt.OtherApps;
import com.rendarex.appaleha.modproekt.YandexTranslate;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiServers {

    /**
     * These two headers are attached only to the api/get_* endpoints, marking the request as an
     * XMLHttpRequest and asking for a JSON or script reply.
     */
    String HEADER_REQUESTED_WITH = "X-Requested-With: XMLHttpRequest";
    String HEADER_ACCEPT = "Accept: application/json, text/javascript";

    @Headers({HEADER_REQUESTED_WITH, HEADER_ACCEPT})
    @GET("api/get_category_posts")
    Call<Article> getContent(@Query("id") String catid);

    @Headers({HEADER_REQUESTED_WITH, HEADER_ACCEPT})
    @GET("api/get_apps")
    Call<OtherApps> getApps();

    @GET("api/v1.5/tr.json/translate")
    Call<YandexTranslate> translateTextGet(@Query("key") String key,
                                           @Query("lang") String lang,
                                           @Query("format") String format,
                                           @Query("text") String text);

    /**
     * The POST form carries text in the url-encoded body rather than the query string, while key,
     * lang and format still go in the URL.
     */
    @FormUrlEncoded
    @POST("api/v1.5/tr.json/translate")
    Call<YandexTranslate> translateTextPost(@Query("key") String key,
                                            @Query("lang") String lang,
                                            @Query("format") String format,
                                            @Field("text") String text);
}
