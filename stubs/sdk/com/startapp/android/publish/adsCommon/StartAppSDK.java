// Stand-in for the StartApp SDK, which no reachable registry serves: called members only.
// Loads answer later on the main looper and succeed when init was given an app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class StartAppSDK {
    private static String appId;

    /**
     * returnAdsEnabled is ignored here.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }

    /** The stand-in's own answer to a load, shared by its ad classes. */
    public static void answer(Runnable received, Runnable failed) {
        boolean ok = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).postDelayed(ok ? received : failed, 100);
    }
}
