/*
 * Connects the album list view to AlbumListModel. Load requests go down to the model, and the
 * page, error and refresh results the model reports are forwarded unchanged to the view.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;

import java.util.List;

public class AlbumListPresenter extends BasePresenter<AlbumListModel, AlbumContract.View2>
        implements
        AlbumContract.Presenter {

    public AlbumListPresenter(AlbumContract.View2 view) {
        super(view);
    }

    @Override
    protected AlbumListModel createModel() {
        // The model gets this presenter so it can report its results back through it.
        return new AlbumListModel(this);
    }

    public void loadAlbums(String keywords, String userId, String cateId, boolean refreshPage) {
        model.loadAlbums(keywords, userId, cateId, refreshPage);
    }

    @Override
    public void showPage(List data, boolean hasMore) {
        view.showPage(data, hasMore);
    }

    @Override
    public void appendPage(List data, boolean hasMore) {
        view.appendPage(data, hasMore);
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void hideRefresh() {
        view.hideRefresh();
    }
}
