/*
 * MVP contract for integral detail records, shown through the shared paged-list view typed to
 * CheckIntegralDetailsBean; the presenter inherits that view.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.My.CheckIntegralDetailsBean;

public class IntegralDetailsContract {
    public interface IntegralDetailsPresenter  extends IntegralDetailsView {
    }

    public interface IntegralDetailsView  extends PagedListView<CheckIntegralDetailsBean>{
    }
}
