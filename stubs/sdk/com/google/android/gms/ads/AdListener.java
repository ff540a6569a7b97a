// Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: called
// members only. Loads answer later on the main looper and succeed when an ad unit id is set.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
