package com.zenlavik.bdw.biz.details.goods;

import android.text.TextUtils;
import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.goods.GoodsDetailsBean;

/**
 * The action buttons above the goods content: the owner edits, deletes or distributes the goods to
 * the downline shops; another shop owner copies them into their shop; anyone else may complain.
 */
class GoodsDetailsViewHelper {

    /**
     * The server's message of the last cart, copy or delete request.
     */
    private static String lastMessage;

    static void setLastMessage(String message) {
        lastMessage = message;
    }

    static void bindActionButtons(final GoodsDetailsActivity activity, View header, GoodsDetailsBean.GoodsDetailBean detail) {
        boolean own = TextUtils.equals(detail.user_id, BaseApp.getUserId());
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.agd_btn_edit:
                        activity.loadGoodsEditDetails();
                        break;
                    case R.id.agd_btn_delete:
                        activity.showTip();
                        break;
                    case R.id.agd_btn_offline:
                        activity.showOfflineDialog();
                        break;
                    case R.id.agd_btn_copy:
                        activity.copyGoods();
                        break;
                    case R.id.agd_btn_complain:
                        activity.openComplain();
                        break;
                }
            }
        };
        bind(header, R.id.agd_btn_edit, own, listener);
        bind(header, R.id.agd_btn_delete, own, listener);
        bind(header, R.id.agd_btn_offline, own, listener);
        bind(header, R.id.agd_btn_copy, !own && BaseApp.hasShop(), listener);
        bind(header, R.id.agd_btn_complain, !own, listener);
    }

    private static void bind(View header, int id, boolean visible, View.OnClickListener listener) {
        View button = header.findViewById(id);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(listener);
    }
}
