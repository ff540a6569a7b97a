/*
 * Gson model of a translation reply: a "code" string and the "text" array of translated strings,
 * both read-only after parsing.
 */
package com.rendarex.appaleha.modproekt;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YandexTranslate {
    @SerializedName("code")
    private String code;
    @SerializedName("text")
    private List<String> list;

    public String getCode() {
        return code;
    }

    public List<String> getList() {
        return list;
    }
}
