/*
 * Shows a small dialog about a third-party login link, either telling the user that linking
 * succeeded or asking them to confirm unlinking. onCreateView inflates the layout, onViewCreated
 * finds the widgets and hooks up the two buttons, and onResume reads the arguments thirdType and
 * bindType to fill in the texts and icon. Arguments must be set before the dialog is shown,
 * because onResume reads them with no null check. Tapping confirm passes both codes to the
 * registered listener and then dismisses; tapping close only dismisses.
 */
package com.zenlavik.bdw.fragment.My;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlavik.bdw.R;

public class ZHGLPopupDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the dialog most recently created by newInstance.
     */
    static ZHGLPopupDialog instance;
    private TextView confirmButton;
    private TextView titleView;
    private ImageView closeButton;
    private ImageView iconView;
    private TextView secondTitleView;
    /**
     * Index into platformNames, so it must be 0, 1 or 2; any other value throws
     * ArrayIndexOutOfBoundsException in onResume.
     */
    private int thirdType;
    /**
     * 0 is the linked notice and 1 is the unlink prompt; any other value leaves the texts and icon
     * as the layout defines them.
     */
    private int bindType;
    private OnConfirmListener confirmListener;
    //平台标识
    private String[] platformNames = new String[]{"QQ", "微信", "微博"};

    public static ZHGLPopupDialog newInstance() {
        instance = new ZHGLPopupDialog();
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去除背景的有色边缘，使Dialog的边框无灰色阴影
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //动画
        getDialog().getWindow().setWindowAnimations(R.style.FadeDialogAnimation);

        return inflater.inflate(R.layout.dialog_account_associated, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //去除Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmButton = (TextView) view.findViewById(R.id.tv_sure);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        closeButton = (ImageView) view.findViewById(R.id.tv_out);
        iconView = (ImageView) view.findViewById(R.id.img_title_icon);
        secondTitleView = (TextView) view.findViewById(R.id.tv_second_title);

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume rather than at creation, so the texts are set again each time the
        // dialog comes back to the foreground. Missing keys default to 0, giving the QQ linked
        // notice.
        thirdType = getArguments().getInt("thirdType", 0);
        bindType = getArguments().getInt("bindType", 0);

        if (bindType == 0) {
            titleView.setText(platformNames[thirdType] + "账号关联成功");
            confirmButton.setText("知道了");
            Glide.with(getContext()).load(R.drawable.glcg_ts).into(iconView);
            // The linked notice has no second line, so it is hidden; the unlink branch makes it
            // visible again.
            secondTitleView.setVisibility(View.GONE);
        } else if (bindType == 1) {
            // For example, thirdType 1 with bindType 1 gives the title "您是否要取消微信账号关联" and the
            // second line "取消后不能使用微信账号登录".
            titleView.setText("您是否要取消" + platformNames[thirdType] + "账号关联");
            secondTitleView.setText("取消后不能使用" + platformNames[thirdType] + "账号登录");
            confirmButton.setText("解除关联");
            Glide.with(getContext()).load(R.drawable.qxgl_ts).into(iconView);
            secondTitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (confirmListener != null) {
                    // Both codes go back so the listener can tell which platform and which mode
                    // was confirmed; the listener runs before dismiss.
                    confirmListener.onConfirm(thirdType, bindType);
                }
                dismiss();
                break;
            case R.id.tv_out://取消
                dismiss();
                break;

            default:
                break;
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(int thirdType, int bindType);
    }
}
