/*
 * Picks the first installed browser from a fixed, ordered list of package names by asking the
 * PackageManager about each one in turn.
 */
package com.rendarex.appaleha.utilsnastroiki;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class BrowsersClass {
    /**
     * List order sets the priority for checkBrowser, and a fresh list is built on every call.
     */
    public static List<String> getBrowser(){
        List<String> list = new ArrayList<>();
        list.add("com.android.chrome");
        list.add("com.chrome.beta");
        list.add("com.sec.android.app.sbrowser");
        list.add("org.mozilla.firefox");
        list.add("org.mozilla.firefox_beta");
        return list;
    }
    /**
     * Returns the first candidate whose package info is found. A package that is not installed
     * throws NameNotFoundException, which is logged and skipped. The method returns null when none
     * of the five is installed.
     */
    public static String checkBrowser(Context context){
        String pac = "";
        for (int i =0; i< getBrowser().size(); i++){
            PackageManager pm = context.getPackageManager();
            try {
                pac = getBrowser().get(i);
                pm.getPackageInfo(pac, PackageManager.GET_ACTIVITIES);
                return pac;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
