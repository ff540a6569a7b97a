/*
 * Shows one category's articles (ConstVar.id), either from the local cache or, when the cache is
 * empty, from the REST API. For any language other than "ru", and when ConstVar.tokens is not
 * empty, each post title is sent to the translation service as its own asynchronous request. Each
 * translated post is written to DataBaseHelper and appended to listTranslate, the list the adapter
 * displays, so posts appear in the order replies arrive. A failed request picks a new random token
 * and tries again; after three retries the post is cached and shown with its original title.
 */
package com.rendarex.appaleha.fragments;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.appaleha.AdsClass;
import com.rendarex.appaleha.ConstVar;
import com.rendarex.appaleha.R;
import com.rendarex.appaleha.adapterspapka.AdapterRecyclerView;
import com.rendarex.appaleha.apiservese.ApiServers;
import com.rendarex.appaleha.apiservese.RestServer;
import com.rendarex.appaleha.dbhren.DataBaseHelper;
import com.rendarex.appaleha.dbhren.DataBaseHelperFav;
import com.rendarex.appaleha.modproekt.Article;
import com.rendarex.appaleha.modproekt.YandexTranslate;
import com.rendarex.appaleha.utilsnastroiki.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ArticlesFragment extends Fragment {

	private View view;
	@BindView(R.id.recycler)
	RecyclerView recyclerView;
	@BindView(R.id.textNo)
	TextView textView;
	@BindView(R.id.progress)
	LinearLayout progress;

	private DataBaseHelper db;
	/**
	 * Raw posts from the API, used only as the source for translation requests.
	 */
	private List<Object> list = new ArrayList<>();
	/**
	 * The same list object is given to the adapter, so it must be changed in place and never
	 * reassigned.
	 */
	private List<Object> listTranslate = new ArrayList<>();
	private AdapterRecyclerView adapterRecyclerView;
	public static String ARTICLES = "articlesFragment";

	/**
	 * Overwritten by each successful reply; it holds only the most recent translation.
	 */
	private String translateTitle;
	/**
	 * Counts the retries of each title's translation, by nid.
	 */
	private Map<String, Integer> translateCounter = new HashMap<>();

	public static ArticlesFragment newInstance(List<Object> list) {
		ArticlesFragment fragment = new ArticlesFragment();
		Bundle args = new Bundle();
		// The cast throws ClassCastException if the list's runtime class is not Serializable.
		args.putSerializable(ARTICLES, (Serializable) list);
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_content, container, false);
		ButterKnife.bind(this, view);
		textView.setVisibility(View.GONE);
		progress.setVisibility(View.VISIBLE);

		db = new DataBaseHelper(getActivity());
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapterRecyclerView = new AdapterRecyclerView(getActivity(), listTranslate, new DataBaseHelperFav(getActivity()));
		recyclerView.setAdapter(adapterRecyclerView);
		// With no connection neither the cache nor the API is used, and the progress view stays
		// visible.
		if (Utils.isInternet(getActivity())) {
			list.clear();
			listTranslate.clear();
			listTranslate.addAll(db.getListContent());
			// An empty cache triggers the network fetch; otherwise the cached rows are shown and
			// the API is skipped.
			if (listTranslate.size() == 0) {
				getArticleApi(ConstVar.id);
			} else {
				progress.setVisibility(View.GONE);
				adapterRecyclerView.notifyDataSetChanged();
				AdsClass.loadAndShowNativeBlocks(getActivity(), 0, adapterRecyclerView, listTranslate);
			}
		}
		return view;
	}


	//get article
	private void getArticleApi(String catid) {
		Call<Article> call = RestServer.createAPI().getContent(catid);
		call.enqueue(new Callback<Article>() {
			@Override
			public void onResponse(Call<Article> call, Response<Article> response) {
				Article article = response.body();
				if (response.isSuccessful() && response != null) {
					// Posts are added only when nothing is displayed yet, so a late reply cannot
					// duplicate posts that are already shown.
					if (listTranslate.size() == 0) {
						// Titles are treated as Russian (see the "ru-" pair below), so a "ru"
						// reader gets them unchanged and nothing is cached.
						if (ConstVar.language.equals("ru")) {
							listTranslate.addAll(article.getPosts());
							adapterRecyclerView.notifyDataSetChanged();
							progress.setVisibility(View.GONE);
							AdsClass.loadAndShowNativeBlocks(getActivity(), 0, adapterRecyclerView, listTranslate);
						} else {
							list.addAll(article.getPosts());
							// With no tokens the posts are shown untranslated and are not cached,
							// so the next opening fetches them again.
							if (ConstVar.tokens.size() == 0) {
								listTranslate.addAll(article.getPosts());
								adapterRecyclerView.notifyDataSetChanged();
								progress.setVisibility(View.GONE);
								AdsClass.loadAndShowNativeBlocks(getActivity(), 0, adapterRecyclerView, listTranslate);
							} else {
								for (int i = 0; i < list.size(); i++) {
									Article.Post post = (Article.Post) list.get(i);
									Random random = new Random();
									// The token is drawn at random for each post and stored in the
									// shared ConstVar.yandexToken, which later retries also
									// overwrite.
									ConstVar.yandexToken = ConstVar.tokens.get(random.nextInt(ConstVar.tokens.size())).getToken();
									getTranslate(post.getNid(), post.getNews_title(),
											post.getNews_image(), post.getNews_description(),
											ConstVar.yandexToken);
								}
								// Runs once all requests are queued but before any reply arrives;
								// posts reach the adapter later through notifyDataSetChanged.
								progress.setVisibility(View.GONE);
								AdsClass.loadAndShowNativeBlocks(getActivity(), 0, adapterRecyclerView, listTranslate);
							}
						}
					}
				}
			}

			@Override
			public void onFailure(Call<Article> call, Throwable t) {
				progress.setVisibility(View.GONE);
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "Error loading content. Please restart app.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	//get translate
	private void getTranslate(final String nid, final String name, final String image, final String text, final String token) {
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl("https://translate.yandex.net/")
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		ApiServers apiServers = retrofit.create(ApiServers.class);
		// For example, ConstVar.language "en" gives the pair "ru-en".
		String language = "ru-" + ConstVar.language;
		// Only the title is translated, in "html" format; the description is kept as it is.
		Call<YandexTranslate> call = apiServers.translateTextGet(token, language, "html", name);
		call.enqueue(new Callback<YandexTranslate>() {
			@Override
			public void onResponse(final Call<YandexTranslate> call, Response<YandexTranslate> response) {
				if (response.isSuccessful() && response != null) {
					// Any code other than the string "200" goes down the retry path, just like an
					// HTTP failure.
					if (response.body().getCode().equals("200")) {
						translateTitle = response.body().getList().get(0);
						ContentValues cv = new ContentValues();
						cv.put(db.KEY_NID, nid);
						cv.put(db.KEY_NAME, translateTitle);
						cv.put(db.KEY_IMAGE, image);
						// Encoded so that getListContent's Utils.decode returns the original text.
						cv.put(db.KEY_TEXT, Utils.encode(text));
						db.addToBase(cv, null);

						Article.Post post = new Article().new Post();
						post.setNid(nid);
						post.setNews_title(translateTitle);
						post.setNews_image(image);
						post.setNews_description(text);
						listTranslate.add(post);
						// Clearing the entry means a later request for the same nid starts its
						// retry count from zero.
						translateCounter.remove(nid);
						adapterRecyclerView.notifyDataSetChanged();
					} else {
						badRequestTranslate(nid, name, image, text, ConstVar.yandexToken);
					}
				} else {
					badRequestTranslate(nid, name, image, text, ConstVar.yandexToken);
				}
			}

			@Override
			public void onFailure(Call<YandexTranslate> call, Throwable t) {
				badRequestTranslate(nid, name, image, text, ConstVar.yandexToken);
			}
		});
	}

	/**
	 * Picks a new random token and retries up to 3 times per title; after that the untranslated
	 * post is cached and shown.
	 */
	private void badRequestTranslate(String nid, String name, String image, String text, String token) {
		Random random = new Random();
		// The new token index is drawn before the limit check but is used only when a retry
		// follows.
		ConstVar.numberYandexToken = random.nextInt(ConstVar.tokens.size());
		Integer counter = translateCounter.get(nid);
		// Example: the first failure makes the counter 1 and the third makes it 3, and both retry;
		// the fourth makes it 4 and falls back. A title therefore gets at most four requests.
		counter = counter == null ? 1 : counter + 1;
		translateCounter.put(nid, counter);
		if (counter <= 3) {
			ConstVar.yandexToken = ConstVar.tokens.get(ConstVar.numberYandexToken).getToken();
			getTranslate(nid, name, image, text, ConstVar.yandexToken);
		} else {
			// The fallback caches the untranslated title, so the cache is no longer empty on the
			// next opening.
			ContentValues cv = new ContentValues();
			cv.put(db.KEY_NID, nid);
			cv.put(db.KEY_NAME, name);
			cv.put(db.KEY_IMAGE, image);
			cv.put(db.KEY_TEXT, Utils.encode(text));
			db.addToBase(cv, null);

			Article.Post post = new Article().new Post();
			post.setNid(nid);
			post.setNews_title(name);
			post.setNews_image(image);
			post.setNews_description(text);
			listTranslate.add(post);
			adapterRecyclerView.notifyDataSetChanged();
			// getActivity() is null once the fragment is detached, so the toast is skipped then;
			// runOnUiThread posts it to the main thread.
			if (getActivity() != null) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getActivity(), "Error loading content. Please restart app.", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}
	}
}
