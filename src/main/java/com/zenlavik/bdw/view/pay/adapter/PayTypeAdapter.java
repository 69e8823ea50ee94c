/*
 * Renders each PayTypeBean as a row showing its icon, its name and a selection indicator that
 * mirrors the bean's tag. Rows are recycled: a new row is inflated only when convertView is null.
 * Its child views are then looked up through ViewFinder.findCachedView.
 */
package com.zenlavik.bdw.view.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.My.PayTypeBean;

public class PayTypeAdapter extends InflatingListAdapter<PayTypeBean> {
    public PayTypeAdapter(Context context) {
        super(context);
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its old views, but every field is reassigned below, so no stale icon,
        // name or selection carries over.
        if(convertView == null){
            convertView = View.inflate(context, R.layout.ad_pop_pay_type,null);
        }
        PayTypeBean bean = getItem(position);

        ImageView typeImage = (ImageView) ViewFinder.findCachedView(convertView,R.id.iv_ad_pay_type);
        ImageView iv_select = (ImageView) ViewFinder.findCachedView(convertView,R.id.iv_ad_pay_type_select);
        TextView typeName = (TextView) ViewFinder.findCachedView(convertView,R.id.tv_ad_pay_type);

        typeImage.setImageResource(bean.getImage());
        typeName.setText(bean.getPayTypeName());
        // The selected state lets the indicator's drawable show checked or unchecked for the tag
        // that the popup's click handler sets.
        iv_select.setSelected(bean.isTag());

        return convertView;
    }

}
