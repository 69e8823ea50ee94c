/*
 * Callback interface for reacting when one idle list item is chosen.
 */
package com.zenlavik.bdw.biz.details.idle;

import com.zenlavik.bdw.bean.space.details.IdleListBean;

public interface IdleItemListener {
    void onItemChosen(IdleListBean.DataBean data);
}
