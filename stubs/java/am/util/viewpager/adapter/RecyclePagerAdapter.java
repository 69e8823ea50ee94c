/*
 * Stand-in for am.util.viewpager.adapter.RecyclePagerAdapter (unserved library): a PagerAdapter
 * with RecyclerView-style view holders; pages that leave the pager are kept and bound again.
 */
package am.util.viewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclePagerAdapter extends PagerAdapter {

    private final List<ViewHolder> recycled = new ArrayList<>();

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract int getItemCount();

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    @Override
    public final int getCount() {
        return getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewHolder holder = recycled.isEmpty() ? onCreateViewHolder(container, 0) : recycled.remove(recycled.size() - 1);
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewHolder holder = (ViewHolder) object;
        container.removeView(holder.itemView);
        recycled.add(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof ViewHolder && ((ViewHolder) object).itemView == view;
    }

    /** Every page is rebuilt on notifyDataSetChanged, so changed data is bound again. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public static abstract class ViewHolder {
        protected final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
