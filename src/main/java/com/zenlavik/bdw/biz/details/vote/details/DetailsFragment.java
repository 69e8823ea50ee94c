/*
 * Shows a two-column grid of vote cards. initView calls loadVotes, which fills voteList with
 * placeholder VoteBean entries and hands that list to a new VoteDetailAdapter on rvVote. rvVote
 * must already be bound when initView runs, because loadVotes uses it directly. Presenter creation
 * is routed through createDetailsPresenter, which a subclass can override.
 */
package com.zenlavik.bdw.biz.details.vote.details;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterFragment;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.space.details.VoteBean;
import com.zenlavik.bdw.biz.details.DetailsPresenter;
import com.zenlavik.bdw.biz.details.vote.VoteDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends BasePresenterFragment{

    @BindView(R.id.rvVote)
    RecyclerView rvVote;

    private List<VoteBean> voteList = new ArrayList<>();
    private VoteDetailAdapter adapter;

    @Override
    protected int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadVotes();
    }

    /**
     * Fills voteList with four identical items, so a second call replaces them rather than adding
     * four more.
     */
    private void loadVotes(){
        voteList.clear();
        for (int i = 0; i<4; i++) {
            VoteBean voteBean = new VoteBean();
            voteBean.setTitle("顺丰速递");
            voteBean.setNums(41130);
            voteList.add(voteBean);
        }
        // Nested scrolling is turned off, so the grid does not dispatch nested scroll events to a
        // scrolling parent.
        rvVote.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvVote.setNestedScrollingEnabled(false);
        // The adapter is built after the list is filled and is given that same list object, so it
        // starts with the four items. setNotDoAnimationCount receives that same count.
        adapter = new VoteDetailAdapter(R.layout.item_vote,voteList);
        adapter.setNotDoAnimationCount(voteList.size());
        rvVote.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.isFirstOnly(false);
    }

    public DetailsPresenter createDetailsPresenter() {
        return null;
    }

    @Override
    public Detachable createPresenter() {
        return createDetailsPresenter();
    }
}
