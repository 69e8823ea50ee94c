/*
 * Shows a recommendation list in a RecyclerView where each entry picks one of three row layouts
 * from its moshi string. getItemViewType maps that string to a view type, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills whichever holder it receives
 * with the same entry fields, so the three binding paths must be kept in step. The entry list is
 * shared state: setItems replaces it, addItems appends to it, and a tapped row opens
 * MyIdleDetailActivity for its entry.
 */
package com.zenlavik.bdw.biz.personalspace.idle;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.IdleRecommendBean;
import com.zenlavik.bdw.biz.details.idle.MyIdleDetailActivity;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

/**
 * Description :闲置推荐列表
 */
public class HomeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<IdleRecommendBean.ListBean> items;
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    LayoutInflater inflater;

    public HomeRecommendAdapter(Context context, List<IdleRecommendBean.ListBean> items) {
        this.context = context;
        // Kept as the caller's own list object, so later addItems calls append into that same
        // list, and the caller must pass one that supports addAll.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    public void setItems(List<IdleRecommendBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<IdleRecommendBean.ListBean> items) {
        // Appends rather than replaces, so loading more entries keeps those already shown; a null
        // or unmodifiable list here makes this call throw.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_idle_one, parent, false);
        RecyclerView.ViewHolder holder;
        // View types come from getItemViewType: 0 uses the one-picture layout, 1 the three-picture
        // layout and 2 the big layout, and any other value falls back to the one-picture holder.
        switch (viewType) {
            case 0:
                holder = new HomeRecommendOneViewHolder(view);
                break;
            case 1:
                View view3 = inflater.inflate(R.layout.item_home_idle_three, parent, false);
                holder = new HomeRecommendThreeViewHolder(view3);
                break;
            case 2:
                View view2 = inflater.inflate(R.layout.item_home_idle_big, parent, false);
                holder = new HomeRecommendBigViewHolder(view2);
                break;
            default:
                holder = new HomeRecommendOneViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry is read once and made final so the click listener below can capture it for
        // this bind.
        final IdleRecommendBean.ListBean item = items.get(position);
        // Branching on the holder's class rather than on the view type keeps binding matched to
        // whatever holder onCreateViewHolder built; a holder of any other class gets only the
        // click listener.
        if (holder instanceof HomeRecommendOneViewHolder) {
            ((HomeRecommendOneViewHolder) holder).location.setText(item.getCity());
            // The head image is the poster's face and the main picture is the entry's photo; the
            // time field below joins a ￥ sign, numv and publish_time, so numv "12" and
            // publish_time "abc" show as "￥12 | abc".
            GlideUtil.loadImage(((HomeRecommendOneViewHolder) holder).head, item.getFace());
            GlideUtil.loadImage(((HomeRecommendOneViewHolder) holder).pic, item.getPhoto());
            ((HomeRecommendOneViewHolder) holder).price.setText(item.getPrice());
            ((HomeRecommendOneViewHolder) holder).time.setText("￥" + item.getNumv() + " | " + item.getPublish_time());
            ((HomeRecommendOneViewHolder) holder).title.setText(item.getTitle());
            ((HomeRecommendOneViewHolder) holder).comment.setText(item.getComments());
            ((HomeRecommendOneViewHolder) holder).name.setText(item.getNickname());
            ((HomeRecommendOneViewHolder) holder).browse.setText(item.getView());
            ((HomeRecommendOneViewHolder) holder).zan.setText(item.getGive_a_like());
            ((HomeRecommendOneViewHolder) holder).content.setText(item.getDescription());
        } else if (holder instanceof HomeRecommendBigViewHolder) {
            ((HomeRecommendBigViewHolder) holder).location.setText(item.getCity());
            // Big rows bind exactly the same fields as one-picture rows and differ only in the
            // inflated layout.
            GlideUtil.loadImage(((HomeRecommendBigViewHolder) holder).head, item.getFace());
            GlideUtil.loadImage(((HomeRecommendBigViewHolder) holder).pic, item.getPhoto());
            ((HomeRecommendBigViewHolder) holder).price.setText(item.getPrice());
            ((HomeRecommendBigViewHolder) holder).time.setText("￥" + item.getNumv() + " | " + item.getPublish_time());
            ((HomeRecommendBigViewHolder) holder).title.setText(item.getTitle());
            ((HomeRecommendBigViewHolder) holder).comment.setText(item.getComments());
            ((HomeRecommendBigViewHolder) holder).name.setText(item.getNickname());
            ((HomeRecommendBigViewHolder) holder).browse.setText(item.getView());
            ((HomeRecommendBigViewHolder) holder).zan.setText(item.getGive_a_like());
            ((HomeRecommendBigViewHolder) holder).content.setText(item.getDescription());
        } else if (holder instanceof HomeRecommendThreeViewHolder) {
            ((HomeRecommendThreeViewHolder) holder).location.setText(item.getCity());
            GlideUtil.loadImage(((HomeRecommendThreeViewHolder) holder).head, item.getFace());
            // Three-picture rows put photo, photo1 and photo2 into their three image slots in that
            // order; the other two layouts show only photo.
            GlideUtil.loadImage(((HomeRecommendThreeViewHolder) holder).pic1, item.getPhoto());
            GlideUtil.loadImage(((HomeRecommendThreeViewHolder) holder).pic2, item.getPhoto1());
            GlideUtil.loadImage(((HomeRecommendThreeViewHolder) holder).pic3, item.getPhoto2());
            ((HomeRecommendThreeViewHolder) holder).price.setText(item.getPrice());
            ((HomeRecommendThreeViewHolder) holder).time.setText("￥" + item.getNumv() + " | " + item.getPublish_time());
            ((HomeRecommendThreeViewHolder) holder).title.setText(item.getTitle());
            ((HomeRecommendThreeViewHolder) holder).comment.setText(item.getComments());
            ((HomeRecommendThreeViewHolder) holder).name.setText(item.getNickname());
            ((HomeRecommendThreeViewHolder) holder).browse.setText(item.getView());
            ((HomeRecommendThreeViewHolder) holder).zan.setText(item.getGive_a_like());
            ((HomeRecommendThreeViewHolder) holder).content.setText(item.getDescription());
        }

        // A new listener is set on every bind and replaces the one left by the previous entry when
        // the view is recycled, so a tap opens the entry shown now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with the entry's user_id and life_id, using the clicked
                // view's context rather than the adapter's field.
                MyIdleDetailActivity.start(v.getContext(), item.getUser_id(), item.getLife_id());
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // A switch on a String compares with equals, and a null moshi throws NullPointerException
        // here. Example: moshi "2" gives type 1 and the three-picture layout, while "0", "1" or an
        // unlisted value such as "5" gives type 0.
        switch (items.get(position).getMoshi()) {
            case "0":
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            default:
                type = 0;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // The row count reads the shared list directly, so it reflects addItems at once.
        return items.size();
    }

    /**
     * Holds the views of the one-picture layout; the ids looked up here are shared with the other
     * holders, so each layout must define them under these names.
     */
    class HomeRecommendOneViewHolder extends RecyclerView.ViewHolder {

        ImageView pic;
        TextView title;
        TextView content;
        ShapeImageView head;
        TextView name;
        TextView time;
        TextView price;

        TextView location;
        TextView browse;
        TextView comment;
        TextView zan;

        public HomeRecommendOneViewHolder(View view) {
            super(view);
            pic = view.findViewById(R.id.one_iv_pic);
            title = view.findViewById(R.id.tv_title);
            content = view.findViewById(R.id.tv_content);
            head = view.findViewById(R.id.top_iv_head);
            name = view.findViewById(R.id.top_tv_name);
            time = view.findViewById(R.id.top_tv_time);
            price = view.findViewById(R.id.top_tv_price);
            location = view.findViewById(R.id.bottom_tv_location);
            browse = view.findViewById(R.id.bottom_tv_browse);
            comment = view.findViewById(R.id.bottom_tv_comment);
            zan = view.findViewById(R.id.bottom_tv_zan);
        }

    }

    /**
     * Holds the three-picture layout's views, which replace the single picture with three_iv_pic1
     * to three_iv_pic3.
     */
    class HomeRecommendThreeViewHolder extends RecyclerView.ViewHolder {

        ImageView pic1;
        ImageView pic2;
        ImageView pic3;

        TextView title;
        TextView content;
        ShapeImageView head;
        TextView name;
        TextView time;
        TextView price;

        TextView location;
        TextView browse;
        TextView comment;
        TextView zan;

        public HomeRecommendThreeViewHolder(View view) {
            super(view);

            pic1 = view.findViewById(R.id.three_iv_pic1);
            pic2 = view.findViewById(R.id.three_iv_pic2);
            pic3 = view.findViewById(R.id.three_iv_pic3);

            title = view.findViewById(R.id.tv_title);
            content = view.findViewById(R.id.tv_content);
            head = view.findViewById(R.id.top_iv_head);
            name = view.findViewById(R.id.top_tv_name);
            time = view.findViewById(R.id.top_tv_time);
            price = view.findViewById(R.id.top_tv_price);
            location = view.findViewById(R.id.bottom_tv_location);
            browse = view.findViewById(R.id.bottom_tv_browse);
            comment = view.findViewById(R.id.bottom_tv_comment);
            zan = view.findViewById(R.id.bottom_tv_zan);
        }

    }

    /**
     * Has the same fields as the one-picture holder and looks them up by the same ids, one_iv_pic
     * included, inside the big layout.
     */
    class HomeRecommendBigViewHolder extends RecyclerView.ViewHolder {

        ImageView pic;
        TextView title;
        TextView content;
        ShapeImageView head;
        TextView name;
        TextView time;
        TextView price;

        TextView location;
        TextView browse;
        TextView comment;
        TextView zan;

        public HomeRecommendBigViewHolder(View view) {
            super(view);
            // findViewById returns null if item_home_idle_big lacks this id, and binding would
            // then fail on this field.
            pic = view.findViewById(R.id.one_iv_pic);
            title = view.findViewById(R.id.tv_title);
            content = view.findViewById(R.id.tv_content);
            head = view.findViewById(R.id.top_iv_head);
            name = view.findViewById(R.id.top_tv_name);
            time = view.findViewById(R.id.top_tv_time);
            price = view.findViewById(R.id.top_tv_price);
            location = view.findViewById(R.id.bottom_tv_location);
            browse = view.findViewById(R.id.bottom_tv_browse);
            comment = view.findViewById(R.id.bottom_tv_comment);
            zan = view.findViewById(R.id.bottom_tv_zan);
        }

    }
}
