/*
 * Connects the source publish screen's view to PublishSourceModel. View actions such as publishing
 * and loading categories are passed to the model, and model callbacks are relayed back to the
 * view.
 */
package com.zenlavik.bdw.biz.publish.source;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.space.LibraryCateBean;

import java.util.List;

class PublishSourcePresenter extends BasePresenter implements PublishSourceContract.PublishSourceView {

	/**
	 * Delegates to newModel, so the model type is chosen in one place that a subclass can
	 * override.
	 */
	@Override
	protected Object createModel() {
		return newModel();
	}

	PublishSourcePresenter(PublishSourceContract.PublishSourceModelApi view) {
		super(view);
	}

	/**
	 * Each relay returns early when the view is detached. Callbacks that arrive after the screen
	 * is gone are dropped instead of being cast and called on the view.
	 */
	@Override
	public void onLoadComplete() {
		if (isViewDetached()) return;
		((PublishSourceContract.PublishSourceModelApi) view).onLoadComplete();
	}

	@Override
	public void onLibraryCatesLoaded(List<LibraryCateBean> data) {
		if (isViewDetached()) return;
		((PublishSourceContract.PublishSourceModelApi) view).onLibraryCatesLoaded(data);
	}

	@Override
	public void onCateListLoaded(List<LibraryCateBean.CateListBean> data) {
		if (isViewDetached()) return;
		((PublishSourceContract.PublishSourceModelApi) view).onCateListLoaded(data);
	}

	protected PublishSourceModel newModel() {
		return new PublishSourceModel(this);
	}

	/**
	 * Casts model to PublishSourceModel. This holds because createModel returns one through
	 * newModel, unless a subclass overrides newModel.
	 */
	public void publishSource(String tabName,
							  String title,
							  int cateId,
							  String content,
							  int style,
							  String images,
							  String profiles,
							  int objectId,
							  String jobArea,
							  String sourceContent,
							  String articleId,
							  String writeSign) {
		((PublishSourceModel) model).publishSource(tabName, title, cateId, content, style, images, profiles, objectId, jobArea, sourceContent, articleId, writeSign);
	}

	/**
	 * Delegates to the model's loadCategories, which PublishSourceModel inherits from
	 * CateListModel.
	 */
	public void loadCate(String tabName) {
		((PublishSourceModel) model).loadCategories(tabName);
	}



}
