/*
 * Runs the main screen: toolbar and navigation drawer, the articles fragment, a locally built menu
 * and, when online, two server requests. The article response is copied into shared static fields
 * of ConstVar (ad switches and ids, contact email, market link, push settings, tokens), and only
 * after that does StartApp start and the interstitial and banner load. The apps response refills
 * the list behind the drawer's apps adapter. Back presses go to Utils.exit.
 */
package com.rendarex.appaleha.appactivityvse;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.appaleha.AdsClass;
import com.rendarex.appaleha.ConstVar;
import com.rendarex.appaleha.R;
import com.rendarex.appaleha.adapterspapka.AdapterApps;
import com.rendarex.appaleha.adapterspapka.AdapterNavigation;
import com.rendarex.appaleha.apiservese.ApiServers;
import com.rendarex.appaleha.apiservese.RestServer;
import com.rendarex.appaleha.fragments.ArticlesFragment;
import com.rendarex.appaleha.modproekt.Article;
import com.rendarex.appaleha.modproekt.Menu;
import com.rendarex.appaleha.modproekt.OtherApps;
import com.rendarex.appaleha.utilsnastroiki.BrowsersClass;
import com.rendarex.appaleha.utilsnastroiki.Utils;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class appactivity1 extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through appactivity1_ViewBinding; they are null
     * before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ad)
    LinearLayout linearLayoutAd;
    @BindView(R.id.drawer)
    DrawerLayout drawer;

    @BindView(R.id.recyclerMenu)
    RecyclerView recyclerMenu;
    @BindView(R.id.recyclerApps)
    RecyclerView recyclerApps;

    private AdapterApps adapterApps;
    /**
     * This same list instance is handed to AdapterApps, so the callback refreshes the adapter by
     * changing it in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<OtherApps.App> appsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, since the required views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        //Язык устройства (например en), по умолчанию en
        ConstVar.language = getResources().getConfiguration().locale.getLanguage();
        if(ConstVar.language == null || ConstVar.language.equals("")){
            ConstVar.language = "en";
        }

        ConstVar.nameBrowser = BrowsersClass.checkBrowser(this);

        toolbar();
        Utils.loadFr(getSupportFragmentManager(), new ArticlesFragment());
        // Offline, both requests are skipped, so ConstVar keeps its previous values, no ads load
        // and the apps list stays empty; the menu below is built either way.
        if (Utils.isInternet(this)) {
            getArticleApi(ConstVar.id);
            getAppsList();
        }
        getMenuList();
    }

    private void toolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.articles);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Colouring the status bar needs API 21; system bar drawing is enabled and the translucent
        // flag cleared so setStatusBarColor takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Registering the toggle lets its icon follow the drawer as it moves, and syncState
        // matches that icon to the drawer's current open or closed state.
        toggle.syncState();

    }

    private void getArticleApi(String catid) {
        ApiServers apiServers = RestServer.createAPI();
        // The request runs asynchronously and Retrofit delivers the callback on the main thread,
        // which is why it can touch linearLayoutAd directly.
        apiServers.getContent(catid).enqueue(new Callback<Article>() {
            @Override
            public void onResponse(Call<Article> call, Response<Article> response) {
                Article article = response.body();
                if (response.isSuccessful() && response != null) {

                    //Получаем от сервера данные для рекламы и заносим внутри переменные
                    ConstVar.ads = article.getSettings().isAds();
                    ConstVar.adsStartappId = article.getSettings().getStartapp();
                    ConstVar.adsAdmob = article.getSettings().isAdmobAds();
                    ConstVar.adsStartapp = article.getSettings().isStartappAds();
                    ConstVar.countInterInterval = article.getSettings().getInterCount();
                    ConstVar.email = article.getSettings().getEmailDev();
                    ConstVar.market = article.getSettings().getUrlMarket();

                    ConstVar.admobSmallBannerId = article.getSettings().getAdmobBannerId();
                    ConstVar.admobInterBannerId = article.getSettings().getAdmobInterId();

                    ConstVar.admobNativeAdsId = article.getSettings().getAdmobNativId();
                    ConstVar.nativeAds = article.getSettings().isAdmobNative();
                    ConstVar.countNative = article.getSettings().getNativeCount();

                    ConstVar.webpush = article.getSettings().isWebpush();
                    // The package name is appended with an ampersand, so for a server URL ending
                    // in ?id=5 the result ends in ?id=5&pakage= followed by the package name.
                    ConstVar.webpushUrl = article.getSettings().getWebpushUrl() + "&pakage=" + getPackageName();

                    // Clearing first makes each response replace the token list instead of piling
                    // duplicates onto an earlier one.
                    ConstVar.tokens.clear();
                    ConstVar.tokens.addAll(article.getTokens());

                    // StartApp is started only when ads are on overall and the StartApp network is
                    // chosen, and before the ad calls below, which run after the settings above
                    // are stored.
                    if (ConstVar.ads && ConstVar.adsStartapp) {
                        StartAppSDK.init(appactivity1.this, ConstVar.adsStartappId, true);
                    }
                    AdsClass.loadInterActivity(appactivity1.this);
                    AdsClass.showSmallBanner(appactivity1.this, linearLayoutAd);
                }
            }

            // On failure the settings keep their previous values and no ads are loaded.
            @Override
            public void onFailure(Call<Article> call, Throwable t) {

            }
        });
    }

    private void getAppsList() {

        recyclerApps.setHasFixedSize(true);
        recyclerApps.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached with the still empty list, so the apps list shows nothing until
        // the response arrives.
        adapterApps = new AdapterApps(this, appsList);
        recyclerApps.setAdapter(adapterApps);

        ApiServers apiServers = RestServer.createAPI();
        apiServers.getApps().enqueue(new Callback<OtherApps>() {
            @Override
            public void onResponse(Call<OtherApps> call, Response<OtherApps> response) {
                if (response.isSuccessful() && response != null) {
                    appsList.clear();
                    // The previous entries are cleared first, so each response replaces the shown
                    // apps instead of adding to them.
                    appsList.addAll(response.body().getList());
                    adapterApps.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(Call<OtherApps> call, Throwable t) {

            }
        });
    }

    private void getMenuList() {
        recyclerMenu.setHasFixedSize(true);
        recyclerMenu.setLayoutManager(new LinearLayoutManager(this));
        // The menu comes from local data rather than the server, and the drawer is passed to the
        // adapter together with it.
        recyclerMenu.setAdapter(new AdapterNavigation(this, Menu.getMenuList(this), drawer));
    }

    @Override
    public void onBackPressed() {
        Utils.exit(this);
    }
}
