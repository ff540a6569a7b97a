/*
 * Lists the saved favourites, read from DataBaseHelperFav on the calling thread when the view is
 * created, and shows the textView message only when there are none. Nothing comes from the
 * network, so the progress view is hidden straight away. The same list is passed to the adapter
 * and to AdsClass.loadAndShowNativeBlocks.
 */
package com.rendarex.appaleha.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rendarex.appaleha.AdsClass;
import com.rendarex.appaleha.R;
import com.rendarex.appaleha.adapterspapka.AdapterRecyclerView;
import com.rendarex.appaleha.dbhren.DataBaseHelperFav;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment {

	private View view;
	@BindView(R.id.recycler)
	RecyclerView recyclerView;
	@BindView(R.id.textNo)
	TextView textView;
	@BindView(R.id.progress)
	LinearLayout progress;

	/**
	 * Shared with the adapter as the same object; the reads append to it and never clear it.
	 */
	private List<Object> list = new ArrayList<>();
	private DataBaseHelperFav dataBaseHelperFav;
	private AdapterRecyclerView adapterRecyclerView;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_content, container, false);
		ButterKnife.bind(this, view);
		progress.setVisibility(View.GONE);
		dataBaseHelperFav = new DataBaseHelperFav(getActivity());
		list.addAll(dataBaseHelperFav.getListFav());
		// An empty favourites table shows the textView message in place of rows.
		if (list.size() == 0) {
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.GONE);
		}
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The adapter gets its own DataBaseHelperFav instance rather than the dataBaseHelperFav
		// field.
		adapterRecyclerView = new AdapterRecyclerView(getActivity(), list, new DataBaseHelperFav(getActivity()));
		recyclerView.setAdapter(adapterRecyclerView);

		AdsClass.loadAndShowNativeBlocks(getActivity(), 0, adapterRecyclerView, list);
		return view;
	}

}
