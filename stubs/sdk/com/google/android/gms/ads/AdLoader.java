// Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: called
// members only. Loads answer later on the main looper and succeed when an ad unit id is set.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Each loadAd asks for one native ad. */
public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        Later.answer(builder.adUnitId, () -> builder.onLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd()),
                () -> builder.adListener.onAdFailedToLoad(Later.ERROR_CODE_NO_FILL));
    }

    public static final class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
