/*
 * Draws each detail row as a title cell followed by a horizontal strip of tag TextViews, built in
 * code from the bean's sub-list. The title and every tag share one width: a quarter of the
 * computed screen span. A tap on the title or on any tag passes that entry's text and URL to the
 * ItemClickListener set on this adapter, which DiscoverAdapter supplies.
 */
package com.zenlavik.bdw.adapter.discover;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.discover.DiscoverDetailBean;
import com.zenlavik.bdw.listener.discover.ItemClickListener;
import com.zenlavik.bdw.tools.GlobalTools;

public class DiscoverDetailAdapter extends InflatingListAdapter<DiscoverDetailBean> {

    private ItemClickListener tagClickListener;

    public void setTagClickListener(ItemClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public DiscoverDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ad_my_discover_item_details, null);

        }
        final DiscoverDetailBean data = getItem(position);
        TextView tv_title = ViewFinder.findCachedView(convertView, R.id.tv_title);//标题
        LinearLayout list_tag = ViewFinder.findCachedView(convertView, R.id.list_tag); //list标签

        tv_title.setText(data.getTitle());

        // Positions 0, 4, 8 and so on get the _1 title background, and all others get the plain
        // one.
        if (position % 4 == 0) {
            tv_title.setBackgroundResource(R.drawable.bg_background_discover_textview_1);
        } else {
            tv_title.setBackgroundResource(R.drawable.bg_background_discover_textview);
        }

        // Recycled rows still hold the previous item's tag views, so the strip is cleared before
        // new ones are added. Without this, tags would pile up on each redraw.
        list_tag.removeAllViews();
        // Example: if getPhoneWidth returns 1080 and Dp2Px(context, 10) returns 30, width is 1080
        // - 90 = 990. item_width is then 990 / 4 = 247, since integer division drops the
        // remainder.
        int width = GlobalTools.getInstance().getPhoneWidth(context) -
                GlobalTools.getInstance().Dp2Px(context, 10) * 3; //总共有多长；
        int item_width = width / 4;
        // The same params object is given to the title and to every tag view, so all cells share
        // this one size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item_width,
                ViewGroup.LayoutParams.MATCH_PARENT);
        tv_title.setLayoutParams(params);

        // A null or empty sub-list hides the strip, leaving only the title visible.
        if (data.getData() != null) {
            if (data.getData().size() > 0) {
                list_tag.setVisibility(View.VISIBLE);
                // 遍历填充孙元素
                for (int i = 0; i < data.getData().size(); i++) {
                    // These are copied into final locals so that each click listener keeps its own
                    // tag and URL rather than reading the list again later.
                    final String tag = data.getData().get(i).getTag();
                    final String url = data.getData().get(i).getUrl();
                    TextView tv = new TextView(context);
                    tv.setLayoutParams(params);
                    tv.setLineSpacing(1.2f, 1.2f);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextColor(context.getResources().getColor(R.color.discover_text_color));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tv.setText(data.getData().get(i).getTag());
                    list_tag.addView(tv, i, params);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tagClickListener != null) {
                                tagClickListener.onItemClick(tag, url);

                            }
                        }
                    });
                }
            } else {
                list_tag.setVisibility(View.GONE);
            }
        } else {
            list_tag.setVisibility(View.GONE);
        }

        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagClickListener != null) {
                    tagClickListener.onItemClick(data.getTitle(), data.getUrl());
                }
            }
        });

        return convertView;
    }
}
