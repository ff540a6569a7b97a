/*
 * Holds a JSON response that Gson maps by field names and @SerializedName keys. The top-level
 * object holds a Settings block, a list of Tokens from "tokens" and a list of Post items from
 * "posts". Callers read everything through getters. Only Post has setters, so a post's id, title,
 * text, image and translation can be changed after parsing, while Settings and Tokens keep what
 * was parsed.
 */
package com.rendarex.appaleha.modproekt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Article implements Serializable {
    public class Post implements Serializable{
        String nid;
        String news_description;
        String news_title;
        String news_image;
        /**
         * Kept apart from news_description, so storing a translation leaves the original text in
         * place.
         */
        String textTranslate;

        public void setTextTranslate(String textTranslate) {
            this.textTranslate = textTranslate;
        }

        public String getTextTranslate() {
            return textTranslate;
        }

        public String getNid() {
            return nid;
        }

        public String getNews_description() {
            return news_description;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNews_image() {
            return news_image;
        }

        public void setNews_description(String news_description) {
            this.news_description = news_description;
        }

        public void setNews_image(String news_image) {
            this.news_image = news_image;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public void setNid(String nid) {
            this.nid = nid;
        }

    }
    /**
     * Ad and app configuration with no setters, so values come only from parsing; keys absent from
     * the JSON leave false, 0 or null.
     */
    public class Settings {
        @SerializedName("admob_ads")
        private boolean admobAds;
        /**
         * Mind the keys: this boolean switch is read from "admob_native_ads", while the native ad
         * unit id below is read from "admob_native".
         */
        @SerializedName("admob_native_ads")
        private boolean admobNative;
        @SerializedName("startapp_ads")
        private boolean startappAds;
        @SerializedName("admob_native")
        private String admobNativId;
        @SerializedName("admob_inter")
        private String admobInterId;
        @SerializedName("inter_count")
        private int interCount;
        @SerializedName("admob_banner")
        private String admobBannerId;
        @SerializedName("startapp")
        private String startapp;
        @SerializedName("ads")
        private boolean ads;
        @SerializedName("webpush")
        private boolean webpush;
        @SerializedName("webpush_url")
        private String webpushUrl;
        @SerializedName("native_count")
        private int nativeCount;
        @SerializedName("marketurl")
        private String urlMarket;
        @SerializedName("devmail")
        private String emailDev;

        public boolean isAds() {
            return ads;
        }

        public boolean isAdmobAds() {
            return admobAds;
        }

        public boolean isStartappAds() {
            return startappAds;
        }

        public String getAdmobBannerId() {
            return admobBannerId;
        }

        public String getAdmobInterId() {
            return admobInterId;
        }

        public String getAdmobNativId() {
            return admobNativId;
        }

        public String getStartapp() {
            return startapp;
        }

        public int getInterCount() {
            return interCount;
        }

        public String getEmailDev() {
            return emailDev;
        }

        public int getNativeCount() {
            return nativeCount;
        }

        public boolean isAdmobNative() {
            return admobNative;
        }

        public String getUrlMarket() {
            return urlMarket;
        }

        public boolean isWebpush() {
            return webpush;
        }

        public String getWebpushUrl() {
            return webpushUrl;
        }
    }

    /**
     * Id and token pair for each element of the "tokens" array, read-only after parsing.
     */
    public class Tokens {
        private String id;
        private String token;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * The settings block is read from the JSON key "category", not "settings".
     */
    @SerializedName("category")
    private Settings settings;
    @SerializedName("tokens")
    private List<Tokens> tokens;
    /**
     * getPosts returns this list itself, so changes a caller makes to it or to its Post objects
     * change this Article.
     */
    @SerializedName("posts")
    List<Post> posts;

    public Settings getSettings() {
        return settings;
    }

    public List<Tokens> getTokens() {
        return tokens;
    }

    public List<Post> getPosts() {
        return posts;
    }
}
