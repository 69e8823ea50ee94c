/*
 * Wraps one content view and keeps a map from resource id to child view, filled lazily by getView,
 * so repeated lookups skip findViewById. The setter methods all go through getView and quietly do
 * nothing when the id is not found under the content view. Each setter takes an Object and chooses
 * by runtime type how to turn it into text, a drawable or a bitmap.
 */
package com.zenlavik.bdw.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public class ViewHolder extends HashMap<Integer,View> {

    View contentView;

    private ViewHolder(View contentView){
        this.contentView = contentView;
    }


    public static ViewHolder createHolder(View contentView){
        return new ViewHolder(contentView);
    }


    public <T> T getView(int resId){
        View view = get(resId);
        if (view == null){
            view = contentView.findViewById(resId);
            // Only found views are stored, so a missing id is searched again on every call.
            if (view != null) put(resId,view);
        }
        return view == null ? null : (T)view;
    }

    public void setText(int resId,Object value){
        TextView textView = getView(resId);
        if (textView != null){
            // An Integer is read as a string resource id; null or any other type clears the text
            // to "".
            CharSequence content = value instanceof String ? (String)value :
                    value instanceof Integer ? contentView.getContext().getString((Integer)value) :
                            value instanceof CharSequence ? (CharSequence)value : "";
            textView.setText(content);
        }
    }


    public void setBackground(int resId,Object value){
        View view = getView(resId);
        if (view != null){
            // An Integer is a drawable resource id and a String a file path; other types give null
            // and leave the background unchanged.
            Drawable drawable = value instanceof Drawable ? (Drawable)value :
                    value instanceof Integer ? contentView.getResources().getDrawable((Integer) value) :
                            value instanceof String ?  decodeDrawable((String) value): null;
            if (drawable != null) view.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Returns null when the file cannot be decoded, which the caller treats as "no change".
     */
    private static Drawable decodeDrawable(String path){
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap == null ? null : new BitmapDrawable(bitmap);
    }

    public void setBitmap(int resId,Object value){
        ImageView imageView = getView(resId);
        if (imageView != null){
            Bitmap bitmap = value instanceof Bitmap ? (Bitmap)value :
                    value instanceof Integer ? BitmapFactory.decodeResource(contentView.getResources(),(Integer) value) :
                            value instanceof String ?  BitmapFactory.decodeFile((String) value): null;
            if (bitmap != null) imageView.setImageBitmap(bitmap);
        }
    }

    public void setOnclickListener(View.OnClickListener onClickListener, int... resIds){
        // A null listener returns early, so this method cannot clear existing click listeners.
        if (resIds == null || resIds.length == 0 || onClickListener == null) return ;
        for (int resId : resIds){
            View view = getView(resId);
            if (view != null) view.setOnClickListener(onClickListener);
        }
    }


}
