/*
 * Binds one cart goods row to its views and turns taps on the reduce button, the increase button
 * and the count view into count-change callbacks. The constructor finds the child views and
 * registers this holder as click listener on all three controls. bind stores the goods bean and
 * fills the views. onClick reads the count from the displayed text, keeps it within 1 to 200, and
 * reports the requested number to the CartCountListener. Inside this class, only bind writes
 * countView, so the shown number changes only when the row is bound again.
 */
package com.zenlavik.bdw.biz.settle.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.cart.ShopCartBean;
import com.zenlavik.bdw.dialog.EditNumberDialog;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

public class CartItemHolder implements View.OnClickListener {

    /**
     * May be null; every callback site checks it first, so a row without a listener still shows
     * its toasts.
     */
    private CartCountListener listener;
    private View itemView;// 整个item
    private ImageView pictureView;// 商品图片
    private TextView nameView;// 商品名称
    private TextView priceView;//商品价格
    private TextView infoView;//商品信息
    private TextView countView;//商品数量
    /**
     * Set by bind and passed on unchanged to every callback, so the listener can tell which goods
     * the row belongs to.
     */
    private ShopCartBean.DataBean.GoodsInfoBean goodsInfo;

    /**
     * number is the requested new count. increase is false only for the reduce button; a number
     * confirmed in the dialog is reported as true whatever its direction.
     */
    public interface CartCountListener {
        void onCountChange(View itemView, ShopCartBean.DataBean.GoodsInfoBean goodsInfo, int number, boolean increase);
    }

    public CartItemHolder(View itemView, CartCountListener countListener) {
        this.itemView = itemView;
        this.listener = countListener;
        this.pictureView = (ImageView) itemView.findViewById(R.id.icn_iv_pic);
        this.nameView = (TextView) itemView.findViewById(R.id.icn_tv_name);
        this.priceView = (TextView) itemView.findViewById(R.id.icn_tv_price);
        this.infoView = (TextView) itemView.findViewById(R.id.icn_tv_info);
        itemView.findViewById(R.id.icn_btn_reduce).setOnClickListener(this);
        itemView.findViewById(R.id.icn_btn_increase).setOnClickListener(this);
        this.countView = (TextView) itemView.findViewById(R.id.icn_edt_count);
        countView.setOnClickListener(this);
    }

    /**
     * infoView is cleared rather than filled, so a reused row never keeps text from an earlier
     * bind.
     */
    public void bind(ShopCartBean.DataBean.GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
        GlideUtil.loadImage(pictureView, goodsInfo.photo);
        this.nameView.setText(goodsInfo.title);
        this.priceView.setText(goodsInfo.getPrice());
        this.infoView.setText(null);
        this.countView.setText(String.valueOf(goodsInfo.num));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icn_btn_reduce:
                // The count comes from the text on screen, not from goodsInfo.num. A shown value
                // of 5 is reported to the listener as 4 with increase false.
                int count = StringUtils.convert2Int(countView.getText().toString().trim());
                // At a shown count of 1 or less the row only shows a toast and the listener is not
                // called.
                if (count <= 1) {
                    ToastUtils.showToastAtCenter("购买数量不能少于1");
                    return;
                }
                if (listener != null) {
                    listener.onCountChange(itemView, goodsInfo, --count, false);
                }
                break;
            case R.id.icn_btn_increase:
                count = StringUtils.convert2Int(countView.getText().toString().trim());
                // A shown 199 is reported as 200 with increase true; a shown 200 only shows a
                // toast. Unlike the reduce case, this toast is not centred.
                if (count >= 200) {
                    ToastUtils.showToast("最多只能购买200件");
                    return;
                }
                if (listener != null) {
                    listener.onCountChange(itemView, goodsInfo, ++count, true);
                }
                break;
            case R.id.icn_edt_count:
                EditNumberDialog dialog = new EditNumberDialog(view.getContext(),
                        new EditNumberDialog.OnNumberConfirmListener() {
                            @Override
                            public void onNumberConfirmed(EditNumberDialog dialog, int number) {
                                if (listener != null) {
                                    // The confirmed number is passed as it comes from the dialog,
                                    // without the 1 to 200 check used by the buttons.
                                    listener.onCountChange(itemView, goodsInfo, number, true);
                                }
                            }
                        });
                // The dialog is seeded from goodsInfo.num, while the buttons read the displayed
                // text.
                dialog.setNumber(goodsInfo.num);
                break;
        }
    }

}
