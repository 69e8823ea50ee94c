/*
 * Binds coupon records into rows with name, id, end time, a status word, a used stamp and a QR
 * image. Row colours and the status word are chosen from can_use_status. The stamp and QR image
 * are chosen separately, and status 3 is the only case that swaps them.
 */
package com.zenlavik.bdw.adapter.My;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.InflatingListAdapter;
import com.zenlavik.bdw.base.ViewFinder;
import com.zenlavik.bdw.bean.My.CouponDetailsBean;

public class CouponRecordAdapter extends InflatingListAdapter<CouponDetailsBean> {
    private int couponType;

    public CouponRecordAdapter(Context context, int couponType) {
        super(context);
        this.couponType = couponType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = View.inflate(context, R.layout.ad_my_coupon_record, null);

        // Colours below are set per status on every bind because recycled rows keep the colours of
        // their previous item.
        CouponDetailsBean item = getItem(position);
        //定义控件
        TextView tip1 = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_tip1);
        TextView tip2 = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_tip2);
        TextView tip3 = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_tip3);

        TextView name = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_coupon_name);
        TextView id = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_coupon_id);
        TextView endTime = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_coupon_end_time);
        //状态显示
        TextView status = (TextView) ViewFinder.findCachedView(convertView, R.id.tv_status);
        ImageView yesUse = (ImageView) ViewFinder.findCachedView(convertView, R.id.img_status_ysy);
        //二维码
        ImageView ewm = (ImageView) ViewFinder.findCachedView(convertView, R.id.img_ewm);
        //赋值
        name.setText(item.getName());
        id.setText(item.getId());
        endTime.setText(item.getEnd_time());

        // Status 1 gives the unused look: theme-coloured status and id, and dark text elsewhere.
        if (item.getCan_use_status() == 1) { //未使用
            status.setText("未使用");
            status.setTextColor(context.getResources().getColor(R.color.themeColor));
            tip1.setTextColor(context.getResources().getColor(R.color.textColor_666666));
            tip2.setTextColor(context.getResources().getColor(R.color.textColor_666666));
            tip3.setTextColor(context.getResources().getColor(R.color.textColor_666666));

            name.setTextColor(context.getResources().getColor(R.color.textColor_333333));
            id.setTextColor(context.getResources().getColor(R.color.themeColor));
            endTime.setTextColor(context.getResources().getColor(R.color.textColor_333333));

        } else if (item.getCan_use_status() == 2 || item.getCan_use_status() == 3) { //3和2都显示已使用

            // Statuses 2 and 3 share the grey used look. Any other status matches neither branch,
            // so text and colours stay as a recycled row left them.
            status.setText("已使用");
            status.setTextColor(context.getResources().getColor(R.color.textColor_999999));
            tip1.setTextColor(context.getResources().getColor(R.color.textColor_999999));
            tip2.setTextColor(context.getResources().getColor(R.color.textColor_999999));
            tip3.setTextColor(context.getResources().getColor(R.color.textColor_999999));

            name.setTextColor(context.getResources().getColor(R.color.textColor_999999));
            id.setTextColor(context.getResources().getColor(R.color.textColor_999999));
            endTime.setTextColor(context.getResources().getColor(R.color.textColor_999999));
        }

        //“已使用”提示以及二维码图片
        if (item.getCan_use_status()==3) {
            // For status 3, INVISIBLE rather than GONE keeps the space of the status text while
            // the stamp shows, and the QR image switches to ewm2.
            status.setVisibility(View.INVISIBLE);//隐藏状态文字
            yesUse.setVisibility(View.VISIBLE);//显示已使用提示
            Glide.with(context).load(R.drawable.ewm2).into(ewm);
        } else {
            // Every other status, 2 included, shows the status word, hides the stamp and uses
            // ewm1. For example, status 2 displays grey 已使用 with the ewm1 image, while status 3
            // has the same colours but shows the stamp and ewm2 instead.
            status.setVisibility(View.VISIBLE);//显示状态文字
            yesUse.setVisibility(View.INVISIBLE);//隐藏已使用提示
            Glide.with(context).load(R.drawable.ewm1).into(ewm);
        }


        return convertView;
    }

}
