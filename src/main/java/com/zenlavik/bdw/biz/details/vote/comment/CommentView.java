/*
 * Inflates the comment footer into this LinearLayout and fills its ViewPager with comment, browse
 * and praise tabs, linked to the TabLayout for titles. All setup runs in the constructors, and the
 * context must be an AppCompatActivity, because its support FragmentManager backs the pager.
 */
package com.zenlavik.bdw.biz.details.vote.comment;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.vote.comment.browse.BrowseFragment;
import com.zenlavik.bdw.biz.details.vote.comment.praise.PraiseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 3个TAB内容:评论、浏览、点赞
 */
public class CommentView extends LinearLayout {

    @BindView(R.id.tabComment)
    TabLayout tabComment;
    @BindView(R.id.vpComment)
    ViewPager vpComment;

    private Activity activity;
    private FragmentManager fragmentManager;
    private View footerView;

    /**
     * fragments and titles are parallel lists: index i gives both a page and its tab label.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public CommentView(Context context) {
        super(context);
        initView();
    }

    public CommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaching to this makes the footer's views children of this view, which
        // ButterKnife.bind(this) then searches.
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_comment, this, true);
        ButterKnife.bind(this);

        setupViewPager();
    }

    private void setupViewPager() {
        // Any other context type fails here with a ClassCastException.
        activity = (Activity) getContext();
        fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
        titles.add("评论");
        titles.add("浏览");
        titles.add("点赞");
        fragments.add(new CommentFragment());
        fragments.add(new BrowseFragment());
        fragments.add(new PraiseFragment());
        // A limit equal to the page count keeps all three fragments alive while tabs are switched,
        // so none is rebuilt.
        vpComment.setOffscreenPageLimit(fragments.size());
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances created above rather than new ones.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        vpComment.setAdapter(adapter);
        // Tabs are created from the adapter's page titles and follow the pager's position.
        tabComment.setupWithViewPager(vpComment);
    }
}
