/*
 * Fills a list row for another person's entry from a ShopBean.ListBean: shop logo with a default
 * image, names, fan and view counts, a marital label, and a distance that opens Baidu Maps. It
 * follows the same flow as BizViewHolder: the constructor binds views and the click listener
 * unless the type is 11, and bindData stores the item and position for onClick. Unlike
 * BizViewHolder, clicks report the bound position, bindData does not accept a null item, and
 * marriage 0 shows nothing.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.viewholders;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.utils.OpenClientUtil;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.tools.AppUtils;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;

/**
 * 描述：其他人的条目
 */
public class OtherViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener{
    @BindView(R.id.ibo_iv_head)
    ImageView ivHead;
    @BindView(R.id.ibo_tv_nickName)
    TextView ibo_tv_nickName;
    @BindView(R.id.ibo_tv_name)
    TextView tvName;
    @BindView(R.id.ibo_tv_fansCount)
    TextView tvFansCount;
    @BindView(R.id.ibo_tv_readCount)
    TextView tvReadCount;
    @BindView(R.id.ibo_tv_distance)
    TextView tvDistance;
    @BindView(R.id.ibo_tv_marriage)
    TextView ibo_tv_marriage;

    /**
     * For view type 11 the listener and views stay unset, so clicks do nothing and bindData must
     * not be called on such a holder.
     */
    public OtherViewHolder(View itemView, int viewType, BizViewHolder.OnItemClickListener listener) {
        super(itemView);
        // 11: load-more item, nothing to bind
        if (viewType==11)
            return;
        this.listener =listener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }
    private BizViewHolder.OnItemClickListener listener;


    @Override
    public void onClick(View v) {
        // Both values come from the last bindData; before any bind, item is null and the click is
        // ignored.
        if (listener!=null&&item!=null)
            listener.onItemClick(item,position);
    }
    private ShopBean.ListBean item;
    private int position;
    /**
     * The item must be non-null, because its fields are read straight away.
     */
    public void bindData(ShopBean.ListBean item, int position) {
        this.item=item;
        this.position=position;
        // R.drawable.iv_default_shop is passed as a fallback image when the logo is absent.
        GlideUtil.loadImage(ivHead,item.shop_logo,R.drawable.iv_default_shop);
        tvName.setText(item.other_name);
        tvFansCount.setText(item.fans_count);
        tvReadCount.setText(item.view);
        ibo_tv_nickName.setText(item.real_name);

        String  marriage="";
        // Only 1 (单身, single) and 2 (已婚, married) produce text; 0 and any other value leave the
        // label empty.
        switch (item.marriage){
            case 1:
                marriage = "单身";
                break;
            case 2:
                marriage="已婚";
                break;
        }
        ibo_tv_marriage.setText(marriage);

        // Exactly 0.0 for both coordinates means no location, shown as 未定位 (not located). Clearing
        // the listener keeps a recycled row from opening a previous item's map.
        if (item.lat==0.0&&item.lng==0.0){
            tvDistance.setText("未定位");
            tvDistance.setOnClickListener(null);
            tvDistance.setClickable(false);
        }else {
            tvDistance.setText(StringUtils.distance(item.lat,item.lng));
            tvDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the Baidu Maps package is missing, the dialog's first button fetches the
                    // app and the second closes the dialog. Otherwise the map opens at this item's
                    // coordinates.
                    if (!AppUtils.isApplicationInstall("com.baidu.BaiduMap")){
                        DialogUtils.showInstallBaiduDialog(v.getContext(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OpenClientUtil.getLatestBaiduMapApp(v.getContext());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                    }else{
                        AppUtils.goBaiduApp(v.getContext(),item.lat, item.lng);
                    }
                }
            });
        }
    }
}
