/*
 * Links the screen to SourceUnfoldModel. The view calls loadSourceList and loadCategories, which
 * go to the model made by createModel. The model reports back through the show, append and hide
 * methods here. Each of these is forwarded only while the view is still attached, so responses
 * that arrive after detach are dropped.
 */
package com.zenlavik.bdw.biz.personalspace.unfold.source;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.bean.space.SourceBean;

import java.util.List;

/**
 * 找货展开页面的控制层
 */
class SourceUnfoldPresenter extends BasePresenter<SourceUnfoldModel, SourceUnfoldContract.SourceUnfoldView>
  implements SourceUnfoldContract.SourceUnfoldPresenterInterface {

  SourceUnfoldPresenter(SourceUnfoldContract.SourceUnfoldView view) {
    super(view);
  }

  @Override
  protected SourceUnfoldModel createModel() {
    // Passes this presenter so the model's callbacks come here, where the attach check runs.
    return new SourceUnfoldModel(this);
  }

  @Override
  public void showPage(List<SourceBean.ListBean> data, boolean hasmore) {
    // Checked on every call because network responses can arrive after the view has detached.
    if (!isViewDetached())
      view.showPage(data, hasmore);
  }

  @Override
  public void appendPage(List<SourceBean.ListBean> data, boolean hasmore) {
    if (!isViewDetached())
      view.appendPage(data, hasmore);
  }

  @Override
  public void showError(String msg) {
    if (!isViewDetached())
      view.showError(msg);
  }

  @Override
  public void hideRefresh() {
    if (!isViewDetached())
      view.hideRefresh();
  }

  /**
   * The model from createModel is always a SourceUnfoldModel, which is why the cast holds.
   */
  public void loadSourceList(String spaceType, int accountType, String cityId, String areaId, String cateId,
      String order, String keyword, boolean refresh) {
    // With refresh true the model restarts at page 1. Otherwise it requests its current page.
    model.requestSourceList(spaceType, accountType, cityId, areaId, cateId, order, keyword, refresh);
  }

  /**
   * Categories are reloaded for the space type, and the result comes back through showCategories.
   */
  public void loadCategories(String spaceType) {
    // The categories come back asynchronously through onCateListLoaded and then showCategories.
    model.loadCategories(spaceType);
  }

  @Override
  public void showAds(List<ShopBean.AdBean.AdListBean> adListBeans) {
    if (!isViewDetached())
      view.showAds(adListBeans);
  }

  @Override
  public void showCategories(List<LibraryCateBean.CateListBean> cateList) {
    if (!isViewDetached())
      view.showCategories(cateList);
  }
}
