/*
 * Runs the launcher and article screens against HTTP answers reached through the test's proxy
 * setting. It checks what the app does with those answers: settings copied into ConstVar, titles
 * translated and cached, other apps listed, and article bodies translated or left as sent. Each
 * test starts from Host, and some then clear the cache or replace ConstVar.tokens to force the
 * untranslated paths.
 */
package com.rendarex.appaleha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.rendarex.appaleha.appactivityvse.appactivity1;
import com.rendarex.appaleha.appactivityvse.appactivity2;
import com.rendarex.appaleha.dbhren.DataBaseHelper;
import com.rendarex.appaleha.modproekt.Article;
import com.rendarex.appaleha.utilsnastroiki.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** What runs on the server's and the translator's answers (stand-ins in stubs/). */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    /**
     * The six post titles as the server sends them, in list order. The untranslated paths must
     * show exactly these.
     */
    private static final List<String> POSTS = Arrays.asList("Утренняя зарядка", "Чай или кофе",
            "Прогулка в парке", "Домашний хлеб", "Книга на вечер", "Порядок на столе");

    /** Leaves only a key that the translator refuses. */
    private static void revokeTokens() {
        ConstVar.tokens.clear();
        // Gson accepts the single-quoted JSON and maps it onto Article. Its one-entry token list
        // replaces the whole list, so every random pick gets the refused key.
        ConstVar.tokens.addAll(new Gson().fromJson("{'tokens':[{'id':'9','token':'revoked'}]}", Article.class).getTokens());
    }

    private static boolean loadedFromServer(ImageView view) {
        Drawable drawable = view.getDrawable();
        // A drawable built from sym_def_app_icon is the layout's default, so only some other
        // drawable counts as loaded.
        return drawable != null && shadowOf(drawable).getCreatedFromResId() != android.R.drawable.sym_def_app_icon;
    }

    @Test
    public void settingsFillConstVarAndShowTheBanner() {
        appactivity1 activity = Host.start().get();
        LinearLayout ad = activity.findViewById(R.id.ad);

        // The banner container becomes visible only after the settings answer arrives and the
        // AdMob banner is added.
        assertTrue(Host.waitFor(() -> ad.getVisibility() == View.VISIBLE));
        assertEquals(1, ad.getChildCount());
        assertTrue(ad.getChildAt(0) instanceof AdView);
        assertEquals("stub-admob-banner", ConstVar.admobSmallBannerId);
        assertEquals("stub-admob-native", ConstVar.admobNativeAdsId);
        // Each assert checks a field that the settings answer sets, down to the second token.
        assertTrue(ConstVar.ads && ConstVar.adsAdmob && !ConstVar.adsStartapp && ConstVar.nativeAds);
        assertEquals(2, ConstVar.countInterInterval);
        assertEquals(2, ConstVar.countNative);
        assertEquals("dev@example.org", ConstVar.email);
        assertEquals("market://search?q=pub:Rendarex", ConstVar.market);
        assertFalse(ConstVar.webpush);
        assertEquals("http://localhost/push?id=385&pakage=com.rendarex.appaleha", ConstVar.webpushUrl);
        assertEquals("trnsl.stub.key.two", ConstVar.tokens.get(1).getToken());
    }

    @Test
    public void titlesAreTranslatedCachedAndShownWithImages() {
        appactivity1 activity = Host.loaded();
        RecyclerView list = activity.findViewById(R.id.recycler);
        List<String> rows = Host.posts(list);
        // containsAll checks each translated title without fixing their order.
        assertTrue(rows.containsAll(Arrays.asList("Utrennyaya zaryadka", "Chay ili kofe",
                "Progulka v parke", "Domashniy khleb", "Kniga na vecher", "Poryadok na stole")));
        // Each translated title is cached as one row, six in all.
        assertEquals(6, new DataBaseHelper(activity).getListContent().size());
        ImageView image = Host.card(list).findViewById(R.id.image);
        assertTrue(Host.waitFor(() -> image.getDrawable() != null));

        // a second start shows the cache at once and asks the server for no posts
        appactivity1 again = Host.start().get();
        // Compared right after setup, before any wait, so these rows can only have come from the
        // cache.
        assertEquals(rows, Host.posts(again.findViewById(R.id.recycler)));
        Host.settle();
        // Still six rows after settle, so no fetch added to or replaced the cache.
        assertEquals(6, new DataBaseHelper(activity).getListContent().size());
    }

    @Test
    public void otherAppsShowTheirIconsAndOpenTheirStorePage() {
        appactivity1 activity = Host.start().get();
        RecyclerView apps = activity.findViewById(R.id.recyclerApps);
        assertTrue(Host.waitFor(() -> apps.getAdapter().getItemCount() == 3));
        assertEquals(Arrays.asList("Погода", "Заметки", "Калькулятор"), Host.rows(apps));

        ImageView icon = Host.row(apps, 0).findViewById(R.id.icon);
        // The first app's icon is replaced once its image download answers.
        assertTrue(Host.waitFor(() -> loadedFromServer(icon)));
        // an app with no image asks for none and keeps the layout's icon
        ImageView noImage = Host.row(apps, 2).findViewById(R.id.icon);
        Host.settle();
        // settle runs first, so a late download would have shown up before the check.
        assertFalse(loadedFromServer(noImage));

        Host.row(apps, 0).findViewById(R.id.liner).performClick();
        // The click opens the store details page built from the app's package name.
        assertEquals(Uri.parse("market://details?id=org.example.pogoda"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void articleScreenShowsTheTranslatedTextCachedByNid() {
        appactivity1 activity = Host.loaded();
        Host.card(activity.findViewById(R.id.recycler)).findViewById(R.id.more).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();

        TextView text = Robolectric.buildActivity(appactivity2.class, open).setup().get().findViewById(R.id.text);
        // The text stays empty until the translate answer arrives.
        assertTrue(Host.waitFor(() -> text.getText().length() > 0));
        String shown = text.getText().toString();
        // Only Latin letters and punctuation remain: the rendered text is the translation, with no
        // HTML tags left.
        assertTrue(shown, shown.matches("[A-Za-z .,\\n]+"));
        String cached = Utils.decode(new DataBaseHelper(activity).getTextTranslate(open.getStringExtra("nid")));
        // The cache keeps the translation's HTML, decoded from its stored form, and contains no
        // Cyrillic.
        assertTrue(cached, cached.startsWith("<p>") && cached.matches("[^А-яЁё]+"));

        TextView again = Robolectric.buildActivity(appactivity2.class, open).setup().get().findViewById(R.id.text);
        // setup alone returns the same text, with no wait, so it comes from the cache and not from
        // a new call.
        assertEquals(shown, again.getText().toString());
    }

    @Test
    public void articleScreenShowsTheOriginalTextWhenTheTranslatorRefuses() {
        appactivity1 activity = Host.loaded();
        // The tokens are revoked after loading, so the list is already translated and only the
        // article call is refused.
        revokeTokens();
        Host.card(activity.findViewById(R.id.recycler)).findViewById(R.id.more).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();

        TextView text = Robolectric.buildActivity(appactivity2.class, open).setup().get().findViewById(R.id.text);
        assertTrue(Host.waitFor(() -> text.getText().length() > 0));
        assertTrue(text.getText().toString(), text.getText().toString().matches("[А-яЁё .,\\n]+"));
        // A refused translation leaves the nid's translation column empty.
        assertNull(new DataBaseHelper(activity).getTextTranslate(open.getStringExtra("nid")));
    }

    @Test
    public void revokedKeysAreRetriedThenTheUntranslatedPostsShow() {
        appactivity1 activity = Host.loaded();
        DataBaseHelper db = new DataBaseHelper(activity);
        // Clearing the cache forces the list to ask the server and translate again.
        db.removeAllDb();
        revokeTokens();

        Host.menu(activity, R.string.articles);
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(Host.waitFor(() -> Host.posts(list).size() == 6));
        // Every title shown is an original one, and the error toast reports the refused
        // translations.
        assertTrue(POSTS.containsAll(Host.posts(list)));
        assertEquals("Error loading content. Please restart app.", ShadowToast.getTextOfLatestToast());
        // The untranslated titles are still cached, six rows in all.
        assertEquals(6, db.getListContent().size());

        // the list is left while its titles are still being retried
        db.removeAllDb();
        Host.menu(activity, R.string.articles);
        Host.menu(activity, R.string.favorites);
        // Leaving for favourites must not stop the pending retries from filling the cache.
        assertTrue(Host.waitFor(() -> db.getListContent().size() == 6));
    }

    @Test
    public void aFailedFetchHidesTheProgressAndSaysSo() {
        String port = System.getProperty("http.proxyPort");
        // nothing listens there, so the connection is refused
        System.setProperty("http.proxyPort", "1");
        try {
            View progress = Host.start().get().findViewById(R.id.progress);
            assertTrue(Host.waitFor(() -> progress.getVisibility() == View.GONE));
            assertEquals("Error loading content. Please restart app.", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally so that the other tests can reach the server again.
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void withoutTokensThePostsShowUntranslated() {
        appactivity1 activity = Host.loaded();
        new DataBaseHelper(activity).removeAllDb();
        ConstVar.tokens.clear();

        Host.menu(activity, R.string.articles);
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertTrue(Host.waitFor(() -> Host.posts(list).size() == 6));
        assertEquals(POSTS, Host.posts(list));
        // With no tokens there is no translate call, so there is no error toast and nothing is
        // cached.
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(0, new DataBaseHelper(activity).getListContent().size());
    }

    @Test
    @Config(qualifiers = "ru")
    public void aRussianDeviceShowsThePostsUntranslated() {
        appactivity1 activity = Host.loaded();

        assertEquals("ru", ConstVar.language);
        assertEquals(POSTS, Host.posts(activity.findViewById(R.id.recycler)));
        // A Russian device skips translation and caches nothing.
        assertEquals(0, new DataBaseHelper(activity).getListContent().size());
    }
}
