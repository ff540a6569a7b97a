/*
 * Holds a title, an icon and a clickable container for one menu row, bound by ButterKnife in the
 * constructor.
 */
package com.rendarex.appaleha.adapterspapka.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.appaleha.R;

public class MenuViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.icon) public ImageView icon;
    @BindView(R.id.liner) public LinearLayout liner;

    public MenuViewHolder(@NonNull View itemView) {
        super(itemView);
        // Fields are filled here once, so binds can set text and icon directly.
        ButterKnife.bind(this, itemView);
    }
}
