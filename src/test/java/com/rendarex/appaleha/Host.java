package com.rendarex.appaleha;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendarex.appaleha.appactivityvse.appactivity1;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part of a start under Robolectric, shared by AppStart and the tests. */
final class Host {

    static ActivityController<appactivity1> start() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.rendarex.appaleha.com.squareup.picasso");
        return Robolectric.buildActivity(appactivity1.class).setup();
    }

    /** Lets the main looper's clock move, bounded, until done holds (network answers arrive so). */
    static boolean waitFor(BooleanSupplier done) {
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
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** What each row of a list shows: its title, or an ad's headline. */
    static List<String> rows(RecyclerView recycler) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View title = holder.itemView.findViewById(R.id.title);
            rows.add(title != null ? ((TextView) title).getText().toString()
                    : "[" + ((TextView) holder.itemView.findViewById(R.id.ad_headline)).getText() + "]");
        }
        return rows;
    }
}
