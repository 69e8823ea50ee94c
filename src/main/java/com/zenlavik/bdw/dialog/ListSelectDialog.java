/*
 * Presents a list of strings as a full-width menu with an optional title and a cancel button.
 * Items and the selection listener arrive through the constructor. onCreate inflates the layout,
 * sets the window animation, width and offset, then calls initViews to wire the ListView, cancel
 * button and title. Tapping a row reports it to the listener and dismisses; the cancel button
 * calls cancelListener when one is set and dismisses.
 */
package com.zenlavik.bdw.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavik.bdw.R;

import java.util.List;

public class ListSelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Activity activity;
    private Button cancelButton;
    private List<String> items;
    private int otherItemColor;
    private int firstItemColor;
    private boolean colorsLoaded = false;
    private OnItemSelectedListener itemListener;
    private OnCancelListener cancelListener;
    private TextView titleView;
    private String title;

    public ListSelectDialog(Activity activity, int theme, OnItemSelectedListener listener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        this.itemListener = listener;
        this.items = items;
        // Touching outside the window also closes the dialog.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window selectDialogWindow = this.getWindow();
        selectDialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams layoutParams = selectDialogWindow.getAttributes();
        layoutParams.x = 0;
        // The window is offset down by the full display height, with x kept at 0.
        layoutParams.y = this.activity.getWindowManager().getDefaultDisplay().getHeight();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Hands the edited attributes back to the window so the offset and full-width size take
        // effect.
        this.onWindowAttributesChanged(layoutParams);
        this.initViews();
    }

    private void initViews() {
        ListAdapter adapter = new ListAdapter(this.items);
        ListView listView = (ListView) this.findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        cancelButton = (Button) this.findViewById(R.id.mBtn_Cancel);
        titleView = (TextView) findViewById(R.id.mTv_Title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel(v);
                }
                dismiss();
            }
        });

        // title is read only here, when the views are built in onCreate, so it must already hold
        // its value before the first show; an empty or null title hides the title view.
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        this.dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // itemListener is called without a null check, so the constructor must receive a non-null
        // listener.
        itemListener.onItemSelected(parent, view, position, id);
        this.dismiss();
    }

    public static class ItemHolder {
        public TextView textView;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnCancelListener {
        void onCancel(View view);
    }

    private class ListAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<String> items;
        /**
         * Holder of the row being bound, overwritten on every getView call.
         */
        private ItemHolder holder;

        public ListAdapter(List<String> items) {
            this.items = items;
            this.inflater = ListSelectDialog.this.activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated, and its holder stored as the tag, only when no view is recycled;
            // recycled rows get their holder back from the tag.
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                holder.textView = (TextView) convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.textView.setText(this.items.get(position));
            // Both colors are loaded from the black color resource.
            if (!colorsLoaded) {
                ListSelectDialog.this.firstItemColor = ListSelectDialog.this.activity.getResources().getColor(R.color.black);
                ListSelectDialog.this.otherItemColor = ListSelectDialog.this.activity.getResources().getColor(R.color.black);
            }
            // The background follows position: a single row gets the only-row shape; otherwise the
            // first gets top, the last bottom and the rest center, so 3 items give top, center,
            // bottom. The first or only row uses firstItemColor, the rest otherItemColor.
            if (1 == this.items.size()) {
                holder.textView.setTextColor(ListSelectDialog.this.firstItemColor);
                holder.textView.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                holder.textView.setTextColor(ListSelectDialog.this.firstItemColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == this.items.size() - 1) {
                holder.textView.setTextColor(ListSelectDialog.this.otherItemColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                holder.textView.setTextColor(ListSelectDialog.this.otherItemColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }
            return convertView;
        }
    }
}
