/*
 * Click callbacks for a detail item: complain, edit, follow, author and copy. Each one receives
 * the item's data.
 */
package com.zenlavik.bdw.biz.details;

public interface DetailsItemListener<T> {

    /**
     * 投诉动作
     */
    void onComplainClicked(T data);

    /**
     * 编辑动作
     */
    void onEditClicked(T data);

    /**
     * 关注动作
     */
    void onFollowClicked(T data);

    /**
     * 作者动作
     */
    void onAuthorClicked(T data);

    /**
     * 复制动作
     */
    void onCopyClicked(T data);

}
