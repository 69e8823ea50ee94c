/*
 * Shows a full-width popup of the caller's given height on a white background, offering two vote
 * categories as mutually exclusive buttons. The listener is fixed in the constructor. onClick
 * marks the tapped button selected, clears the other, and reports the category label and type. A
 * tap on the button that is already selected reports nothing, but the popup still closes.
 */
package com.zenlavik.bdw.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavik.bdw.R;

public class VoteClassifyPopup extends BasePopup implements View.OnClickListener {
    public VoteClassifyPopup(Context context, int parentHeight, OnClassifySelectedListener classifyListener) {
        // Width fills the parent and height is the parentHeight passed in, so the caller sizes the
        // popup vertically.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, parentHeight);

        this.classifyListener = classifyListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_vote_classify;
    }

    @Override
    protected int getBackgroundColor() {
        return ContextCompat.getColor(context, R.color.white);
    }

    private View officialButton;
    private View userButton;

    @Override
    protected void initContent(View content) {
        // Both buttons are kept as fields because onClick reads and changes their selected state.
        officialButton = content.findViewById(R.id.pvc_btn_official);
        officialButton.setOnClickListener(this);
        userButton = content.findViewById(R.id.pvc_btn_user);
        userButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These defaults stay in place when the tapped button is already selected, which
        // suppresses the callback below.
        int type = -1;
        String classify = null;
        switch (v.getId()) {
            case R.id.pvc_btn_official:
                if (!officialButton.isSelected()) {
                    officialButton.setSelected(true);
                    userButton.setSelected(false);
                    // Type 1 is paired with the first label and type 2 with the second, and they
                    // are passed together.
                    type = 1;
                    classify = "官方投票";
                }
                break;

            case R.id.pvc_btn_user:
                if (!userButton.isSelected()) {
                    officialButton.setSelected(false);
                    userButton.setSelected(true);
                    type = 2;
                    classify = "用户投票";
                }
                break;
        }

        // Also requires classify to be non-null, so only a real change of selection is reported.
        if (classifyListener != null && classify != null) {
            classifyListener.onClassifySelected(classify, type);
        }

        // Unlike the other popups here, dismissal comes after the listener call.
        dismiss();
    }

    // 分类选择监听器
    private OnClassifySelectedListener classifyListener;

    public interface OnClassifySelectedListener {
        void onClassifySelected(String classifyName, int classifyType);
    }
}
