// Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: called
// members only. Loads answer later on the main looper and succeed when an ad unit id is set.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
