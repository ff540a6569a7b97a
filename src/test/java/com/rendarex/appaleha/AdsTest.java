/*
 * Drives the ad code through the running launcher activity. Each test starts it with Host, which
 * resets the shared ConstVar ad flags and counters. The test then changes those statics or the ad
 * unit ids to steer which network and which path the app takes. Waits go through Host.waitFor,
 * because ad loads answer asynchronously on the main looper.
 */
package com.rendarex.appaleha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendarex.appaleha.appactivityvse.appactivity1;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The ads, run by the app's own code on the AdMob and StartApp stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Switches to StartApp as the server's settings would, once AdMob's first loads are done. */
    private static void chooseStartApp(appactivity1 activity) {
        assertTrue(Host.waitFor(() -> ConstVar.nativeAdmobList.size() == 2));
        ConstVar.adsAdmob = false;
        ConstVar.adsStartapp = true;
        // Flipping the two static flags switches network, and initialising with the StartApp id
        // lets later StartApp loads succeed.
        StartAppSDK.init(activity, ConstVar.adsStartappId, true);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void startAppBannerShowsAndAnEmptyUnitIdAddsNoBanner() {
        appactivity1 activity = Host.loaded();
        LinearLayout ad = activity.findViewById(R.id.ad);
        // The container is emptied and hidden first, so the later visibility wait proves that the
        // StartApp banner made it visible.
        ad.removeAllViews();
        ad.setVisibility(View.GONE);

        chooseStartApp(activity);
        AdsClass.showSmallBanner(activity, ad);
        assertTrue(ad.getChildAt(0) instanceof Banner);
        assertTrue(Host.waitFor(() -> ad.getVisibility() == View.VISIBLE));

        ad.removeAllViews();
        ConstVar.adsAdmob = true;
        // With adsAdmob back on and an empty unit id, showSmallBanner adds no AdView, so the child
        // count stays 0.
        ConstVar.admobSmallBannerId = "";
        AdsClass.showSmallBanner(activity, ad);
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void interstitialShowsOnEveryIntervalthOpening() {
        appactivity1 activity = Host.loaded();
        assertTrue(Host.waitFor(() -> AdsClass.interstitialAd.isLoaded()));
        View more = Host.card(activity.findViewById(R.id.recycler)).findViewById(R.id.more);

        // countInterInterval is 2 from the settings, and Host.start sets countInter to 1. The
        // first click raises the counter to 2 without showing anything. The second click reaches
        // the interval, shows the ad so it is no longer loaded, and resets the counter to 1.
        more.performClick();
        assertEquals(2, ConstVar.countInter);
        assertTrue(AdsClass.interstitialAd.isLoaded());
        more.performClick();
        assertEquals(1, ConstVar.countInter);
        assertFalse(AdsClass.interstitialAd.isLoaded());
        // A shown interstitial is loaded again for the next interval.
        assertTrue(Host.waitFor(() -> AdsClass.interstitialAd.isLoaded()));

        // one that has not loaded yet is skipped, and the counter still resets
        AdsClass.loadInterActivity(activity);
        // loadInterActivity starts a fresh load that has not answered yet, so the second click
        // finds the ad not loaded.
        more.performClick();
        more.performClick();
        assertEquals(1, ConstVar.countInter);
        assertTrue(Host.waitFor(() -> AdsClass.interstitialAd.isLoaded()));
    }

    @Test
    public void admobNativeAdsGoEveryCountInsertRowsAndShow() {
        appactivity1 activity = Host.loaded();
        assertTrue(Host.waitFor(() -> ConstVar.nativeAdmobList.size() == 2));

        Host.menu(activity, R.string.articles);
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Six posts plus countNative = 2 ads give 8 rows. The asserts below place the ads at rows
        // 0 and 5.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 8));
        List<String> rows = Host.rows(list);
        assertEquals("[Sample ad headline]", rows.get(0));
        assertEquals("[Sample ad headline]", rows.get(5));
        // Host.row binds a fresh holder, so these checks read exactly what populateNativeAdView
        // wrote into each asset view.
        View ad = Host.row(list, 0);
        assertEquals("Sample ad text", text(ad, R.id.ad_body));
        assertEquals("Sample advertiser", text(ad, R.id.ad_advertiser));
        assertEquals("Free", text(ad, R.id.ad_price));
        assertEquals(4f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertNotNull(((ImageView) ad.findViewById(R.id.ad_icon)).getDrawable());
    }

    @Test
    public void failedNativeLoadsMoveTheChainOn() {
        appactivity1 activity = Host.loaded();
        assertTrue(Host.waitFor(() -> ConstVar.nativeAdmobList.size() == 2));
        // With the list cleared and the unit id empty, no ad is ready and every new load fails.
        ConstVar.nativeAdmobList.clear();
        ConstVar.admobNativeAdsId = "";

        Host.menu(activity, R.string.articles);
        // settle gives the failing loads time to answer, so a count of 6 shows that no ad was
        // inserted late.
        Host.settle();
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());

        // the first load fails, the second loads: one ad
        Host.menu(activity, R.string.articles);
        // This is set after the menu tap has already started loading with the empty id, so only
        // the next load in the chain uses the valid id.
        ConstVar.admobNativeAdsId = "stub-admob-native";
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 7));
        assertEquals("[Sample ad headline]", Host.rows(list).get(0));
    }

    @Test
    public void startAppNativeAdsComeInOneLoadAndShow() {
        appactivity1 activity = Host.loaded();
        chooseStartApp(activity);

        Host.menu(activity, R.string.articles);
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 8));
        assertEquals(2, ConstVar.nativeStartAppList.size());
        View ad = Host.row(list, 5);
        assertTrue(text(ad, R.id.ad_headline).startsWith("Sample ad "));
        assertEquals("Apps", text(ad, R.id.ad_advertiser));
        assertEquals("1000+", text(ad, R.id.ad_price));
        assertEquals(View.GONE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(4f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0f);

        // loads that fail are tried countNative times, then no more
        StartAppSDK.init(activity, "", true);
        Host.menu(activity, R.string.articles);
        Host.settle();
        StartAppNativeAd last = AdsClass.startAppNativeAd;
        Host.settle();
        // assertSame checks that no further load replaced the reference during the second settle.
        assertSame(last, AdsClass.startAppNativeAd);
    }

    @Test
    public void favouritesGetNativeAdsToo() {
        appactivity1 activity = Host.loaded();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(Host.waitFor(() -> ConstVar.nativeAdmobList.size() == 2));
        // Marks the first article card as a favourite; Host.card skips a leading ad row.
        Host.card(list).findViewById(R.id.fav).performClick();

        Host.menu(activity, R.string.favorites);
        RecyclerView favourites = activity.findViewById(R.id.recycler);
        // One favourite plus one ad gives 2 rows. posts() drops the bracketed ad row and leaves
        // the single article.
        assertTrue(Host.waitFor(() -> favourites.getAdapter().getItemCount() == 2));
        List<String> rows = Host.rows(favourites);
        assertEquals("[Sample ad headline]", rows.get(0));
        assertEquals(1, Host.posts(favourites).size());
    }
}
