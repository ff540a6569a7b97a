/*
 * Gson model for a list of apps read from the "apps" key. Each App takes its name and image from
 * the "category_name" and "category_image" keys and its package string from "pakage".
 */
package com.rendarex.appaleha.modproekt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherApps {
    public class App{
        @SerializedName("category_name")
        private String name;
        @SerializedName("category_image")
        private String image;
        @SerializedName("pakage")
        private String pakage;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPakage() {
            return pakage;
        }
    }

    @SerializedName("apps")
    private List<App> list;

    public List<App> getList() {
        return list;
    }
}
