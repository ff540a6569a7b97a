// Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: called
// members only. Loads answer later on the main looper and succeed when an ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** A banner: a plain view showing the word "Ad". */
public class AdView extends TextView {
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
        setText("Ad");
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The size is ignored here; without a size or an ad unit id the SDK throws instead of failing.
     */
    public void loadAd(AdRequest adRequest) {
        Later.answer(adUnitId, () -> adListener.onAdLoaded(),
                () -> adListener.onAdFailedToLoad(Later.ERROR_CODE_NO_FILL));
    }
}
