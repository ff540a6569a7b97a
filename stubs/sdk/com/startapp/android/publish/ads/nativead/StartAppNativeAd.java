// Stand-in for the StartApp SDK, which no reachable registry serves: called members only.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

/** One load brings as many placeholder ads as the preferences ask for. */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        StartAppSDK.answer(() -> {
            nativeAds.clear();
            for (int i = 1; i <= preferences.adsNumber; i++) {
                nativeAds.add(new Details("Sample ad " + i));
            }
            listener.onReceiveAd(this);
        }, () -> listener.onFailedToReceiveAd(this));
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }

    private static final class Details implements NativeAdDetails {
        private final String title;

        Details(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return "Sample ad text";
        }

        public String getCategory() {
            return "Apps";
        }

        public String getInstalls() {
            return "1000+";
        }

        public float getRating() {
            return 4f;
        }

        public Bitmap getImageBitmap() {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(255, 152, 0));
            return bitmap;
        }

        /**
         * Registers nothing here, so taps on the view go nowhere, whereas the StartApp SDK tracks
         * impressions and clicks on the registered view.
         */
        public void registerViewForInteraction(View view) {
        }
    }
}
