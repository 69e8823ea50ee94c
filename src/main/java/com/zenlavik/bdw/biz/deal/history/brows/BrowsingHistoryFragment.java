/*
 * Shows a fixed list of browsing records passed in through its arguments. newInstance stores the
 * list as a parcelable array under "data", and onCreateView copies it into items.
 * onActivityCreated then attaches a BrowsingAdapter over that list once the view exists. Row taps
 * reach onItemClick, which does nothing.
 */
package com.zenlavik.bdw.biz.deal.history.brows;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.BrowsingBean;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryFragment extends Fragment implements BrowsingViewHolder.ItemClickListener {
    View rootView;
    RecyclerView recyclerView;
    List<BrowsingBean.AppBean> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so layout params from a container are not
        // applied to the root.
        rootView =inflater.inflate(R.layout.fragment_browsing, null);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.browsing_list);
        // The list is cleared before copying so that a recreated view does not duplicate records
        // from an earlier pass.
        items.clear();
        // The fragment must be created through newInstance; without arguments, getArguments()
        // returns null.
        items.addAll(getArguments().<BrowsingBean.AppBean>getParcelableArrayList("data"));
        Log.e("EasyUtils", "onCreateView: /***/*/*/*/*/* " + items.size());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BrowsingAdapter(this, items));
    }

    public static BrowsingHistoryFragment newInstance(List<BrowsingBean.AppBean> userBeans) {

        Bundle args = new Bundle();
        // The cast requires callers to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        args.putParcelableArrayList("data", (ArrayList<BrowsingBean.AppBean>) userBeans);
        BrowsingHistoryFragment fragment = new BrowsingHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BrowsingBean.AppBean appBean) {

    }
}
