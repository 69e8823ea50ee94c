/*
 * Renders each row from a MyListBean: an icon, a title, a secondary title, a message count, two
 * extra views (view_zw_my and view_zw_my_line) and an ll container. The ad_my_list layout is
 * inflated only when the list passes in no recycled view. Every visibility is set in both
 * branches, so a reused row never keeps another item's shown or hidden state.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.My.MyListBean;

public class MyListAdapter extends InflatingListAdapter<MyListBean> {

    public MyListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ad_my_list, null);
        }
        MyListBean data = getItem(position);
        ImageView iv_my_logo = ViewFinder.findCachedView(convertView, R.id.iv_my_logo);
        TextView tv_my_title = ViewFinder.findCachedView(convertView, R.id.tv_my_title);
        TextView tv_my_sec_title = ViewFinder.findCachedView(convertView, R.id.tv_my_sec_title);
        View view_zw_my = ViewFinder.findCachedView(convertView, R.id.view_zw_my);
        View view_zw_my_line = ViewFinder.findCachedView(convertView, R.id.view_zw_my_line);
        TextView tv_my_msg_count = ViewFinder.findCachedView(convertView, R.id.tv_my_msg_count);//我的消息的个数
        LinearLayout ll = ViewFinder.findCachedView(convertView, R.id.ll);


        iv_my_logo.setImageResource(data.getImagDrawable());
        tv_my_title.setText(data.getTitle());
        tv_my_sec_title.setText(data.getSecTitle());
        tv_my_msg_count.setText(data.getMsgCount());
        // The count text is set before the visibility check, so the view holds the current count
        // whether or not hasMsg() lets it show.
        tv_my_msg_count.setVisibility(data.hasMsg() ? View.VISIBLE : View.GONE);

        // A row whose title is exactly "账号关联" swaps the secondary title for the ll container, and
        // every other title does the reverse. The match is exact, so a title with extra spaces
        // takes the else branch. A null title would throw here.
        if (data.getTitle().equals("账号关联")) {
            tv_my_sec_title.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
        } else {
            tv_my_sec_title.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
        }

        // The two flags work in opposite senses: isTagLine() true hides view_zw_my_line, while
        // isTagView() true below shows view_zw_my.
        if (data.isTagLine()) {
            view_zw_my_line.setVisibility(View.GONE);
        } else {
            view_zw_my_line.setVisibility(View.VISIBLE);
        }

        if (data.isTagView()) {
            view_zw_my.setVisibility(View.VISIBLE);
        } else {
            view_zw_my.setVisibility(View.GONE);
        }

        return convertView;
    }
}
