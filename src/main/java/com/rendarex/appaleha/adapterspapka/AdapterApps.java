/*
 * Shows a list of other apps as menu rows, each with its name and an optional icon fetched by URL
 * through Picasso. Tapping a row opens that app's store page, first through the market scheme and
 * then through the web address if no app handles the market link.
 */
package com.rendarex.appaleha.adapterspapka;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rendarex.appaleha.ConstVar;
import com.rendarex.appaleha.R;
import com.rendarex.appaleha.adapterspapka.ViewHolders.MenuViewHolder;
import com.rendarex.appaleha.modproekt.OtherApps;
import com.rendarex.appaleha.utilsnastroiki.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterApps extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OtherApps.App> list;

    public AdapterApps(Context context, List<OtherApps.App> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each row binds to the item at the same index, so the list must not change without
        // notifying the adapter.
        final OtherApps.App app = list.get(position);

        MenuViewHolder viewHolder = ((MenuViewHolder) holder);

        viewHolder.title.setText(app.getName());

        // A null or empty image name skips the load, leaving the icon view as it was.
        if (app.getImage() != null && !app.getImage().equals("")) {
            // The URL is the decoded ConstVar.adminka value, then the category upload path, then
            // the item's image name.
            Picasso.get().load(Utils.decode(ConstVar.adminka) + "upload/category/" + app.getImage()).into(viewHolder.icon);
        }

        viewHolder.liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Links use the package name from getPakage. ActivityNotFoundException means
                    // no app handles the market scheme, so the catch opens the same page over
                    // HTTP.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPakage())));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPakage())));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
