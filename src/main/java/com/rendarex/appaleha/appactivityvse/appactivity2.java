/*
 * Shows one article. The title and image come straight from the launching intent. The body HTML is
 * shown in one of three ways: as sent, as a cached translation decoded from the database, or after
 * a Yandex Translate call whose successful result is encoded and stored under the article's nid.
 * Every refused or failed call falls back to the original text.
 */
package com.rendarex.appaleha.appactivityvse;

import android.content.ContentValues;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.appaleha.ConstVar;
import com.rendarex.appaleha.R;
import com.rendarex.appaleha.apiservese.ApiServers;
import com.rendarex.appaleha.dbhren.DataBaseHelper;
import com.rendarex.appaleha.modproekt.YandexTranslate;
import com.rendarex.appaleha.utilsnastroiki.Utils;
import com.squareup.picasso.Picasso;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The article screen, opened with the extras nid, name, image and text. A non-ru device with
 * tokens shows the text translated, from the content.db cache when it has it.
 */
public class appactivity2 extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.text)
    TextView text;

    /**
     * Stays null when the language is ru or there are no tokens. getTranslate's callback relies on
     * onCreate having set it first.
     */
    private DataBaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);

        String nid = getIntent().getStringExtra("nid");
        String textPost = getIntent().getStringExtra("text");
        title.setText(getIntent().getStringExtra("name"));
        // The image extra is a file name appended to the decoded base address plus upload/. For
        // example, a.png becomes that base followed by upload/a.png.
        Picasso.get().load(Utils.decode(ConstVar.adminka) + "upload/" + getIntent().getStringExtra("image")).into(image);

        // The token check also guarantees a non-empty list for the random pick in getTranslate.
        if (!"ru".equals(ConstVar.language) && ConstVar.tokens.size() != 0) {
            db = new DataBaseHelper(this);
            String translate = db.getTextTranslate(nid);
            if (translate != null) {
                // Translations are stored after Utils.encode, so they are decoded here before
                // rendering.
                showText(Utils.decode(translate));
            } else {
                getTranslate(nid, textPost);
            }
        } else {
            showText(textPost);
        }
    }

    private void showText(String html) {
        // Renders the HTML as styled text, so tags such as <p> do not show as text.
        text.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    //Перевод текста статьи, на любой ошибке показываем оригинал
    private void getTranslate(final String nid, final String textPost) {
        ApiServers apiServers = new Retrofit.Builder()
                .baseUrl("https://translate.yandex.net/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiServers.class);
        // nextInt(size) gives an index from 0 to size-1. With two tokens, either one may be used
        // for this call.
        String token = ConstVar.tokens.get(new Random().nextInt(ConstVar.tokens.size())).getToken();
        // The pair is source-target, for example ru-en on an English device. The html format keeps
        // the markup in the answer.
        apiServers.translateTextPost(token, "ru-" + ConstVar.language, "html", textPost).enqueue(new Callback<YandexTranslate>() {
            @Override
            public void onResponse(Call<YandexTranslate> call, Response<YandexTranslate> response) {
                // Needs both an HTTP success and a body code of 200. Anything else shows the
                // original text and caches nothing.
                if (response.isSuccessful() && response.body().getCode().equals("200")) {
                    String translate = response.body().getList().get(0);
                    showText(translate);
                    ContentValues cv = new ContentValues();
                    // Only a successful translation is written, so a refused one is requested
                    // again the next time the article opens.
                    cv.put(DataBaseHelper.KEY_TEXT_TRANSLATE, Utils.encode(translate));
                    db.updateDb(cv, nid);
                } else {
                    showText(textPost);
                }
            }

            @Override
            public void onFailure(Call<YandexTranslate> call, Throwable t) {
                showText(textPost);
            }
        });
    }
}
