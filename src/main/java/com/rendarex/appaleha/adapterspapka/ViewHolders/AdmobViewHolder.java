/*
 * Binds a RecyclerView row to an AdMob native ad. ButterKnife finds the UnifiedNativeAdView when
 * the holder is built, and the static populateNativeAdView fills such a view from a loaded
 * UnifiedNativeAd. The method keeps no state of its own, so a caller can pass getAdView() and run
 * it again on a recycled holder with another ad.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.appaleha.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Holder for an AdMob native ad. The root of native_ads_admob is the ad view itself.
 */
public class AdmobViewHolder extends RecyclerView.ViewHolder {
    /**
     * Written by AdmobViewHolder_ViewBinding during ButterKnife.bind, and set back to null by its
     * unbind.
     */
    @BindView(R.id.ad_view)
    UnifiedNativeAdView adView;

    public AdmobViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding in the constructor means the lookup runs once per holder. A row layout without a
        // UnifiedNativeAdView under ad_view makes this call throw.
        ButterKnife.bind(this, itemView);
    }

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    /**
     * Hands the ad's views to the ad view, fills them from the ad and hides those whose part the
     * ad lacks, then hands the ad to its view.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Each asset view is registered so the ad view knows which child shows which part of the
        // ad. If an id is missing from the layout, its getter below returns null and the following
        // calls fail.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setPriceView(adView.findViewById(R.id.ad_price));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getIcon() == null) {
            // A missing icon collapses with GONE, while the other missing parts use INVISIBLE and
            // so keep their place in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        // This runs last, after every asset view is registered and filled, so the ad is tied to a
        // complete set of views.
        adView.setNativeAd(nativeAd);
    }
}
