// Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: called
// members only. Loads answer later on the main looper and succeed when an ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;

/** show() opens and closes the ad at once through the listener. */
public final class InterstitialAd {
    private String adUnitId;
    private boolean loaded;
    private AdListener adListener = new AdListener() {
    };

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A missing ad unit id fails as no fill here; the SDK throws.
     */
    public void loadAd(AdRequest adRequest) {
        Later.answer(adUnitId, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(Later.ERROR_CODE_NO_FILL));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
