/*
 * Keeps the chosen areas as JobareaBean items, identified by location_id, and shows them with the
 * item_selected_city layout. The activity changes them through setAreaSelected, removeAreaById and
 * replaceArea, and each change is followed by a matching insert or remove notification. A row's
 * delete button removes its bean here first and then reports it to AreaRemoveListener, so the city
 * list can untick it.
 */
package com.zenlavik.bdw.place;

import android.text.TextUtils;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListAdapter;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.space.details.JobareaBean;

import java.util.List;

class SelectedCityAdapter extends BaseListAdapter {

    /**
     * One delete listener serves every row; it finds its bean in the button's tag, which
     * SelectedCityViewHolder.bind sets.
     */
    private final DeleteClickListener deleteListener = new DeleteClickListener();
    private final AreaRemoveListener areaRemoveListener;


    @Override
    public BaseListViewHolder createViewHolder(View v) {
        return createSelectedViewHolder(v);
    }

    @Override
    public void onBindItem(BaseListViewHolder holder, int pos, List payloads) {
        bindSelectedViewHolder((SelectedCityViewHolder) holder, pos, payloads);
    }

    SelectedCityAdapter(AreaRemoveListener areaRemoveListener) {
        this.areaRemoveListener = areaRemoveListener;
    }

    public SelectedCityViewHolder createSelectedViewHolder(View v) {
        return new SelectedCityViewHolder(v, deleteListener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_selected_city;
    }

    public void bindSelectedViewHolder(SelectedCityViewHolder holder, int pos, List<Object> payloads) {
        JobareaBean bean = (JobareaBean) getItem(pos);
        holder.bind(bean);
    }

    void setAreaSelected(JobareaBean bean, boolean isSelected) {
        // A bean whose location_id is already present is ignored; a new one is appended, e.g. [A,
        // B] plus C inserts at position 2. Deselecting goes through removeArea.
        if (isSelected) {
            int count = getItems().size();
            for (int i = 0; i < count; i++) {
                if (TextUtils.equals(bean.location_id, ((JobareaBean) getItems().get(i)).location_id)) {
                    return;
                }
            }
            int pos = getItemCount();
            getItems().add(bean);
            notifyItemInserted(pos);
        } else {
            removeArea(bean);
        }
    }

    /**
     * Checks every item for the given id.
     */
    void removeAreaById(String id) {
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(id, ((JobareaBean) items.get(i)).location_id)) {
                removeArea((JobareaBean) items.get(i));
            }
        }
    }

    void replaceArea(String oldId, JobareaBean newBean) {
        // Removes only the first bean with oldId, then adds the new one at the end; if oldId is
        // absent the new bean is just added.
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(oldId, ((JobareaBean) items.get(i)).location_id)) {
                removeArea((JobareaBean) items.get(i));
                break;
            }
        }
        setAreaSelected(newBean, true);
    }

    /**
     * Linear scan by location_id using TextUtils.equals.
     */
    boolean containsArea(String id) {
        int size = getItems().size();

        boolean isInclude = false;

        for (int i = 0; i < size; i++) {

            if (TextUtils.equals(id, ((JobareaBean) getItems().get(i)).location_id)) {

                isInclude = true;

                break;
            }

        }

        return isInclude;
    }

    private void removeArea(JobareaBean bean) {
        // Uses the base adapter's getPosition, then notifies the removal at that same position.
        int pos = getPosition(bean);
        removeItem(pos);
        notifyItemRemoved(pos);
    }

    final class DeleteClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            JobareaBean bean = (JobareaBean) v.getTag();
            removeArea(bean);

            if (areaRemoveListener != null) {
                areaRemoveListener.onAreaRemoved(bean);
            }
        }
    }

    interface AreaRemoveListener {
        void onAreaRemoved(JobareaBean bean);
    }
}
