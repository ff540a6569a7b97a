/*
 * Holds the views of one item_card_2 row for AdapterRecyclerView, where share and more are
 * ImageButtons, and ButterKnife fills the annotated fields.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.appaleha.R;

public class CardTwoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title) public TextView title;
    @BindView(R.id.share) public ImageButton share;
    @BindView(R.id.more) public ImageButton more;
    @BindView(R.id.fav) public ImageButton fav;
    @BindView(R.id.liner) public LinearLayout liner;
    @BindView(R.id.image) public ImageView image;

    public CardTwoViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding runs once per holder so each rebind can reuse these fields.
        ButterKnife.bind(this, itemView);
    }
}
