/*
 * Shows one chosen area's name and a delete button. bind stores the bean in the button's tag,
 * which is how the shared DeleteClickListener knows what to remove.
 */
package com.zenlavik.bdw.place;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.space.details.JobareaBean;

class SelectedCityViewHolder extends BaseListViewHolder<JobareaBean> {

    private final TextView nameView;
    private final View deleteButton;

    SelectedCityViewHolder(View view, SelectedCityAdapter.DeleteClickListener listener) {
        super(view);

        nameView = (TextView) view.findViewById(R.id.isc_tv_name);
        deleteButton = view.findViewById(R.id.isc_btn_del);

        // The listener is attached once per holder; bind must have run before a tap, or the tag
        // the listener reads is unset.
        deleteButton.setOnClickListener(listener);
    }

    public void bind(JobareaBean data) {
        nameView.setText(data.name);
        deleteButton.setTag(data);
    }
}
