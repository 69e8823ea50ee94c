/*
 * Declares the album list's view contract, and a presenter contract that extends it so the
 * presenter can take the same view calls and pass them on.
 */
package com.zenlavik.bdw.biz.personalspace.space.album;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.base.base.mvp.PagedListView;

public interface AlbumContract {

  interface View2 extends LoadingView, PagedListView {

  }

  interface Presenter extends View2 {

  }
}
