/*
 * Builds a contact prompt about expanding storage space and renders it into a TextView. The phone
 * number is shown in a highlight color and can be tapped to open the dialer. getContactStr
 * supplies the text and defaults, and setText styles it and wires up the tap.
 */
package com.zenlavik.bdw.bean;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.PhoneUtils;

public class StorageContactsBean {

    private String contact;
    private String phone;
    private String user_id;
    private String nickname;
    private String face;
    private String img_url;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * If phone is empty, this also stores the default number into the phone field. That way the
     * click handler set up in setText dials the same number that was shown, which relies on
     * setText calling this first.
     */
    private String getContactStr() {
        return new StringBuilder()
                .append("如需扩充存储空间容量，请联系负责人")
                .append("\n负责人：")
                .append(TextUtils.isEmpty(contact)?"本地网": contact)
                .append("\n电话：")
                .append(TextUtils.isEmpty(phone)? (phone = "5550100"): phone)
                .toString();
    }

    public void setText(TextView textView) {
        final String text = getContactStr();
        final Context context = textView.getContext();
        SpannableString ss = new SpannableString(text);
        //颜色渲染
        int pos = text.lastIndexOf("：") + 1;
        int end = text.length();
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColor_0093fa)), pos, end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //点击事件
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PhoneUtils.openDial(context, phone);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so neither the default link color nor the underline is
                // applied, and the ForegroundColorSpan color stays visible.
                ds.setUnderlineText(false);
            }
        }, pos, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
