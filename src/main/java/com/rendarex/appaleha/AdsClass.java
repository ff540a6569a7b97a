/*
 * Puts AdMob or StartApp ads into the app's screens: a banner inside a given layout, native ad
 * objects spliced into a RecyclerView's item list, and interstitials shown on every Nth call.
 * Every entry point first reads the static switches and unit ids in ConstVar, and AdMob takes
 * priority whenever both network flags are true. The static fields here hold the current loader
 * and ad objects between calls, so loadInterActivity must run before showInterActivity can show
 * anything. Native loading is a chain of callbacks that re-enter the same method until the
 * requested count is reached.
 */
package com.rendarex.appaleha;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.List;

public class AdsClass {

    //Все наши переменные
    public static AdRequest adRequest = new AdRequest.Builder().build();
    /**
     * Replaced on every StartApp native load; the receive callback reads its ads from whichever
     * instance this field holds when the callback runs.
     */
    public static StartAppNativeAd startAppNativeAd;
    public static StartAppAd startAppAd;
    /**
     * Overwritten by each step of the AdMob native chain, so it holds only the latest loader.
     */
    public static AdLoader adLoader;
    /**
     * Stays null until loadInterActivity has run with AdMob selected and a non-empty id;
     * showInterActivity checks for that null.
     */
    public static InterstitialAd interstitialAd;

    //Маленький банер для активити
    public static void showSmallBanner(Context context, final LinearLayout layout) {
        // Nothing is added to the layout when ads are off, or when the id of the chosen network is
        // null or empty.
        if (ConstVar.ads) {
            if (ConstVar.adsAdmob) {
                if (ConstVar.admobSmallBannerId != null && !ConstVar.admobSmallBannerId.equals("")) {

                    final AdView adView = new AdView(context);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(ConstVar.admobSmallBannerId);
                    // The view is attached before it loads, so a failed load has to hide it again.
                    layout.addView(adView);
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            adView.setVisibility(View.VISIBLE);
                            // Only a successful load makes the layout visible; a failure hides the
                            // ad view but leaves the layout's visibility unchanged.
                            layout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                            adView.setVisibility(View.GONE);
                        }
                    });
                }
            }else if (ConstVar.adsStartapp) {
                if (ConstVar.adsStartappId != null && !ConstVar.adsStartappId.equals("")) {
                    // The StartApp banner follows the same rule: visible on receive, gone on
                    // failure, and clicks are ignored.
                    layout.addView(new Banner(context, new BannerListener() {
                        @Override
                        public void onReceiveAd(View view) {
                            view.setVisibility(View.VISIBLE);
                            layout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailedToReceiveAd(View view) {
                            view.setVisibility(View.GONE);
                        }

                        @Override
                        public void onClick(View view) {
                        }
                    }));
                }
            }
        }
    }

    //Загрузка нативных рекламных блоков
    public static void loadAndShowNativeBlocks(final Context context, final int adLoadCount,
                                               final RecyclerView.Adapter adapter, final List<Object> list) {

        // Callers start the chain with adLoadCount 0. Because ConstVar.nativeAds defaults to
        // false, this does nothing until that flag is set.
        if (ConstVar.ads) {
            if (ConstVar.nativeAds) {
                if (ConstVar.adsAdmob) {
                    // Each native load calls back into this method with adLoadCount + 1, whether
                    // it loaded or failed. Once the count reaches countNative, the collected ads
                    // are inserted. With countNative = 2 there are two loads, then one insertion
                    // pass. A new chain starts with the list of the last one cleared.
                    if (adLoadCount == 0) ConstVar.nativeAdmobList.clear();
                    // With countNative 0 the first call clears the list and returns here with
                    // nothing loaded.
                    if (adLoadCount >= ConstVar.countNative) {
                        // If every load in the chain failed, the list and adapter are left
                        // untouched.
                        if (ConstVar.nativeAdmobList.size() <= 0) return;

                        // Positions are indexes in the list as it grows. With countInsert 5, two
                        // ads and 12 items, the ads land at 0 and 5, so four items sit between
                        // them and the list ends with 14.
                        int position = 0;
                        for (UnifiedNativeAd data : ConstVar.nativeAdmobList) {
                            // An ad is dropped when its slot lies past the end: with 3 items the
                            // first ad goes to 0 (size 4) and the second, due at 5, is skipped. An
                            // empty list gets no ads but is still notified.
                            if (position < list.size()) {
                                list.add(position, data);
                                position = position + ConstVar.countInsert;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }

                    // A new loader is built for each step. Unlike the banner paths, the native id
                    // is not checked for null or empty here.
                    adLoader = new AdLoader.Builder(context, ConstVar.admobNativeAdsId)
                            .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                @Override
                                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                    // Loaded ads are kept in the static ConstVar list until the
                                    // next chain starts.
                                    ConstVar.nativeAdmobList.add(unifiedNativeAd);
                                    loadAndShowNativeBlocks(context, adLoadCount + 1, adapter, list);
                                }
                            }).withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int i) {
                                    loadAndShowNativeBlocks(context, adLoadCount + 1, adapter, list);
                                }
                            }).build();
                    adLoader.loadAd(adRequest);

                } else if (ConstVar.adsStartapp) {
                    // StartApp is asked once for countNative ads, instead of one request per ad.
                    startAppNativeAd = new StartAppNativeAd(context);
                    startAppNativeAd.loadAd(new NativeAdPreferences()
                            .setAdsNumber(ConstVar.countNative)
                            .setAutoBitmapDownload(true)
                            .setPrimaryImageSize(1), new AdEventListener() {
                        @Override
                        public void onReceiveAd(Ad ad) {
                            // The static list holds the ads of this load only.
                            ConstVar.nativeStartAppList.clear();
                            ConstVar.nativeStartAppList.addAll(startAppNativeAd.getNativeAds());
                            int position = 0;
                            // Uses the same spacing rule as the AdMob branch, including the skip
                            // for slots past the end.
                            for (NativeAdDetails data : ConstVar.nativeStartAppList) {
                                if (position < list.size()) {
                                    list.add(position, data);
                                    position = position + ConstVar.countInsert;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailedToReceiveAd(Ad ad) {
                            // On failure the request is repeated until countNative loads
                            // have been made.
                            if (adLoadCount + 1 < ConstVar.countNative) {
                                loadAndShowNativeBlocks(context, adLoadCount + 1, adapter, list);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Preloads one interstitial so that showInterActivity has an ad ready; call it before the
     * first show.
     */
    public static void loadInterActivity(final Context context) {
        if (ConstVar.ads) {
            if (ConstVar.adsAdmob) {
                if (ConstVar.admobInterBannerId != null && !ConstVar.admobInterBannerId.equals("")) {
                    interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(ConstVar.admobInterBannerId);
                    interstitialAd.loadAd(adRequest);
                    // The close, open and click callbacks each ask the same object for a fresh ad,
                    // so a later show can find one loaded.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            interstitialAd.loadAd(adRequest);
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            interstitialAd.loadAd(adRequest);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            interstitialAd.loadAd(adRequest);
                        }
                    });
                }
            } else if (ConstVar.adsStartapp) {
                if (ConstVar.adsStartappId != null && !ConstVar.adsStartappId.equals("")) {
                    // StartApp keeps its loaded ad inside this object until showAd is called.
                    startAppAd = new StartAppAd(context);
                    startAppAd.loadAd();
                }
            }
        }
    }

    /**
     * Counts calls and shows on the one where countInter equals countInterInterval. With 1 and 2,
     * the first call only raises the counter to 2, the second shows and resets it, so an ad
     * appears every second call.
     */
    public static void showInterActivity() {
        if (ConstVar.countInter == ConstVar.countInterInterval) {
            if (ConstVar.adsAdmob) {
                if (interstitialAd != null) {
                    // An AdMob ad that has not finished loading is skipped without an error, and
                    // the counter is still reset below.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
            } else if (ConstVar.adsStartapp) {
                if (startAppAd != null) {
                    startAppAd.showAd();
                    // Requests the next StartApp ad right after showing, so a later turn has one
                    // to show.
                    startAppAd.loadAd();
                }

            }
            // The reset happens whether or not an ad was actually shown.
            ConstVar.countInter = 1;
        } else {
            ConstVar.countInter++;
        }
    }
}
