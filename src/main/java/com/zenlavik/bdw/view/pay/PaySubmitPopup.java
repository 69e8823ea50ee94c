/*
 * Builds an order-submission popup that lists payment options, lets the user pick one, and calls
 * an OnSubmitListener when submit is pressed with an option selected. The constructor does all
 * setup through initViews. It inflates the layout and fills a PayTypeAdapter with one of two fixed
 * option sets chosen by payType. It then wires the click handlers and starts dimming the host
 * Window. The current selection lives in each PayTypeBean's tag, which both the list click handler
 * and the submit handler read. Dismissing animates the host window's alpha back.
 */
package com.zenlavik.bdw.view.pay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.My.PayTypeBean;
import com.zenlavik.bdw.tools.ConastString;
import com.zenlavik.bdw.view.pay.adapter.PayTypeAdapter;

public class PaySubmitPopup extends PopupWindow{

    /**
     * This is the host Window whose alpha is animated while the popup is open.
     */
    private Window window;
    private View contentView;
    //内容
    private ImageView closeButton;
    private TextView priceText;
    private ListView payTypeList;
    private PayTypeAdapter adapter;
    private Button submitButton;
    //配置
    private Context context;
    private WindowManager.LayoutParams windowParams;

    private RelativeLayout topLayout;
    private LinearLayout priceLayout;
    private TextView titleText;
    private String price;
    /**
     * Selects the option set. 0 adds four entries with none preselected, 1 adds four entries with
     * the first one preselected, and any other value leaves the list empty.
     */
    private int payType = 0 ;
    private OnSubmitListener listener;

    public void setSubmitListener(OnSubmitListener listener){
        this.listener = listener;
    }
    public interface OnSubmitListener{
        void onSubmit();
    }

    /**
     * Construction finishes all setup and already starts the dim animation, but it does not show
     * the popup itself.
     */
    public PaySubmitPopup(Context context,Window window,int payType) {
        this.context = context;
        this.window = window;
        this.payType = payType;
        initViews();
    }

    private void initViews() {
        contentView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_submit_order, null);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_pop_submit_dismm);
        priceText = (TextView) contentView.findViewById(R.id.tv_pop_submit_order_price);
        payTypeList = (ListView) contentView.findViewById(R.id.lv_pop_submit_order_pay);
        submitButton = (Button) contentView.findViewById(R.id.btn_pop_submit_order);
        priceLayout = (LinearLayout) contentView.findViewById(R.id.layout_pop_submit_order_price);
        topLayout = (RelativeLayout) contentView.findViewById(R.id.rl_pop_submit_top);
        titleText = (TextView) contentView.findViewById(R.id.tv_title);

        priceText.setText(""+price);
        //设置 adapter
        adapter = new PayTypeAdapter(context);
        //向adapter 中添加数据
        if(payType == 0){
            adapter.addItem(new PayTypeBean(R.drawable.zc_zffs_wx, ConastString.PAY_TYPE_WX,false));
            adapter.addItem(new PayTypeBean(R.drawable.zc_zffs_zfb, ConastString.PAY_TYPE_ZFB,false));
            adapter.addItem(new PayTypeBean(R.drawable.zc_zffs_yhk, ConastString.PAY_TYPE_YL,false));
            adapter.addItem(new PayTypeBean(R.drawable.zc_zffs_qt, ConastString.PAY_TYPE_YE,false));
        }else if(payType == 1){
            adapter.addItem(new PayTypeBean(R.drawable.zc_zffs_zfb, ConastString.TYPE_ZFB,true));
            adapter.addItem(new PayTypeBean(R.drawable.cz_wy1, ConastString.TYPE_WY,false));
            adapter.addItem(new PayTypeBean(R.drawable.cz_yl1, ConastString.TYPE_YL,false));
            adapter.addItem(new PayTypeBean(R.drawable.cz_pay1, ConastString.TYPE_PAYPAL,false));
        }
        payTypeList.setAdapter(adapter);
        //监听支付选择的Item
        payTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tag is cleared before the clicked row is set, so at most one option is
                // selected. notifyDataSetChanged then redraws the indicators.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    adapter.getItems().get(i).setTag(false);
                }
                adapter.getItems().get(position).setTag(true);
                adapter.notifyDataSetChanged();
            }
        });
        //关闭pop
        closeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //提交订单
        submitButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener fires once per tagged item. Under the single-selection rule above
                // that means once. It does not fire when nothing is selected, for example with
                // payType 0 before any tap.
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if(adapter.getItems().get(i).isTag() && listener != null){
                        listener.onSubmit();
                    }
                }
            }
        });

        //设置popwindow的属性
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background drawable lets outside taps
        // dismiss the popup, which in turn runs restoreBackground.
        setFocusable(true);
        setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x666666);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.my_popwindow_anim);
        //获取Window的属性 修改透明度
        windowParams = window.getAttributes();
        dimBackground();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreBackground();
            }
        });
    }
    public void restoreBackground() {
        // Reverses dimBackground, raising the host window alpha from 0.4 back to 1.0 over 300 ms
        // and applying each frame's value.
        ValueAnimator va = ValueAnimator.ofFloat(0.4f, 1.0f);
        va.setDuration(300);
        va.start();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                windowParams.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(windowParams);
            }
        });
    }

    public void dimBackground() {
        // Fades the host window from fully opaque to 0.4 alpha over 300 ms, writing each animated
        // value into windowParams and back to the window.
        ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0.4f);
        va.setDuration(300);
        va.start();
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                windowParams.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(windowParams);
            }
        });
    }

}
