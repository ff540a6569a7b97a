/*
 * Builds the fixed menu entries, each pairing a localized title taken from string resources with a
 * drawable resource id used as its icon.
 */
package com.rendarex.appaleha.modproekt;

import android.content.Context;

import com.rendarex.appaleha.R;

import java.util.ArrayList;
import java.util.List;

public class Menu {
    private String title;
    /**
     * A drawable resource id, not an image, so the caller must resolve it through the resources.
     */
    private int icon;

    public Menu(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Returns a new list on each call with five entries in a fixed order: articles, favorites,
     * rate app, privacy, about.
     */
    public static List<Menu> getMenuList(Context context){
        List<Menu> menuList = new ArrayList<>();
        menuList.add(new Menu(context.getResources().getString(R.string.articles), R.drawable.articles));
        menuList.add(new Menu(context.getResources().getString(R.string.favorites), R.drawable.ic_fav));
        menuList.add(new Menu(context.getResources().getString(R.string.rateapp), R.drawable.rate));
        menuList.add(new Menu(context.getResources().getString(R.string.privacy), R.drawable.privacy));
        menuList.add(new Menu(context.getResources().getString(R.string.about), R.drawable.about));

        return menuList;
    }
}
