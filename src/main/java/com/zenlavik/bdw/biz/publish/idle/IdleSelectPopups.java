/*
 * Shows drop-down popups with a four-column grid of choices for the idle listing screen. A tap
 * posts the chosen item on the default EventBus under IDLE_HOME_LIST, then closes the popup.
 * showClassificationPopup always uses ClassificationAdapter. showLocationPopup picks
 * IdleLocationAdapter or LocationAdapter depending on whether the idle location list is empty.
 * Each adapter keeps the popup so its click handler can dismiss it, and stores each row's position
 * in the name view's tag so one shared listener can find the tapped item. All three adapters post
 * under the same action, so subscribers can tell the payloads apart only by their class.
 */
package com.zenlavik.bdw.biz.publish.idle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.space.IdleLocationBean;
import com.zenlavik.bdw.bean.space.LocationBean;
import com.zenlavik.bdw.bean.space.PublishIdleCate;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

public class IdleSelectPopups {
    /**
     * 显示分类
     */
    public static void showClassificationPopup(Context context, View showAsDropDownView, List<PublishIdleCate.ExtraKeyBean.Classification> list, int type) {
        // The view is inflated without a parent, so the width and height are set on the
        // PopupWindow itself: full width, and only as tall as its content.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_common, null);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is shown before the adapter is attached; the grid fills in once setAdapter
        // runs, because it lives in the view that is already displayed.
        popup.showAsDropDown(showAsDropDownView);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Four columns, so for example 10 choices lay out as rows of 4, 4 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(new ClassificationAdapter(context, list, popup, type));
    }

    /**
     * Lists classification names and, on a tap, posts the chosen Classification after stamping it
     * with the type given to showClassificationPopup. It holds the caller's list reference, not a
     * copy.
     */
    private static class ClassificationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public Context context;
        public List<PublishIdleCate.ExtraKeyBean.Classification> classifications;
        public PopupWindow popup;
        public int type;

        public ClassificationAdapter(Context context, List<PublishIdleCate.ExtraKeyBean.Classification> classifications, PopupWindow popup, int type) {
            this.context = context;
            this.classifications = classifications;
            this.popup = popup;
            this.type = type;
        }

        @Override
        public ClassificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_trade, parent, false);
            return new ClassificationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ClassificationViewHolder viewHolder = (ClassificationViewHolder) holder;

            viewHolder.nameView.setText(classifications.get(position).getAttr_name());
            viewHolder.nameView.setOnClickListener(this);
            // The position is boxed into the tag here and unboxed in onClick. The tag is only
            // refreshed on bind, so the list must not change while the popup is open unless the
            // adapter is notified.
            viewHolder.nameView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return classifications.size();
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            PublishIdleCate.ExtraKeyBean.Classification classification = classifications.get(position);
            // This writes into the caller's own list element. For example, opening with type 2 and
            // tapping item 3 sets type 2 on classifications.get(3) before it is posted, and that
            // value stays on the object afterwards.
            classification.setType(type);

            EventBus.getDefault().post(new MessageEvent(EventAction.IDLE_HOME_LIST, classification));
            // The popup is dismissed only after posting, and only if it is still showing, so a
            // second quick tap does not dismiss it twice.
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }

        class ClassificationViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;

            public ClassificationViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.it_tv_name);
            }
        }
    }


    /**
     * 显示地区
     */
    public static void showLocationPopup(Context context, View showAsDropDownView, List<IdleLocationBean> idleLocations, List<LocationBean> locationList) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_common, null);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.showAsDropDown(showAsDropDownView);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // idleLocations must be non-null. When it is empty, the area list is shown instead; for
        // example, no idle locations and 6 areas give a LocationAdapter with rows of 4 and 2.
        if (!idleLocations.isEmpty())
            recyclerView.setAdapter(new IdleLocationAdapter(context, idleLocations, popup));
        else {
            recyclerView.setAdapter(new LocationAdapter(context, locationList, popup));
        }
    }

    /**
     * Fallback adapter: shows each LocationBean's area name and posts the tapped LocationBean
     * itself.
     */
    private static class LocationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public Context context;
        public List<LocationBean> locations;
        public PopupWindow popup;

        public LocationAdapter(Context context, List<LocationBean> locations, PopupWindow popup) {
            this.context = context;
            this.locations = locations;
            this.popup = popup;
        }

        @Override
        public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_trade, parent, false);
            return new LocationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LocationViewHolder viewHolder = (LocationViewHolder) holder;

            viewHolder.nameView.setText(locations.get(position).getArea_name());
            viewHolder.nameView.setOnClickListener(this);
            viewHolder.nameView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            LocationBean location = locations.get(position);

            // Same action as the other two adapters; only the payload type differs.
            EventBus.getDefault().post(new MessageEvent(EventAction.IDLE_HOME_LIST, location));
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }

        class LocationViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;

            public LocationViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.it_tv_name);
            }
        }
    }

    /**
     * Preferred adapter when idle locations exist: shows each entry's business name and posts the
     * tapped IdleLocationBean.
     */
    private static class IdleLocationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        public Context context;
        public List<IdleLocationBean> locations;
        public PopupWindow popup;

        public IdleLocationAdapter(Context context, List<IdleLocationBean> locations, PopupWindow popup) {
            this.context = context;
            this.locations = locations;
            this.popup = popup;
        }

        @Override
        public IdleLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_trade, parent, false);
            return new IdleLocationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IdleLocationViewHolder viewHolder = (IdleLocationViewHolder) holder;

            viewHolder.nameView.setText(locations.get(position).getBusiness_name());
            viewHolder.nameView.setOnClickListener(this);
            viewHolder.nameView.setTag(position);
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }

        @Override
        public void onClick(View v) {
            // The tag set in onBindViewHolder maps the tapped view back to its list index.
            int position = (int) v.getTag();
            IdleLocationBean location = locations.get(position);

            EventBus.getDefault().post(new MessageEvent(EventAction.IDLE_HOME_LIST, location));
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }

        class IdleLocationViewHolder extends RecyclerView.ViewHolder {

            TextView nameView;

            public IdleLocationViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.it_tv_name);
            }
        }
    }
}
