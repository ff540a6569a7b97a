/*
 * Holds the views of one item_card_1 row for AdapterRecyclerView, with share and more as Buttons,
 * and ButterKnife fills the annotated fields.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.appaleha.R;

public class CardOneViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title) public TextView title;
    @BindView(R.id.share) public Button share;
    @BindView(R.id.more) public Button more;
    @BindView(R.id.fav) public ImageButton fav;
    @BindView(R.id.liner) public LinearLayout liner;
    @BindView(R.id.image) public ImageView image;

    public CardOneViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding runs once per holder, because onBindViewHolder reads these fields on every
        // rebind of a recycled row.
        ButterKnife.bind(this, itemView);
    }
}
