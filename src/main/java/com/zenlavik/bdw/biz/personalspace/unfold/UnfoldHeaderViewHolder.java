/*
 * Header row of the unfold list, combining an ad banner shown only for supply space types, a
 * horizontal tab bar, a category scroll bar and two sort buttons. The constructor must run
 * ButterKnife.bind before touching any @BindView field, then sets up the banner, scroll listener,
 * tabs and the initial sort state. Category taps keep personal, store, agent and nationwide as a
 * single selection and report them, and the location entry always reports its tap. Sort taps keep
 * one sort button selected with a direction stored in its view tag and report the resulting order
 * string. Every report goes to the UnfoldHeaderListener given at construction.
 */
package com.zenlavik.bdw.biz.personalspace.unfold;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.main.fragments.sh.banner.BannerController;
import com.zenlavik.bdw.biz.personalspace.PersonalSpaceTypes;
import com.zenlavik.bdw.biz.personalspace.space.HorizontalTabsController;
import com.zenlavik.bdw.view.convenientbanner.ConvenientBanner;
import com.zenlavik.bdw.view.scrollview.CompatHorizontalScrollView;
import com.zenlavik.bdw.view.scrollview.ScrollListener;

import java.util.List;

public class UnfoldHeaderViewHolder extends BaseLoadMoreViewHolder {
    /**
     * Created in the constructor and exposed so the list owner can drive tab selection.
     */
    public HorizontalTabsController tabBar;
    public CompatHorizontalScrollView scrollView;
    @BindView(R.id.isuh_ad_banner)
    ConvenientBanner<ShopBean.AdBean.AdListBean> adBanner;
    /**
     * Created lazily by the first non-empty bindAdList call; later lists do not replace its data.
     */
    private BannerController adController;
    @BindView(R.id.scroll_bar)
    View vScrollBar;
    @BindView(R.id.scroll_bar_tv_personal)
    TextView scrollBarTvPersonal;
    @BindView(R.id.scroll_bar_tv_store)
    TextView scrollBarTvStore;
    @BindView(R.id.scroll_bar_tv_location)
    TextView scrollBarTvLocation;
    @BindView(R.id.scroll_bar_tv_agent)
    TextView scrollBarTvAgent;
    @BindView(R.id.scroll_bar_tv_nationwide)
    TextView scrollBarTvNationwide;

    @BindView(R.id.isuh_tv1)
    TextView isuhTv1;
    @BindView(R.id.isuh_tv2)
    TextView isuhTv2;

    /**
     * Decides banner visibility and whether sort codes are sent as named orders or as the numeric
     * codes "1" to "4".
     */
    private String spaceType;
    private UnfoldHeaderListener headerListener;

    public UnfoldHeaderViewHolder(View itemView, int viewType, ScrollListener scrollListener,
                                  HorizontalTabsController.TabClickListener tabClickListener,
                                  UnfoldHeaderListener headerListener,
                                  List<LibraryCateBean.CateListBean> tabs,
                                  LibraryCateBean.CateListBean selectedCate, String spaceType,
                                  int accountType) {
        super(itemView);
        this.headerListener = headerListener;
        this.spaceType = spaceType;

        // Must come before any @BindView field is read; adBanner is used on the next line.
        ButterKnife.bind(this, itemView);

        adBanner.setVisibility(PersonalSpaceTypes.isSupply(spaceType) ? View.VISIBLE : View.GONE);

        // Looked up directly rather than through @BindView, so unbinding leaves it set.
        scrollView = (CompatHorizontalScrollView) itemView.findViewById(R.id.horizontalScrollView);
        scrollView.setCompatOnScrollChangeListener(scrollListener);

        this.tabBar = new HorizontalTabsController();
        tabBar.bindView(itemView.findViewById(R.id.bar_parent));
        tabBar.setOnHSVItemClickListener(tabClickListener);
        tabBar.setTabs(tabs);

        // Initial sort state: tv1 selected in its default direction and tv2 unselected; neither
        // has a direction tag yet.
        isuhTv1.setSelected(true);
        isuhTv1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele, 0);
        isuhTv2.setSelected(false);
        isuhTv2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_nor, 0);

        // Runs last, after every view is bound and both sort buttons are initialised.
        UnfoldNavigator.selectScrollTab(itemView, accountType);
    }

    @OnClick({R.id.scroll_bar_tv_personal, R.id.scroll_bar_tv_store,
            R.id.scroll_bar_tv_location, R.id.scroll_bar_tv_agent,
            R.id.scroll_bar_tv_nationwide})
    public void onHeaderTypeClick(View v) {
        // Re-tapping an already selected category returns early so the listener is not called
        // twice for the same choice; location is exempt so every tap reaches onAreaClick.
        if (v.getId() != R.id.scroll_bar_tv_location) {
            if (v.isSelected()) {
                return;
            }
        }

        // Each category case clears the other three but never the location entry. The tapped view
        // is only marked selected at the end, so it is still unselected while the listener
        // callback runs.
        switch (v.getId()) {
            case R.id.scroll_bar_tv_personal:
                scrollBarTvStore.setSelected(false);
                scrollBarTvAgent.setSelected(false);
                scrollBarTvNationwide.setSelected(false);
                headerListener.onPersonalSelected();
                break;

            case R.id.scroll_bar_tv_store:
                scrollBarTvPersonal.setSelected(false);
                scrollBarTvAgent.setSelected(false);
                scrollBarTvNationwide.setSelected(false);
                headerListener.onStoreSelected();
                break;

            case R.id.scroll_bar_tv_location:
                // Only the first location tap marks it selected and swaps its left drawable; later
                // taps just call onAreaClick again.
                if (!v.isSelected()) {
                    v.setSelected(true);
                    scrollBarTvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.db_nor, 0, 0, 0);
                }
                headerListener.onAreaClick(v);
                break;

            case R.id.scroll_bar_tv_agent:
                scrollBarTvStore.setSelected(false);
                scrollBarTvPersonal.setSelected(false);
                scrollBarTvNationwide.setSelected(false);
                headerListener.onAgentSelected();
                break;

            case R.id.scroll_bar_tv_nationwide:
                scrollBarTvStore.setSelected(false);
                scrollBarTvAgent.setSelected(false);
                scrollBarTvPersonal.setSelected(false);
                headerListener.onNationwideSelected();
                break;
        }

        // Location is excluded here because its selected state was already handled in its own
        // case.
        if (v.getId() != R.id.scroll_bar_tv_location) {
            v.setSelected(true);
        }
    }

    private boolean isTimeSortEnabled() {
        return PersonalSpaceTypes.isPrivateHeadlineTutorialSupplyVideoAudioIdleOrLive(spaceType);
    }

    /**
     * Each sort button has two directions, kept in a tag keyed by its own id: null means default
     * and 1 means reversed. Tapping the selected button flips its direction; tapping the other one
     * selects it in the default direction. Time-sorted types send create_time_desc/asc and
     * views_desc/asc; other spaces send "1"/"2" and "3"/"4".
     */
    @OnClick({R.id.isuh_tv1, R.id.isuh_tv2})
    public void onOrderClick(View v) {
        // Placeholder value; every path below for tv1 or tv2 reassigns it.
        String order = isTimeSortEnabled() ? "create_time_desc" : "1";
        TextView tv = (TextView) v;

        if (tv.isSelected()) {
            if (R.id.isuh_tv1 == v.getId()) {
                // The tag is stored under the view's own id, so the two buttons keep separate
                // direction state. Example in a non-time space: tv1 selected in default, tap gives
                // tag 1 and order "2", next tap clears the tag and gives "1".
                boolean reversed = tv.getTag(v.getId()) != null;
                if (reversed) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele, 0);
                    tv.setTag(v.getId(), null);
                    order = isTimeSortEnabled() ? "create_time_desc" : "1";
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele21, 0);
                    tv.setTag(v.getId(), 1);
                    order = isTimeSortEnabled() ? "create_time_asc" : "2";
                }
            } else if (R.id.isuh_tv2 == v.getId()) {
                boolean reversed = tv.getTag(v.getId()) != null;
                if (reversed) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele, 0);
                    tv.setTag(v.getId(), null);
                    order = isTimeSortEnabled() ? "views_desc" : "3";
                } else {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele21, 0);
                    tv.setTag(v.getId(), 1);
                    order = isTimeSortEnabled() ? "views_asc" : "4";
                }
            }

            if (headerListener != null) {
                headerListener.onOrderChanged(order);
            }

        } else {
            // Clears whichever sibling is selected. Every child of the parent is cast to TextView,
            // so the container must hold only TextViews; a null parent skips the loop.
            ViewGroup parent = (ViewGroup) v.getParent();
            int count = parent != null ? parent.getChildCount() : 0;
            for (int i = 0; i < count; i++) {
                TextView mTv = (TextView) parent.getChildAt(i);
                if (mTv.isSelected()) {
                    mTv.setSelected(false);
                    mTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_nor, 0);
                }
            }

            // Clearing the tag makes a newly selected button always start in its default
            // direction. Example: tv2 reversed ("4"), tap tv1, then tap tv2 again, and the order
            // sent is "3", not "4".
            tv.setTag(v.getId(), null);
            tv.setSelected(true);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sj_jt_sele, 0);

            switch (v.getId()) {
                case R.id.isuh_tv1:
                    order = isTimeSortEnabled() ? "create_time_desc" : "1";
                    break;
                case R.id.isuh_tv2:
                    order = isTimeSortEnabled() ? "views_desc" : "3";
                    break;
            }

            if (headerListener != null) {
                headerListener.onOrderChanged(order);
            }
        }
    }

    /**
     * Sets only the text; selection and drawable stay as onHeaderTypeClick left them.
     */
    void setLocationText(String location) {
        scrollBarTvLocation.setText(location);
    }

    void setLocationVisibility(int visibility) {
        // Hides or shows the location entry's container, not the text view alone.
        View parent = (View) scrollBarTvLocation.getParent();
        parent.setVisibility(visibility);
    }

    /**
     * Sums the measured heights, which are 0 before layout; null checks cover fields cleared by
     * unbinding.
     */
    public int getHeaderHeight() {
        int height = 0;
        if (adBanner != null) {
            height += adBanner.getHeight();
        }
        if (vScrollBar != null) {
            height += vScrollBar.getHeight();
        }
        return height;
    }

    public void bindAdList(List<ShopBean.AdBean.AdListBean> adList) {
        // A null or empty list is ignored, and so is any list once the controller exists.
        if (adList == null || adList.isEmpty()) {
            return;
        }

        if (adController == null) {
            adController = new BannerController(adBanner);
            adController.setData(adList);
        }
    }

}
