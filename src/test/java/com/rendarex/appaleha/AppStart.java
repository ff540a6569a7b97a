package com.rendarex.appaleha;

import androidx.recyclerview.widget.RecyclerView;

import com.rendarex.appaleha.appactivityvse.appactivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the launcher activity under Robolectric, Android's stand-in here, with the
 * stand-in servers of stubs/, and prints what its screen shows. Run: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Host.start resets the shared ConstVar state first.
        appactivity1 activity = Host.start().get();
        RecyclerView articles = activity.findViewById(R.id.recycler);
        RecyclerView apps = activity.findViewById(R.id.recyclerApps);
        // The result is not checked, so after 20 s the run prints whatever has arrived.
        Host.waitFor(() -> Host.posts(articles).size() >= 6 && apps.getAdapter().getItemCount() > 0);

        System.out.println("== " + activity.getSupportActionBar().getTitle());
        for (String row : Host.rows(articles)) System.out.println("  " + row);
        System.out.println("== Menu");
        for (String row : Host.rows(activity.findViewById(R.id.recyclerMenu))) System.out.println("  " + row);
        System.out.println("== Other apps");
        for (String row : Host.rows(apps)) System.out.println("  " + row);
    }
}
