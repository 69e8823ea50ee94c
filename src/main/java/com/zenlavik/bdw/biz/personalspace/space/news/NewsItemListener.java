/*
 * Callbacks that NewsViewHolder raises for taps on an article row, its delete button and its
 * author.
 */
package com.zenlavik.bdw.biz.personalspace.space.news;

public interface NewsItemListener {

    void onItemClick(Object bean);

    void onDeleteClick(Object bean, int position);

    void onAuthorClick(Object bean);
}
