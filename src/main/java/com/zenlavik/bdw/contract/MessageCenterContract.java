/*
 * MVP contract for the message center, a paged list of MessageCenterBean.ListBean items; the
 * presenter inherits the view.
 */
package com.zenlavik.bdw.contract;

import com.zenlavik.bdw.base.base.mvp.PagedListView;
import com.zenlavik.bdw.bean.My.MessageCenterBean;

public class MessageCenterContract {
    public interface MessageCenterPresenter extends MessageCenterView {
    }

    public interface MessageCenterView extends PagedListView<MessageCenterBean.ListBean> {
    }
}
