/*
 * Holds the app's shared settings and state as static fields that AdsClass and the adapters read
 * and change at run time. The ad network switches, unit ids, spacing and count values steer
 * AdsClass. The two native lists carry loaded ads between its callbacks.
 */
package com.rendarex.appaleha;

import com.rendarex.appaleha.modproekt.Article;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;

public class ConstVar {

    //Основные константы
    public static final String id = "385";
    public static String TAG = "zxcvbnmasdf";
    public static String language;
    /**
     * AdapterApps passes this through Utils.decode to build the base of its image URLs.
     */
    public static final String adminka = "aHR0cDovL29rcHVzaC5ydS9hcGtiYXphLw==";

    //Константы РЕКЛАМЫ
    public static boolean ads = true;
    public static boolean webpush = false;
    public static String webpushUrl;
    public static String market;
    public static String email;
    public static String nameBrowser;
    /**
     * With these defaults the AdMob paths run and the StartApp branches are never reached.
     */
    public static boolean adsAdmob = true;
    public static boolean adsStartapp = false;
    public static String adsStartappId = "YOUR_STARTAPP_APP_ID";
    public static String admobSmallBannerId = "YOUR_ADMOB_SMALL_BANNER_ID";
    public static String admobInterBannerId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String admobNativeAdsId = "YOUR_ADMOB_NATIVE_ADS_ID";
    //Шаг, с которым нативные блоки вставляются в список
    public static int countInsert = 5;
    //Количество нативных блоков, которые нужно загрузить
    public static int countNative = 2;
    //Когда показыавть межстраничную
    public static int countInter = 1;
    /**
     * Compared with countInter in AdsClass.showInterActivity; 2 means an interstitial on every
     * second call.
     */
    public static int countInterInterval = 2;
    /**
     * Has no initializer, so it is false until set, and native loading stays off until then.
     */
    public static boolean nativeAds;



    public static int countAdsView = 0;
    /**
     * These hold the ads of the latest native load.
     */
    public static ArrayList<UnifiedNativeAd> nativeAdmobList = new ArrayList<>();
    public static ArrayList<NativeAdDetails> nativeStartAppList = new ArrayList<>();

    //Константы для ЯНДЕКСА
    public static final String yandexMetrica = "YOUR_YANDEX_METRICA_API_KEY";
    public static String yandexToken;
    public static ArrayList<Article.Tokens> tokens = new ArrayList<>();
    public static int numberYandexToken = 0;
}
