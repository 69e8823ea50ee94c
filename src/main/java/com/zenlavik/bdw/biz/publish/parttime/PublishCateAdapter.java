/*
 * Feeds a GridView with one cell per category, each showing the category's name. Cells are reused
 * through a holder kept in the view's tag, so findViewById runs only when a cell is first built.
 */
package com.zenlavik.bdw.biz.publish.parttime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

public class PublishCateAdapter extends BaseAdapter {//最里面网格的适配器

    private List<LibraryCateBean.CateListBean> cates;
    private LayoutInflater inflater;

    public PublishCateAdapter(Context context, List<LibraryCateBean.CateListBean> cates) {
        this.cates = cates;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cates.size();
    }

    @Override
    public Object getItem(int position) {
        return cates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CateViewHolder viewHolder;
        // A null convertView means a new cell. It is inflated without a parent and its holder is
        // attached once; reused cells take the holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item__publish_pdcate, null);
            viewHolder = new CateViewHolder();
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.ihb_btn_order_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CateViewHolder) convertView.getTag();
        }
        // The text is set on every call because a reused cell still shows the name it held before.
        viewHolder.nameView.setText(cates.get(position).name);
        return convertView;
    }

    class CateViewHolder {
        TextView nameView;
    }
}
