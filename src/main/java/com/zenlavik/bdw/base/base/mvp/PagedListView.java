/*
 * Adds paged-list callbacks to LoadingView: replace or append a page, each with whether another
 * page follows, plus ending a refresh and showing an error.
 */
package com.zenlavik.bdw.base.base.mvp;

import java.util.List;

public interface PagedListView<T> extends LoadingView {

    void hideRefresh();

    void showPage(List<T> list, boolean hasNextPage);

    void appendPage(List<T> list, boolean hasNextPage);

    void showError(String msg);
}
