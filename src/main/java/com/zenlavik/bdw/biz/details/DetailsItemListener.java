package com.zenlavik.bdw.biz.details;

/**
 * T is the item type of the list that hosts these action buttons.
 */
public interface DetailsItemListener<T> {

    /**
     * 点赞动作
     */
    void onPraiseClicked(T data);

    /**
     * 评论动作
     */
    void onReplyClicked(T data);

    /**
     * 分享动作
     */
    void onShareClicked(T data);

    /**
     * 收藏动作
     */
    void onCollectClicked(T data);

    /**
     * 删除动作
     */
    void onDeleteClicked(T data);

}
