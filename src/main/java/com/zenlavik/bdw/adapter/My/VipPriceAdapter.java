/*
 * Lists price packages as rows, each with a price text and a choose icon, and keeps one selected
 * index that decides which row shows the selected drawable. Callers change the selection with
 * setSelectedPosition and swap the data with setPriceList. Both call notifyDataSetChanged so the
 * visible rows redraw. Rows are reused through a ViewHolder stored in each row's tag.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.PackageListBean;

import java.util.List;

public class VipPriceAdapter extends BaseAdapter {

    Context context;
    List<PackageListBean> priceList;
    ViewHolder holder;
    /**
     * Starts at 0, so the first package shows as chosen until the caller picks another.
     */
    private int selectedPosition = 0;

    public VipPriceAdapter(Context context, List<PackageListBean> priceList) {
        super();
        this.context = context;
        this.priceList = priceList;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setPriceList(List<PackageListBean> priceList) {
        // The selection goes back to 0 because the old index may not exist in the new list, or may
        // point to a different package there.
        selectedPosition = 0;
        this.priceList = priceList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return priceList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_vip, parent, false);
            holder.priceText =  convertView.findViewById(R.id.tv_price);
            holder.chooseIcon =  convertView.findViewById(R.id.iv_choose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        if (selectedPosition == position) {
            holder.chooseIcon.setBackgroundResource(R.drawable.iv_member_selected);
        } else {
            holder.chooseIcon.setBackgroundResource(R.drawable.iv_member_unselected);
        }

        // For a package with time text "A" and price 30, the string is A<font
        // color='#fd6a27'>30</font>元. Html.fromHtml renders it as A, then 30 in that color, then
        // 元.
        String content = priceList.get(position).getTime_text() + "<font color='#fd6a27'>" + priceList.get(position).getPrice() + "</font>元";
        holder.priceText.setText(Html.fromHtml(content));
        return convertView;
    }

    class ViewHolder {
        TextView priceText;
        ImageView chooseIcon;
    }
}
