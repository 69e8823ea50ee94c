/*
 * Loads library categories for the source publish screen and sends the publish request, reporting
 * results to PublishSourcePresenter. Category callbacks from the base model are passed straight to
 * the presenter. A publish call shows loading and then enqueues the API request, whose result goes
 * to the inherited actionCallback.
 */
package com.zenlavik.bdw.biz.publish.source;

import com.zenlavik.bdw.api.ApiClient;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.auth.RequestUrlMaker;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.space.LibraryCateBean;
import com.zenlavik.bdw.biz.personalspace.space.CateListModel;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;

class PublishSourceModel extends CateListModel<PublishSourcePresenter> {


	PublishSourceModel(PublishSourcePresenter presenter) {
		super(presenter, false);
	}

	/**
	 * Hands the whole category list to the presenter and returns true.
	 */
	@Override
	public boolean consumesLibraryCates(List<LibraryCateBean> data) {
		presenter.onLibraryCatesLoaded(data);
		return true;
	}

	@Override
	public void onCateListLoaded(List<LibraryCateBean.CateListBean> data) {
		presenter.onCateListLoaded(data);
	}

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
		// Loading is shown before the request is built and enqueued, so the indicator is already
		// visible while the call is pending.
		presenter.showLoading();
		RequestUrlMaker requestUrlMaker = new RequestUrlMaker();
		// The user id, which is stored as a string, is converted to an int for the uid parameter.
		int uid = StringUtils.convert2Int(BaseApp.getUserId());
		// A null jobArea is sent as an empty string. Other strings are passed through unchanged.
		jobArea = jobArea == null ? "" : jobArea;
		ApiClient apiClient = new ApiClient(false);
		// enqueue sends the request asynchronously and returns at once; the response is delivered
		// to actionCallback. The arguments must follow the service method's parameter order, with
		// buildParams first and uid second. tabName is not part of the request.
		apiClient.getService().publishSource(requestUrlMaker.buildParams(),uid,title,cateId,content,style,images,profiles,objectId,jobArea,sourceContent,articleId, writeSign).enqueue(actionCallback);

	}
}
