/*
 * Shows one StartApp native ad in a row. The constructor binds the views, then bindView copies
 * each field of the ad into its view, hiding a view when its field is absent. The fields are
 * package-private, read by this class and by the binding class in the same package.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.appaleha.R;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

public class StartAppViewHolder  extends RecyclerView.ViewHolder{
    /**
     * Container handed to the StartApp library for clicks on the whole ad.
     */
    @BindView(R.id.ad_view)
    RelativeLayout adView;
    @BindView(R.id.ad_headline)
    TextView adTitle;
    @BindView(R.id.ad_body)
    TextView adDescription;
    @BindView(R.id.ad_stars)
    RatingBar adRating;
    @BindView(R.id.ad_icon)
    ImageView adIcon;
    @BindView(R.id.ad_advertiser)
    TextView adCategory;
    @BindView(R.id.ad_price)
    TextView adInstalls;

    public StartAppViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called per bind with a non-null ad; every branch sets visibility both ways, so a recycled
     * row never keeps a field shown from an earlier ad.
     */
    public void bindView(@NonNull NativeAdDetails nativeCard){
        // Displays the native ad fields on the screen:
        if (nativeCard.getTitle()==null){
            adTitle.setVisibility(View.INVISIBLE);
        }else{
            adTitle.setVisibility(View.VISIBLE);
            adTitle.setText(nativeCard.getTitle());
        }
        // INVISIBLE rather than GONE keeps the row's size fixed whether or not a field is present.
        if (nativeCard.getImageBitmap() == null){
            adIcon.setVisibility(View.INVISIBLE);
        }else{
            adIcon.setVisibility(View.VISIBLE);
            adIcon.setImageBitmap(nativeCard.getImageBitmap());
        }
        // A rating of zero or less counts as absent: 0 hides the stars, 3.5 shows them filled to
        // 3.5.
        if (nativeCard.getRating()<=0){
            adRating.setVisibility(View.INVISIBLE);
        }else{
            adRating.setVisibility(View.VISIBLE);
            adRating.setRating(nativeCard.getRating());
        }
        if (nativeCard.getInstalls()==null){
            adInstalls.setVisibility(View.INVISIBLE);
        }else{
            adInstalls.setVisibility(View.VISIBLE);
            adInstalls.setText(nativeCard.getInstalls());
        }
        // The body view is hidden on every bind, whatever the ad holds.
        adDescription.setVisibility(View.GONE);
        if (nativeCard.getCategory()==null){
            adCategory.setVisibility(View.INVISIBLE);
        }else{
            adCategory.setVisibility(View.VISIBLE);
            adCategory.setText(nativeCard.getCategory());
        }
        // Runs after the fields are filled and hands the container view to the StartApp library
        // for interaction.
        nativeCard.registerViewForInteraction(adView);
    }
}
