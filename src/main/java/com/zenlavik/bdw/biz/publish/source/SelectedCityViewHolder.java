/*
 * Holds one selected-city row and shows a JobareaBean's name in its text view.
 */
package com.zenlavik.bdw.biz.publish.source;

import android.view.View;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseListViewHolder;
import com.zenlavik.bdw.bean.space.details.JobareaBean;

class SelectedCityViewHolder extends BaseListViewHolder<JobareaBean> {

    private final TextView nameView;

    SelectedCityViewHolder(View itemView) {
        super(itemView);
        // The text view is looked up once here and reused on every rebind.
        nameView = (TextView) itemView.findViewById(R.id.isc_tv_name);
    }

    /**
     * item must not be null, because its name field is read directly.
     */
    public void bindName(JobareaBean item) {
        nameView.setText(item.name);
    }
}
