/*
 * Binds one goods entry of the order settlement list to its row view and lets the user change the
 * quantity or the points (integral) applied to it. The constructor looks up the row's child views
 * and registers the holder as click listener for the buttons and the two edit fields. bind stores
 * the goods bean, which later clicks read and change in place, so bind must run before any click.
 * Quantity changes go through updateNum, which writes the bean, refreshes both count views and
 * notifies the listener. Point input is checked against the item's cap and the user's remaining
 * points before it is written.
 */
package com.zenlavik.bdw.biz.settle.order;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.order.OrderInfoBean;
import com.zenlavik.bdw.dialog.EditNumberDialog;
import com.zenlavik.bdw.dialog.IntegralInputDialog;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

class GoodsItemHolder implements View.OnClickListener {

    /**
     * Callbacks to the owner of the row. onNumChange gets the row view, the new count and the
     * item's price string; onIntegralChange gets the row view after new points are accepted.
     */
    public interface GoodsChangeListener {
        void onNumChange(View view, int currentNum, String price);

        void onIntegralChange(View view);
    }

    private View itemView;
    private ImageView photoView;
    private TextView titleView;
    private TextView priceView;
    private TextView countView;
    private TextView infoView;
    private TextView countEdit;
    private TextView integralEdit;

    /**
     * Bean from the last bind; num and integral are written here directly, so whoever holds the
     * same bean sees the new values.
     */
    private OrderInfoBean.DataBean.GoodsInfoBean goods;
    private GoodsChangeListener listener;

    GoodsItemHolder(View itemView, boolean goodsEditable) {
        this.itemView = itemView;
        photoView = (ImageView) itemView.findViewById(R.id.ion_iv_pic);
        titleView = (TextView) itemView.findViewById(R.id.ion_tv_name);
        priceView = (TextView) itemView.findViewById(R.id.ion_tv_price);
        countView = (TextView) itemView.findViewById(R.id.ion_tv_count);
        infoView  = (TextView) itemView.findViewById(R.id.ion_tv_info);

        View numLlyt = itemView.findViewById(R.id.ion_rlyt_num);
        // The quantity controls are shown only when goodsEditable is false.
        numLlyt.setVisibility(goodsEditable ? View.GONE : View.VISIBLE);
        itemView.findViewById(R.id.ion_btn_reduce).setOnClickListener(this);
        itemView.findViewById(R.id.ion_btn_increase).setOnClickListener(this);
        countEdit = (TextView) itemView.findViewById(R.id.ion_edt_count);
        countEdit.setOnClickListener(this);
        integralEdit = (TextView) itemView.findViewById(R.id.ion_edt_integral);
        integralEdit.setOnClickListener(this);

    }

    public void bind(OrderInfoBean.DataBean.GoodsInfoBean data) {
        this.goods = data;
        GlideUtil.loadImage(photoView, data.photo);
        titleView.setText(data.title);
        priceView.setText(data.getPrice());
        String str = data.getIntegralStr() + "        1积分=" + data.icc + "元";
        infoView.setText(Html.fromHtml(str));
        // The info line and the points field both need the item to have a percent and to allow
        // points.
        boolean visible = data.hasPercent() && data.canUseIntegral();
        infoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        integralEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
        countView.setText(data.getNum());
        // countEdit holds the bare number that the plus and minus buttons parse back; countView
        // gets the bean's formatted getNum text.
        countEdit.setText(String.valueOf(data.num));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ion_btn_reduce:
                // The count is read from the field text rather than goods.num; for example, "3"
                // becomes updateNum(2), while "1" only shows a toast.
                String countStr = countEdit.getText().toString();
                int count = StringUtils.convert2Int(countStr);
                if (count <= 1) {
                    ToastUtils.showToastAtCenter("购买数量不能少于1");
                } else {
                    updateNum(count - 1);
                }
                break;
            case R.id.ion_btn_increase:
                String countStr2 = countEdit.getText().toString();
                int count2 = StringUtils.convert2Int(countStr2);
                // Stock is checked against the current count before adding one, so isOverStock
                // decides whether count2 + 1 is allowed.
                if (goods.isOverStock(count2)) {
                    ToastUtils.showToastAtCenter("库存不足");
                } else {
                    updateNum(count2 + 1);
                }
                break;
            case R.id.ion_edt_count:
                EditNumberDialog dialog = new EditNumberDialog(v.getContext(), new EditNumberDialog.OnNumberConfirmListener() {
                    @Override
                    public void onNumberConfirmed(EditNumberDialog dialog, int number) {
                        // A typed number gets the same stock check; no lower bound is checked on
                        // this path.
                        if (goods.isOverStock(number)) {
                            ToastUtils.showToastAtCenter("库存不足");
                        } else {
                            updateNum(number);
                        }
                    }
                });
                // The dialog starts at the bean's current count.
                dialog.setNumber(goods.num);
                break;
            case R.id.ion_edt_integral:
                IntegralInputDialog dialog2 = new IntegralInputDialog(v.getContext(), new IntegralInputDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(IntegralInputDialog dialog, int number) {
                        int goodsIntegral = goods.getMaxIntegral();
                        int userIntegral = StringUtils.convert2Int(BaseApp.getIntegral());
                        // Every row is taken to be a direct child of the same ViewGroup; children
                        // without a points field are skipped. The sum includes this row's own
                        // field, which is why goods.integral is added back below. Example: user
                        // has 500, this row shows 100, another shows 150, so previousIntegral is
                        // 250 and restNum is 500 - 250 + 100 = 350.
                        ViewGroup container = (ViewGroup) itemView.getParent();
                        int previousIntegral = 0;
                        for (int i = 0; i < container.getChildCount(); ++i) {
                            TextView tv = (TextView) container.getChildAt(i).findViewById(R.id.ion_edt_integral);
                            if (tv != null) {
                                previousIntegral += StringUtils.convert2Int(tv.getText().toString());
                            }
                        }
                        // integral still free for this item: user's total minus all items' usage, plus this item's own share
                        int restNum = userIntegral - previousIntegral + goods.integral;

                        // The item's cap is checked before the user's balance; a rejected value
                        // puts the previous goods.integral back into the field.
                        if (number > goodsIntegral) {
                            integralEdit.setText(String.valueOf(goods.integral));
                            ToastUtils.showToastAtCenter("超过可使用数量");
                        } else if (number > restNum) {
                            integralEdit.setText(String.valueOf(goods.integral));
                            ToastUtils.showToastAtCenter("积分不足");
                        } else {
                            goods.integral = number;
                            integralEdit.setText(String.valueOf(goods.integral));
                            if (listener != null) {
                                listener.onIntegralChange(itemView);
                            }
                        }

                    }
                });
                dialog2.showWithCount(goods.integral);
                break;
        }
    }

    /**
     * The bean is written first, so getNum formats the new count and the listener sees it.
     */
    private void updateNum(int number) {
        goods.num = number;
        countEdit.setText(String.valueOf(number));
        countView.setText(goods.getNum());
        if (listener != null) {
            listener.onNumChange(itemView, number, goods.price);
        }
    }


    /**
     * Replaces any earlier listener; null is allowed, since each call site checks for it.
     */
    public void setByNumChangeListener(GoodsChangeListener listener) {
        this.listener = listener;
    }
}
