/*
 * Shows a source entry's model, count, market price, naked price and note as multi-line text in a
 * centered dialog that its button closes. showDetail fills the text and shows the dialog, and a
 * null entry shows nothing.
 */
package com.zenlavik.bdw.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.SourceDetailBean;

import java.util.Locale;

public class TableDetailDialog extends Dialog implements View.OnClickListener {

    private TextView detailsView;

    public TableDetailDialog(@NonNull Context context) {
        super(context, R.style.FadeTransparentDialogStyle);

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_table_detail);
        getWindow().setGravity(Gravity.CENTER);
        detailsView = (TextView) findViewById(R.id.dtd_tv_details);
        findViewById(R.id.dtd_btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void showDetail(SourceDetailBean.SourceContentBean info) {
        if (info != null) {
            // An empty or null note is replaced with a fixed placeholder, so the note line is
            // never blank.
            String note = TextUtils.isEmpty(info.note) ? "无" : info.note;
            // Positional %s arguments accept any field type, and a null field prints as "null".
            String format = String.format(Locale.getDefault(),
                    "型号：%1$s \n数量：%2$s \n市价：%3$s \n裸价：%4$s \n注：%5$s",
                    info.model, info.number, info.wholesale_price, info.naked_price, note);
            detailsView.setText(format);
            super.show();
        }

    }
}
