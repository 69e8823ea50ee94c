/*
 * Binds the edit grid's rows from a tab list shared with the activity. Each row shows the title
 * and checkbox of the tab at index tabs[position].sort. The row's icon, by contrast, is chosen
 * from the row's own sort value, with a shop-specific icon only for sort 27. The checkbox toggles
 * the selection of that same indexed tab, and updateTabs swaps in a list and redraws every row.
 */
package com.zenlavik.bdw.biz.personalspace.space.edit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.bean.homepage.TabBean;

import java.util.List;

public class EditButtonAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Changes the icon only for sort 27; every other case picks the same drawable whichever branch
     * runs.
     */
    boolean isPersonal;
    /**
     * The activity's own list; rows read it on every bind, so edits made there appear after a
     * notify.
     */
    List<TabBean> tabs;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    View inflatedView;

    public EditButtonAdapter(Context context, boolean isPersonal, List<TabBean> tabs) {
        this.context = context;
        this.isPersonal = isPersonal;
        this.tabs = tabs;

    }

    /**
     * Caches the checkbox, title and background views of one grid cell, looked up once by id.
     */
    class EditButtonViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView titleView;
        LinearLayout background;

        public EditButtonViewHolder(View itemView) {
            super(itemView);
            // The casts assume item_space_tab2 uses these view types for these ids.
            checkBox = (CheckBox) itemView.findViewById(R.id.chx_choose);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            background = (LinearLayout) itemView.findViewById(R.id.btn_bg);
        }
    }

    @NonNull
    @Override
    public EditButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_tab2, parent, false);
        return new EditButtonViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only EditButtonViewHolder instances.
        final EditButtonViewHolder editHolder = (EditButtonViewHolder) holder;
        // Title and check state come from the indexed tab: a row whose sort is 3 shows the text
        // and selection of tabs[3], whatever tab object sits at this position.
        editHolder.titleView.setText(tabs.get(tabs.get(position).sort).stringResId);
        editHolder.checkBox.setChecked(tabs.get(tabs.get(position).sort).isSelected);
        // Shown on every bind, since a reused row may come from a tab below that hid it.
        editHolder.checkBox.setVisibility(View.VISIBLE);
        // 0 means no drawable, so a sort that matches no case leaves the title without an icon.
        int iconResId = 0;
        // The icon switches on this row's sort directly, unlike the title.
        switch (tabs.get(position).sort) {
            case 0:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_jz_nor;
                } else {
                    iconResId = R.drawable.sjsy_jz_nor;
                }
                break;
            case 1:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_jh_nor;
                } else {
                    iconResId = R.drawable.sjsy_jh_nor;
                }
                break;
            case 2:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_sp02_nor;
                } else {
                    iconResId = R.drawable.sjsy_sp02_nor;
                }
                break;
            case 3:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_lj_nor;
                } else {
                    iconResId = R.drawable.sjsy_lj_nor;
                }
                break;
            case 4:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_xhw_nor;
                } else {
                    iconResId = R.drawable.sjsy_xhw_nor;
                }
                break;
            case 5:
                //隐藏按钮
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_pj_nor;
                } else {
                    iconResId = R.drawable.sjsy_pj_nor;
                }
                // Sort 5, like 28 and -1, hides the checkbox. INVISIBLE keeps its space, so the
                // cell stays aligned with its neighbours.
                editHolder.checkBox.setVisibility(View.INVISIBLE);
                break;
            case 6:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_tt_nor;
                } else {
                    iconResId = R.drawable.sjsy_tt_nor;
                }
                break;
            case 7:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_dt_nor;
                } else {
                    iconResId = R.drawable.sjsy_dt_nor;
                }
                break;
            case 8:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_hy_nor;
                } else {
                    iconResId = R.drawable.sjsy_hy_nor;
                }
                break;
            case 9:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_wd_nor;
                } else {
                    iconResId = R.drawable.sjsy_wd_nor;
                }
                break;
            case 10:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_tp_nor;
                } else {
                    iconResId = R.drawable.sjsy_tp_nor;
                }
                break;
            case 11:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_qg_nor;
                } else {
                    iconResId = R.drawable.sjsy_qg_nor;

                }
                break;
            case 12:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_hd_nor;
                } else {
                    iconResId = R.drawable.sjsy_hd_nor;
                }
                break;
            case 13:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_yhj_nor;
                } else {
                    iconResId = R.drawable.sjsy_yhj_nor;
                }
                break;
            case 14:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_xz_nor;
                } else {
                    iconResId = R.drawable.sjsy_xz_nor;
                }
                break;
            case 15:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_bm_nor;
                } else {
                    iconResId = R.drawable.sjsy_bm_nor;
                }
                break;
            case 16:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_sq_nor;
                } else {
                    iconResId = R.drawable.sjsy_sq_nor;
                }
                break;
            case 17:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_sf_nor;
                } else {
                    iconResId = R.drawable.sjsy_sf_nor;
                }
                break;
            case 18:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_jc_nor;
                } else {
                    iconResId = R.drawable.sjsy_jc_nor;
                }
                break;
            case 19:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_lm_nor;
                } else {
                    iconResId = R.drawable.sjsy_lm_nor;
                }
                break;
            case 20:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_phb_nor;
                } else {
                    iconResId = R.drawable.sjsy_phb_nor;
                }
                break;
            case 21:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_bdb_nor;
                } else {
                    iconResId = R.drawable.sjsy_bdb_nor;
                }
                break;
            case 22:
                // Sort 22 has a single icon for both space kinds.
                iconResId = R.drawable.sjsy_al_nor;
                break;
            case 23:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_gy_nor;
                } else {
                    iconResId = R.drawable.sjsy_gy_nor;
                }
                break;
            case 24:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_zb_nor;
                } else {
                    iconResId = R.drawable.sjsy_zb_nor;
                }
                break;
            case 25:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_sp_nor;
                } else {
                    iconResId = R.drawable.sjsy_sp_nor;
                }
                break;
            case 26:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_yp_nor;
                } else {
                    iconResId = R.drawable.sjsy_yp_nor;
                }
                break;
            // For 27, personal and shop spaces get different icons; this is also the value
            // onSaveClick rewrites to 29 for shops.
            case 27:
                if (isPersonal) {
                    iconResId = R.drawable.shopzone_identity_normal;
                } else {
                    iconResId = R.drawable.sjsy_zp_nor;
                }
                break;
            case 28:
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_jy_nor;

                } else {
                    iconResId = R.drawable.sjsy_jy_nor;
                }
                // With its checkbox hidden, this row's selection can change only through the
                // activity's item tap.
                editHolder.checkBox.setVisibility(View.INVISIBLE);
                break;
            case -1:
                editHolder.checkBox.setVisibility(View.INVISIBLE);
                if (isPersonal) {
                    iconResId = R.drawable.sjsy_zk;
                } else {
                    iconResId = R.drawable.sjsy_zk;
                }
                break;
        }
        // Places the icon in the top slot above the title text, sized to its intrinsic bounds.
        editHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        // A new listener is set on every bind, so a recycled checkbox acts on the position
        // captured in this bind.
        editHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box shows the tab at this row's sort index, so that tab is toggled.
                if (tabs.get(tabs.get(position).sort).isSelected) {
                    // No refresh follows the toggle: the CheckBox has already flipped itself, so
                    // only the model has to catch up for onSaveClick to read.
                    tabs.get(tabs.get(position).sort).isSelected = false;

                } else {
                    tabs.get(tabs.get(position).sort).isSelected = true;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    /**
     * The activity passes back the same list it edited in place, so this mostly forces a full
     * redraw; passing a different list would replace the shared one.
     */
    public void updateTabs(List<TabBean> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }
}
