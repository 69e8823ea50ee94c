/*
 * Renders the account screen's list as a set of section rows, choosing one of six layouts by each
 * AccountItem's type number and filling it in convert. Types 1 to 6 are registered in the
 * constructor and handled by the same numbers in convert, so an item's type must be one of them.
 * Most sections only register clickable child ids, leaving the response to the adapter's
 * child-click callback. Type 2 also shows the verification state, and type 4 shows the app
 * version.
 */
package com.zenlavik.bdw.biz.main.fragments.mine.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.biz.main.fragments.mine.model.AccountItem;
import com.vondear.rxtool.RxAppTool;

public class AccountAdapter extends BaseMultiItemQuickAdapter<AccountItem, BaseViewHolder>{

    public AccountAdapter() {
        // Passes no initial data list to the base adapter.
        super(null);
        // Each number pairs an AccountItem type with its row layout; convert switches on the same
        // numbers.
        addItemType(1, R.layout.item_account_order);
        addItemType(2, R.layout.item_account_setting);
        addItemType(3, R.layout.item_account_set_and_manager);
        addItemType(4, R.layout.item_account_system_setting);
        addItemType(5, R.layout.item_account_manager_center);
        addItemType(6, R.layout.item_account_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountItem item) {
        Log.d(TAG, "convert: "+helper.getItemViewType());
        // The view type comes from the holder, which the base adapter created from the item's
        // getItemType.
        switch (helper.getItemViewType()){
            case 1:
                // Registering these ids makes taps on the child views reach the adapter's
                // item-child click callback.
                helper.addOnClickListener(R.id.ll_my_order);
                helper.addOnClickListener(R.id.ll_non_pay);
                helper.addOnClickListener(R.id.ll_waitting);
                helper.addOnClickListener(R.id.ll_receive);
                helper.addOnClickListener(R.id.ll_evaluation);
                helper.addOnClickListener(R.id.ll_shoppinglist);
                break;
            case 2:
                // Type 2 rows need a non-null info, since its status is read without a check.
                int status = item.getInfo().getStatus();
                // 认证状态：1 已认证，-1 审核中，-2 拒绝通过，0 未认证
                switch (status){
                    case 1:
                        helper.setText(R.id.tv_identify, "已认证");
                        helper.setImageDrawable(R.id.iv_id, mContext.getResources().getDrawable(R.drawable.btn_id));
                        break;
                    case -1:
                        helper.setText(R.id.tv_identify, "审核中");
                        helper.setImageDrawable(R.id.iv_id, mContext.getResources().getDrawable(R.drawable.btn_id_gray));
                        break;
                    case -2:
                        helper.setText(R.id.tv_identify, "拒绝通过");
                        helper.setImageDrawable(R.id.iv_id, mContext.getResources().getDrawable(R.drawable.btn_id_gray));
                        break;
                    case 0:
                        helper.setText(R.id.tv_identify, "未认证");
                        helper.setImageDrawable(R.id.iv_id, mContext.getResources().getDrawable(R.drawable.btn_id_gray));
                        break;
                    // Any status outside the four known values, for example 3, gets the same text
                    // and gray icon as 0.
                    default:
                            helper.setText(R.id.tv_identify, "未认证");
                            helper.setImageDrawable(R.id.iv_id, mContext.getResources().getDrawable(R.drawable.btn_id_gray));
                }
                helper.addOnClickListener(R.id.ll_id);
                helper.addOnClickListener(R.id.ll_information);
                helper.addOnClickListener(R.id.ll_bdb);
                helper.addOnClickListener(R.id.ll_invitation);
                break;
            case 3:
                helper.addOnClickListener(R.id.ll_shopping);
                helper.addOnClickListener(R.id.ll_link);
                helper.addOnClickListener(R.id.ll_coupons);
                helper.addOnClickListener(R.id.ll_collection);
                helper.addOnClickListener(R.id.ll_fans);
                helper.addOnClickListener(R.id.ll_music);
                helper.addOnClickListener(R.id.ll_intergral);
                helper.addOnClickListener(R.id.ll_custormer);
                break;
            case 4:
                // Version name of the installed app, shown with a lowercase v in front.
                helper.setText(R.id.tv_version, "v"+ RxAppTool.getAppVersionName(mContext));
                helper.addOnClickListener(R.id.ll_background);
                helper.addOnClickListener(R.id.ll_management_center);
                helper.addOnClickListener(R.id.ll_delete);
                helper.addOnClickListener(R.id.ll_version);
                break;
            case 5:
                helper.addOnClickListener(R.id.ll_about_us);
                helper.addOnClickListener(R.id.ll_hot_line);
                helper.addOnClickListener(R.id.ll_advice);
                helper.addOnClickListener(R.id.ll_help);
                break;
            case 6:
                // The bottom section has a single clickable image.
                helper.addOnClickListener(R.id.iv_bottom);
                break;
        }
    }
}
