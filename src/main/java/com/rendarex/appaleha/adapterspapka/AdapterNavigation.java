/*
 * Fills the navigation drawer with menu rows and acts on a tapped row by comparing its title with
 * string resources. Depending on the match, it swaps in the articles or favorites fragment through
 * Utils.loadFr, opens this app's store page, shows an about dialog, or opens a privacy web page.
 * After any tap it closes the drawer. The context must be a FragmentActivity for the fragment
 * entries to work, since it is cast to one.
 */
package com.rendarex.appaleha.adapterspapka;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.rendarex.appaleha.R;
import com.rendarex.appaleha.adapterspapka.ViewHolders.MenuViewHolder;
import com.rendarex.appaleha.fragments.ArticlesFragment;
import com.rendarex.appaleha.fragments.FavoriteFragment;
import com.rendarex.appaleha.modproekt.Menu;
import com.rendarex.appaleha.utilsnastroiki.Utils;

import java.util.List;

public class AdapterNavigation extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Menu> list;
    private DrawerLayout drawerLayout;

    public AdapterNavigation(Context context, List<Menu> list, DrawerLayout drawerLayout) {
        this.context = context;
        this.list = list;
        this.drawerLayout = drawerLayout;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Menu menu = list.get(position);

        MenuViewHolder viewHolder = ((MenuViewHolder) holder);

        // The typeface is created from the asset each time a row is bound, not cached.
        viewHolder.title.setTypeface(Typeface.createFromAsset(context.getAssets(),"font_menu.ttf"));
        viewHolder.title.setText(menu.getTitle());
        viewHolder.icon.setImageResource(menu.getIcon());

        viewHolder.liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dispatch depends on exact title text, so a menu title must equal the string
                // resource to do anything. A title that matches none of them only closes the
                // drawer.
                if (menu.getTitle().equals(context.getResources().getString(R.string.articles))) {
                    // The cast fails with a ClassCastException if the adapter was built with a
                    // context that is not a FragmentActivity.
                    Utils.loadFr(((FragmentActivity) context).getSupportFragmentManager(), new ArticlesFragment());
                }else if (menu.getTitle().equals(context.getResources().getString(R.string.rateapp))){
                    try {
                        // getPackageName points the rating link at this app itself, with the HTTP
                        // store page as the fallback when no app handles the market scheme.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                    } catch (ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    }
                }else if (menu.getTitle().equals(context.getResources().getString(R.string.about))){
                    // Inflated without a parent because the dialog becomes the view's container.
                    View view1 = LayoutInflater.from(context).inflate(R.layout.about, null);
                    new AlertDialog.Builder(context)
                            .setView(view1)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }else if (menu.getTitle().equals(context.getResources().getString(R.string.privacy))){
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.appodeal.com/privacy-policy")));
                }else if (menu.getTitle().equals(context.getResources().getString(R.string.favorites))){
                    Utils.loadFr(((FragmentActivity) context).getSupportFragmentManager(), new FavoriteFragment());
                }
                // Runs after every branch, including those that leave the screen for another
                // activity.
                drawerLayout.closeDrawers();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    //Загрузка фрагментов
    public void loadFragment(String tag, Fragment fragment) {
        // Pops every back stack entry and then replaces the container's fragment, so the new one
        // starts with an empty history. It uses the same FragmentActivity cast as the click
        // handler.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        // popBackStack is asynchronous, so the count stays the same during the loop and one pop is
        // queued per entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag lets the fragment be found later through the manager by that name.
        fragmentTransaction.replace(R.id.container, fragment, tag);
        fragmentTransaction.commit();
    }
}
