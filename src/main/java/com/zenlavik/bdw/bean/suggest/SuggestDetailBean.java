/*
 * Detail response pairing one post (info) with its list of reply entries (data).
 */
package com.zenlavik.bdw.bean.suggest;

import com.zenlavik.bdw.bean.BaseListBean;

import java.util.List;

public class SuggestDetailBean extends BaseListBean {
    public SuggestBean.DataBeanX info;
    public List<SuggestBean.DataBeanX.CommentBean.DataBean> data;
}
