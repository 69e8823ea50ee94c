/*
 * Shows a payment QR code with its payment type, and offers buttons to close, save the code image,
 * or open the voucher upload screen for the order given at construction. showPayQrcode fills the
 * views and shows the dialog. Saving takes two steps: the save button only asks PhotoSaver for
 * storage permission, and saveQrcode must be called afterwards to save the stored URL.
 */
package com.zenlavik.bdw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.details.goods.PayVoucherActivity;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

public class PayQrcodeDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ImageView qrcodeView;
    private TextView payTypeView;
    private View saveButton, uploadButton;
    private String qrcodeUrl;
    private String orderId;

    private PhotoSaver saver;

    /**
     * context must be an Activity, because the save button casts it to build the PhotoSaver.
     */
    public PayQrcodeDialog(@NonNull Context context, String orderId) {
        super(context, R.style.FadeTransparentDialogStyle);
        this.context = context;
        this.orderId = orderId;

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_qrcode);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.dpq_btn_close).setOnClickListener(this);
        saveButton = findViewById(R.id.dpq_btn_save);
        uploadButton = findViewById(R.id.dpq_btn_upload);
        saveButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);

        qrcodeView = (ImageView) findViewById(R.id.dpq_iv_qrcode);
        payTypeView = (TextView) findViewById(R.id.dpq_tv_pay_type);
    }

    public void showPayQrcode(Drawable drawable, String payType, String qrcodeUrl) {
        // An empty URL only warns with a toast; the dialog still opens, with a placeholder image
        // and the save button disabled.
        if (TextUtils.isEmpty(qrcodeUrl)) {
            ToastUtils.showToastAtCenter("暂无收款二维码");
        }
        this.qrcodeUrl = qrcodeUrl;
        // setCompoundDrawables draws the icon only if the caller has already set the drawable's
        // bounds.
        payTypeView.setCompoundDrawables(drawable, null, null, null);
        payTypeView.setText(payType);
        if (!TextUtils.isEmpty(qrcodeUrl)) {
            GlideUtil.loadImage(qrcodeView, qrcodeUrl);
        } else {
            GlideUtil.loadImage(qrcodeView, R.drawable.ewm2, qrcodeUrl);
        }

        saveButton.setEnabled(!TextUtils.isEmpty(qrcodeUrl));

        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dpq_btn_close:
                dismiss();
                break;
            case R.id.dpq_btn_save:
                if (saver == null) {
                    saver = new PhotoSaver((Activity) context);
                }
                // This only asks for storage permission; the image itself is saved when saveQrcode
                // is called.
                saver.requestStoragePermission();
                break;
            case R.id.dpq_btn_upload:
                PayVoucherActivity.start(v.getContext(), orderId);
                break;
        }
    }

    /**
     * Does nothing until the save button has been tapped at least once, since saver is created
     * there.
     */
    public void saveQrcode() {
        if (saver != null) {
            saver.saveImage(qrcodeUrl);
        }
    }
}
