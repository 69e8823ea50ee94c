/*
 * Declares the calls the goods presenter makes on the goods list screen. These are the paged-list
 * view callbacks plus three more: remove the selected row, open the edit page, and react to a
 * finished snatch removal. The presenter contract only re-extends the view contract.
 */
package com.zenlavik.bdw.biz.deal.history.seller.list.goods;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.goods.GoodsEditDetails;
import com.zenlavik.bdw.bean.goods.ManageGoodsBean;

interface MyGoodsContract {
    interface MyGoodsPresenterContract extends MyGoodsViewContract {

    }

    interface MyGoodsViewContract extends PagedListView<ManageGoodsBean.ListBean> {

        void removeSelectedGoods();
    
        void openEditPage(GoodsEditDetails details);
    
        void onSnatchDeleteSucceed();
    }
}
