// Stand-in for the StartApp SDK, which no reachable registry serves: called members only.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** An interstitial: showAd shows it once it has loaded. */
public class StartAppAd extends Ad {
    private boolean loaded;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        StartAppSDK.answer(() -> loaded = true, () -> loaded = false);
    }

    public void showAd() {
        loaded = false;
    }
}
