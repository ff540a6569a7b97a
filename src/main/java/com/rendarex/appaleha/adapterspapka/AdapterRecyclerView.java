/*
 * Feeds a RecyclerView from one mixed list of news posts and native ad objects, choosing one of
 * three row layouts per position. getItemViewType picks the type from the item's class and the
 * position's parity, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it. Post rows get a Picasso-loaded image, a title, and click handlers that open, share or toggle
 * a favorite. Favorites go through the DataBaseHelperFav passed in, and the icon is re-read from
 * it after each toggle. Ad rows depend on global flags and shared ad state in ConstVar, including
 * a StartApp index that advances across binds.
 */
package com.rendarex.appaleha.adapterspapka;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendarex.appaleha.AdsClass;
import com.rendarex.appaleha.ConstVar;
import com.rendarex.appaleha.R;
import com.rendarex.appaleha.adapterspapka.ViewHolders.AdmobViewHolder;
import com.rendarex.appaleha.adapterspapka.ViewHolders.CardOneViewHolder;
import com.rendarex.appaleha.adapterspapka.ViewHolders.CardTwoViewHolder;
import com.rendarex.appaleha.adapterspapka.ViewHolders.StartAppViewHolder;
import com.rendarex.appaleha.appactivityvse.appactivity2;
import com.rendarex.appaleha.dbhren.DataBaseHelperFav;
import com.rendarex.appaleha.modproekt.Article;
import com.rendarex.appaleha.utilsnastroiki.Utils;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.List;

public class AdapterRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on by both onCreateViewHolder and
     * onBindViewHolder, so each value must stay distinct.
     */
    private final int CARD1 = 1;
    private final int CARD2 = 2;
    private final int ADS = 3;
     /**
      * Holds Article.Post items mixed with UnifiedNativeAd or NativeAdDetails objects; the adapter
      * keeps the caller's reference and reads it only by position, so the caller must notify the
      * adapter after changing it.
      */
     private List<Object> list;
     /**
      * Used to start the share and detail activities, to read the CARD2 title color, and passed to
      * the favorites helper on removal and insert.
      */
     private Context context;
    /**
     * Scratch values overwritten on every post bind; the click handlers read from the captured
     * post instead, so these only ever hold the most recently bound row.
     */
    private String imageLinkPost,titlePost, textPost;
    ///////////////////////////////////////Favorite//////////////////
    private DataBaseHelperFav dbFav;


    /**
     * Stores references only; the list and the favorites helper stay shared with the caller.
     */
    public AdapterRecyclerView(Context context, List<Object> list, DataBaseHelperFav dbFav) {
        this.context = context;
        this.list = list;
        this.dbFav = dbFav;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder  onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the inflated row itself.
        switch (viewType) {
            case CARD1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_1,parent,false);
                return new CardOneViewHolder(view);
            case CARD2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_2,parent,false);
                return new CardTwoViewHolder(view);
            case ADS:
                // The ad layout depends on the network flags, with AdMob checked before StartApp;
                // onBindViewHolder casts the holder and the item under the same flags, so both
                // must see the same flag values.
                if (ConstVar.nativeAds){
                    if (ConstVar.adsAdmob) {
                        view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.native_ads_admob, parent, false);
                        return new AdmobViewHolder(view);
                    }else if (ConstVar.adsStartapp){
                        view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.native_ads_startapp, parent, false);
                        return new StartAppViewHolder(view);
                    }
                }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Calls getItemViewType again so each case can cast the holder and item to the types
        // onCreateViewHolder made for that code.
        switch (getItemViewType(position)) {
            case CARD1:
                final Article.Post post = (Article.Post) list.get(position);
                final CardOneViewHolder cardOneViewHolder = (CardOneViewHolder) holder;
                // The URL is a base string decoded by Utils.decode, then the fixed folder
                // "upload/", then the post's image file name.
                imageLinkPost = Utils.decode(ConstVar.adminka) + "upload/" + post.getNews_image();
                Picasso.get().load(imageLinkPost).into(cardOneViewHolder.image);
                titlePost = post.getNews_title();
                textPost = post.getNews_description();
                cardOneViewHolder.title.setText(titlePost);
                // Sets the favorite icon from the database on every bind, since a recycled holder
                // may still show the previous post's state.
                check(cardOneViewHolder.fav,post.getNid());
                // The whole row and the more button both open the detail screen with the same four
                // post fields.
                cardOneViewHolder.liner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       more(post.getNid(),post.getNews_title(),post.getNews_image(),post.getNews_description());
                    }
                });
                cardOneViewHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        more(post.getNid(),post.getNews_title(),post.getNews_image(),post.getNews_description());
                    }
                });
                // Removes the post if it is already stored, otherwise inserts it, then queries
                // again so the icon shows what the database now holds rather than assuming the
                // write took effect.
                cardOneViewHolder.fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dbFav.checkFav(post.getNid())) {
                            dbFav.removeFav(post.getNid(), context);
                        } else {
                            addFav(post.getNid(),post.getNews_title(),post.getNews_image(),post.getNews_description());
                        }
                        check(cardOneViewHolder.fav, post.getNid());
                    }
                });
                // Shares only the title and description, not the image.
                cardOneViewHolder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(post.getNews_title(),post.getNews_description());
                    }
                });
                break;
            // Same flow as CARD1 on the second layout, where share and more are ImageButtons
            // instead of Buttons.
            case CARD2:
                final Article.Post post1 = (Article.Post) list.get(position);
                final CardTwoViewHolder cardTwoViewHolder = (CardTwoViewHolder) holder;
                imageLinkPost = Utils.decode(ConstVar.adminka) + "upload/" + post1.getNews_image();
                Picasso.get().load(imageLinkPost).into(cardTwoViewHolder.image);
                titlePost = post1.getNews_title();
                textPost = post1.getNews_description();
                // Only the second card gives its title a background, taken from R.color.fon_text.
                cardTwoViewHolder.title.setBackgroundColor(context.getResources().getColor(R.color.fon_text));
                cardTwoViewHolder.title.setText(titlePost);
                check(cardTwoViewHolder.fav,post1.getNid());
                cardTwoViewHolder.liner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        more(post1.getNid(),post1.getNews_title(),post1.getNews_image(),post1.getNews_description());
                    }
                });
                cardTwoViewHolder.more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        more(post1.getNid(),post1.getNews_title(),post1.getNews_image(),post1.getNews_description());
                    }
                });
                cardTwoViewHolder.fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dbFav.checkFav(post1.getNid())) {
                            dbFav.removeFav(post1.getNid(), context);
                        } else {
                            addFav(post1.getNid(),post1.getNews_title(),post1.getNews_image(),post1.getNews_description());
                        }
                        check(cardTwoViewHolder.fav, post1.getNid());
                    }
                });
                cardTwoViewHolder.share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        share(post1.getNews_title(),post1.getNews_description());
                    }
                });
                break;
            case ADS:
                // These casts match the holder that onCreateViewHolder built under the same flags;
                // a mismatch throws ClassCastException.
                if (ConstVar.nativeAds){
                    if (ConstVar.adsAdmob){
                        AdmobViewHolder admobViewHolder = (AdmobViewHolder) holder;
                        UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) list.get(position);
                        // Passes the ad and the holder's ad view to AdmobViewHolder's static
                        // populateNativeAdView.
                        AdmobViewHolder.populateNativeAdView(unifiedNativeAd, admobViewHolder.getAdView());
                    }else if (ConstVar.adsStartapp){
                        final StartAppViewHolder startAppViewHolder = (StartAppViewHolder) holder;
                        // StartApp ads are not read from the list item but from the shared
                        // ConstVar.nativeStartAppList, cycled with the global
                        // ConstVar.countAdsView index; with 3 loaded ads the index runs 0, 1, 2
                        // and, on reaching 3, is set back to 0.
                        if (ConstVar.nativeStartAppList.size() != 0) {
                            if (ConstVar.countAdsView < ConstVar.nativeStartAppList.size()) {
                                startAppViewHolder.bindView(ConstVar.nativeStartAppList.get(ConstVar.countAdsView));
                                ConstVar.countAdsView = ConstVar.countAdsView + 1;
                            } else {
                                ConstVar.countAdsView = 0;
                            }

                        }
                    }
                }
                break;
                default:
        }
    }
    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = list.get(position);
        // Ads are recognized by class, so they may sit at any position; posts alternate layouts by
        // raw position parity, which counts ad slots too: posts at 0 and 2 use CARD1, one at 1
        // uses CARD2, and a post just after an ad at 2 sits at 3 and uses CARD2.
        if (recyclerViewItem instanceof UnifiedNativeAd || recyclerViewItem instanceof NativeAdDetails) {
            return ADS;
        }else if (position % 2 == 0){
            return CARD1;
        }else{
            return CARD2;
        }
    }




    @Override
    public int getItemCount() {
        // Counts ads and posts alike, since both occupy list slots.
        return list.size();
    }

    /**
     * Sends the title and description joined by a newline as plain text through ACTION_SEND, with
     * no chooser wrapped around the intent.
     */
    private void share(String title, String text){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }
    /**
     * Opens appactivity2 with the post fields under the keys nid, name, image and text, then calls
     * AdsClass.showInterActivity right after starting it.
     */
    private void more(String nid, String title, String image, String text){
        Intent intent = new Intent(context, appactivity2.class);
        intent.putExtra("nid", nid);
        intent.putExtra("name", title);
        intent.putExtra("image", image);
        intent.putExtra("text", text);
        context.startActivity(intent);
        AdsClass.showInterActivity();
    }  ///////////////////////////////////SAVE IN FAVORITE
    /**
     * Only the description passes through Utils.encode before storing; nid, title and image name
     * go in unchanged, so readers of the text column get the encoded form.
     */
    private void addFav(String nid, String title, String image, String text){
        ContentValues cv = new ContentValues();
        cv.put(DataBaseHelperFav.KEY_NID, nid);
        cv.put(DataBaseHelperFav.KEY_NAME, title);
        cv.put(DataBaseHelperFav.KEY_IMAGE, image);
        cv.put(DataBaseHelperFav.KEY_TEXT, Utils.encode(text));
        dbFav.addToFav(cv, null, context);
    }///////////////////////////////////METODS-CHEK
    /**
     * Drives the icon purely from the database lookup by nid, with no state cached in the holder.
     */
    private void check(ImageButton fav, String nid) {
        if (dbFav.checkFav(nid))
            fav.setImageResource(R.drawable.ic_fav_on);
        else fav.setImageResource(R.drawable.ic_fav);
    }


}
