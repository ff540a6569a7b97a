package com.rendarex.appaleha;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendarex.appaleha.appactivityvse.appactivity1;
import com.rendarex.appaleha.dbhren.DataBaseHelper;
import com.rendarex.appaleha.utilsnastroiki.Utils;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part of a start under Robolectric, shared by AppStart and the tests. */
final class Host {

    static ActivityController<appactivity1> start() {
        // ConstVar is static, so each start resets what earlier tests changed.
        ConstVar.tokens.clear();
        ConstVar.nativeAdmobList.clear();
        ConstVar.nativeStartAppList.clear();
        // The interstitial counter starts at 1, and AdsTest's counts depend on it.
        ConstVar.countInter = 1;
        ConstVar.countAdsView = 0;
        ConstVar.nativeAds = false;
        ConstVar.adsAdmob = true;
        ConstVar.adsStartapp = false;
        // The provider hands Picasso its context. Its authority is the package name plus
        // ".com.squareup.picasso".
        Robolectric.setupContentProvider(PicassoProvider.class, "com.rendarex.appaleha.com.squareup.picasso");
        return Robolectric.buildActivity(appactivity1.class).setup();
    }

    /** Puts an article into content.db as the list caches it, so a start shows it with no server. */
    static void cache(String nid, String name, String image, String text) {
        ContentValues cv = new ContentValues();
        cv.put(DataBaseHelper.KEY_NID, nid);
        cv.put(DataBaseHelper.KEY_NAME, name);
        cv.put(DataBaseHelper.KEY_IMAGE, image);
        // Only the text is stored encoded, as the list caches it. name and image are stored plain.
        cv.put(DataBaseHelper.KEY_TEXT, Utils.encode(text));
        new DataBaseHelper(RuntimeEnvironment.getApplication()).addToBase(cv, null);
    }

    /** Taps the drawer's menu item with this title. */
    static void menu(appactivity1 activity, int title) {
        RecyclerView menu = activity.findViewById(R.id.recyclerMenu);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            View row = row(menu, i);
            if (((TextView) row.findViewById(R.id.title)).getText().equals(activity.getString(title))) {
                // The click goes to liner, and every row whose title matches is clicked.
                row.findViewById(R.id.liner).performClick();
            }
        }
        // Idling runs the fragment transaction and whatever the tap posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app and waits until its article list holds the server's six posts. */
    static appactivity1 loaded() {
        appactivity1 activity = start().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        if (!waitFor(() -> posts(list).size() == 6)) throw new AssertionError("no articles: " + rows(list));
        return activity;
    }

    /** The titles that a list shows, native ads left out. */
    static List<String> posts(RecyclerView recycler) {
        List<String> posts = rows(recycler);
        // Ad rows are the ones rows() puts in brackets. A real title starting with "[" would be
        // dropped too.
        posts.removeIf(row -> row.startsWith("["));
        return posts;
    }

    /** Lets the main looper's clock move, bounded, until done holds (network answers arrive so). */
    static boolean waitFor(BooleanSupplier done) {
        // The bound is 20 s of wall clock. Each round moves the looper 50 ms, then sleeps 10 ms so
        // network threads can post their answers.
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    /** Lets pending answers arrive for a while, for checks that something does not happen. */
    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        // The condition is only the time, so this always waits the full 1.5 s.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The row at this position as the list shows it, bound by the list's own adapter. */
    static View row(RecyclerView recycler, int position) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // Each call builds and binds a fresh holder, not the one on screen. Its clicks act through
        // the listeners set at bind.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The first article card of a list (native ads may stand before it). */
    static View card(RecyclerView recycler) {
        View row = row(recycler, 0);
        // A row 0 with no title is taken as an ad, so at most one ad may stand before the first
        // card.
        return row.findViewById(R.id.title) != null ? row : row(recycler, 1);
    }

    /** What each row of a list shows: its title, or an ad's headline in brackets. */
    static List<String> rows(RecyclerView recycler) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            View title = row.findViewById(R.id.title);
            // A row with no title must have an ad_headline, or the cast throws.
            rows.add(title != null ? ((TextView) title).getText().toString()
                    : "[" + ((TextView) row.findViewById(R.id.ad_headline)).getText() + "]");
        }
        return rows;
    }
}
