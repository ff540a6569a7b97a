/*
 * Checks the launcher activity's screens without needing any network answer. Host.start builds and
 * sets up appactivity1, and Host.menu taps drawer rows by title. Robolectric shadows then read the
 * intents, toasts and dialogs the app produces. Articles are rows placed with Host.cache before
 * the start.
 */
package com.rendarex.appaleha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rendarex.appaleha.appactivityvse.appactivity1;
import com.rendarex.appaleha.appactivityvse.appactivity2;
import com.rendarex.appaleha.dbhren.DataBaseHelperFav;
import com.rendarex.appaleha.fragments.ArticlesFragment;
import com.rendarex.appaleha.fragments.FavoriteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The app's screens and what needs no server: articles here come from content.db. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startShowsToolbarArticlesAndMenu() {
        appactivity1 activity = Host.start().get();

        assertEquals("Articles", activity.getSupportActionBar().getTitle());
        // The default Robolectric locale is English, so the app picks en rather than ru.
        assertEquals("en", ConstVar.language);
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), activity.getWindow().getStatusBarColor());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ArticlesFragment);
        assertEquals(Arrays.asList("Articles", "Favourites", "Rate app", "Privacy", "About"),
                Host.rows(activity.findViewById(R.id.recyclerMenu)));
    }

    @Test
    public void menuLoadsScreensAndClosesTheDrawer() {
        appactivity1 activity = Host.start().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);

        // The drawer is opened without animation, so it is fully open before the menu tap closes
        // it.
        drawer.openDrawer(GravityCompat.START, false);
        Host.menu(activity, R.string.favorites);
        // the drawer slides shut as frames are drawn; Robolectric draws none, so the test steps it
        assertTrue(Host.waitFor(() -> {
            drawer.computeScroll();
            return !drawer.isDrawerOpen(GravityCompat.START);
        }));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FavoriteFragment);
        // An empty favourites list shows the textNo placeholder.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textNo).getVisibility());

        Host.menu(activity, R.string.articles);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ArticlesFragment);
    }

    @Test
    public void menuRatesPrivacyAndAbout() {
        appactivity1 activity = Host.start().get();

        Host.menu(activity, R.string.rateapp);
        // With activity checks off, Robolectric records the market intent as started.
        assertEquals(Uri.parse("market://details?id=com.rendarex.appaleha"), shadowOf(activity).getNextStartedActivity().getData());

        // no store app: the web store page opens instead
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.rendarex.appaleha"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the browser resolves the web link. With checkActivities on, starting the market
        // link fails and the app falls back to the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        Host.menu(activity, R.string.rateapp);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Turned off again so that later starts in this test are not checked.
        shadowOf(activity.getApplication()).checkActivities(false);

        Host.menu(activity, R.string.privacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());

        Host.menu(activity, R.string.about);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        ArrayList<View> shown = new ArrayList<>();
        // findViewsWithText matches by case-insensitive substring. Exactly one view in the dialog
        // may carry the app name.
        about.getWindow().getDecorView().findViewsWithText(shown, activity.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void cardsShareFavouriteAndOpenTheArticle() {
        // Cached in this order, the two articles show as Первая then Вторая.
        Host.cache("7", "Первая", "a.png", "<p>Текст один</p>");
        Host.cache("8", "Вторая", "b.png", "<p>Текст два</p>");
        appactivity1 activity = Host.start().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("Первая", "Вторая"), Host.rows(list));
        View card = Host.row(list, 0);
        // Rows 0 and 1 inflate different share widgets: a Button on the first and an ImageButton
        // on the second.
        assertTrue(card.findViewById(R.id.share) instanceof Button);
        assertTrue(Host.row(list, 1).findViewById(R.id.share) instanceof ImageButton);

        card.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the name, a newline, then the raw stored HTML rather than rendered
        // text.
        assertEquals("Первая\n<p>Текст один</p>", share.getStringExtra(Intent.EXTRA_TEXT));

        ImageButton fav = card.findViewById(R.id.fav);
        fav.performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        // getCreatedFromResId tells which drawable resource the button now shows. This checks the
        // icon swap along with the toast and the database row.
        assertEquals(R.drawable.ic_fav_on, shadowOf(fav.getDrawable()).getCreatedFromResId());
        assertTrue(new DataBaseHelperFav(activity).checkFav("7"));
        fav.performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fav, shadowOf(fav.getDrawable()).getCreatedFromResId());
        // The second click undoes all three effects.
        assertFalse(new DataBaseHelperFav(activity).checkFav("7"));

        Host.row(list, 1).findViewById(R.id.fav).performClick();
        Host.menu(activity, R.string.favorites);
        // Only the favourited second article is listed, and the placeholder hides.
        assertEquals(Arrays.asList("Вторая"), Host.rows(activity.findViewById(R.id.recycler)));
        assertEquals(View.GONE, activity.findViewById(R.id.textNo).getVisibility());

        // The card view built before the menu switch still carries its click handler for article
        // 7.
        card.findViewById(R.id.more).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(appactivity2.class.getName(), open.getComponent().getClassName());
        assertEquals("7", open.getStringExtra("nid"));
        assertEquals("a.png", open.getStringExtra("image"));
        // setup runs the article screen's onCreate with this exact intent, so the title comes from
        // its name extra.
        appactivity2 article = Robolectric.buildActivity(appactivity2.class, open).setup().get();
        assertEquals("Первая", ((TextView) article.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void backAsksBeforeExit() {
        appactivity1 activity = Host.start().get();

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The main looper must idle for the button's dismissal to take effect before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing turns true only after the positive button is pressed.
        assertTrue(activity.isFinishing());
    }
}
