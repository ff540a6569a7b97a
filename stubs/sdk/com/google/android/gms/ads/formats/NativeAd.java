// Stand-in for the Google Mobile Ads SDK (AdMob), which no reachable registry serves: called
// members only.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
