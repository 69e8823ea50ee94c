/*
 * Fills a list row from one ShopBean.ListBean: avatar, name, category, industry with a marital
 * label, view count, level, and three icons shown or hidden by the bean's flags. The constructor
 * binds the view fields through ButterKnife and makes the whole row clickable, except for type 11,
 * where it returns before doing either. bindData keeps the item so that onClick can hand it to the
 * OnItemClickListener. When the bean has coordinates, the distance text opens Baidu Maps at them,
 * or offers to install that app if it is absent. OtherViewHolder reuses the OnItemClickListener
 * interface declared here.
 */
package com.zenlavik.bdw.biz.main.fragments.sh.viewholders;

import am.widget.shapeimageview.ShapeImageView;

import android.content.DialogInterface;
import android.text.TextUtils;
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
 * 描述：个人ViewHolder
 */
public class BizViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener{
    @BindView(R.id.item_personal_head)
    ShapeImageView itemPersonalHead;
    @BindView(R.id.item_personal_name)
    TextView itemPersonalName;
    @BindView(R.id.item_personal_icon1)
    ImageView ivGang;
    @BindView(R.id.item_personal_icon2)
    ImageView ivAccountType;
    @BindView(R.id.item_personal_icon3)
    ImageView ivSex;
    @BindView(R.id.item_personal_rank)
    TextView itemPersonalRank;
    @BindView(R.id.item_personal_distance)
    TextView itemPersonalDistance;
    @BindView(R.id.item_personal_position)
    TextView itemPersonalPosition;
    @BindView(R.id.item_personal_trade)
    TextView itemPersonalTrade;
    @BindView(R.id.item_personal_readCount)
    TextView itemPersonalReadCount;
    /**
     * Set only by bindData with a non-null item; onClick ignores clicks until then.
     */
    private ShopBean.ListBean item;

    /**
     * With type 11 the listener stays null and the view fields stay unbound. onClick then does
     * nothing, and bindData with a non-null item would reach null views.
     */
    public BizViewHolder(View itemView,int type,OnItemClickListener listener) {
        super(itemView);
        // 11: load-more item, nothing to bind
        if (type==11)
            return;
        this.listener =listener;
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * A null item changes nothing, so the row keeps showing whatever was bound before. Otherwise
     * every view and the distance listener are rewritten, which a recycled holder needs.
     */
    public void bindData(final ShopBean.ListBean item) {
        if (item!=null){
        this.item = item;
        GlideUtil.loadImage(itemPersonalHead, item.face);
        itemPersonalName.setText(item.name);
        itemPersonalPosition.setText(item.cate_id_name);
        // Null or empty industry becomes "", so the row never shows the text "null".
        String hangye = TextUtils.isEmpty(item.cate_hangye) ? "" : item.cate_hangye;
        String marriage = "";
        // Marriage 1 maps to 单身 (single), 2 to 已婚 (married), 0 to a single space, and any other
        // value to "". For example, industry "IT" with marriage 2 shows "IT  已婚".
        switch (item.marriage) {
            case 1:
                marriage = "单身";
                break;
            case 0:
                marriage=" ";
            break;
            case 2:
                marriage = "已婚";
                break;
        }
        itemPersonalTrade.setText(hangye+"  "+marriage);
            itemPersonalReadCount.setText(item.view);
        itemPersonalRank.setText(item.gang_level_name);

        ivSex.setVisibility(item.isShowSex() ? View.VISIBLE : View.GONE);
        // The drawable is set even while the icon is hidden: l when isMan() is true, n otherwise.
        ivSex.setImageResource(item.isMan() ? R.drawable.l : R.drawable.n);

        ivGang.setVisibility(item.isGang() ? View.VISIBLE : View.GONE);

        ivAccountType.setVisibility(item.isAuthenticated() ? View.VISIBLE : View.GONE);


        // Both coordinates exactly 0.0 count as no location and show 未定位 (not located). Clearing
        // the listener stops a recycled row from keeping a map link from an earlier item.
        if (item.lat==0.0&&item.lng==0.0){
            itemPersonalDistance.setText("未定位");
            itemPersonalDistance.setOnClickListener(null);
            itemPersonalDistance.setClickable(false);
        }else {
            itemPersonalDistance.setText(StringUtils.distance(item.lat,item.lng));
            // The listener captures this item, so it opens the coordinates of the item bound when
            // the listener was set.
            itemPersonalDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the Baidu Maps package is not installed, the dialog's first button
                    // fetches the latest Baidu Maps app and the second only dismisses.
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

    private OnItemClickListener listener;
    @Override
    public void onClick(View v) {
        // The position reported here is always 0, unlike OtherViewHolder, which passes the
        // position given to bindData.
        if (listener!=null&&item!=null)
        listener.onItemClick(item,0);
    }
    public interface OnItemClickListener{
        void onItemClick(ShopBean.ListBean item, int position);
    }
}
