/*
 * One holder class serves every row type in the detail list. The constructor looks up only the
 * views for its own type (0 header, 1 text, 4 ad, 5 comment header, 6 comment, 9 content list) and
 * leaves the other fields null, so each bind method is only usable on holders of its own type.
 * onClick dispatches on view id: header taps go to listener and comment taps to commentListener.
 * The follow and copy buttons' text doubles as state, because onClick reads "编辑", "复制" and "来源"
 * back from them to choose an action.
 */
package com.zenlavik.bdw.biz.details;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.NewsDetailBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.details.content.ContentRenderer;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

/**
 * <p/>
 * 资讯详情的布局持有
 */

class NewsViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {
	private DetailsItemListener<NewsDetailBean> listener;
	private CommentActionListener commentListener;

	private ImageView headView;
	private TextView titleView;
	private TextView nameView;
	private TextView dateView;
	private TextView viewsView;
	private TextView copyButton;
	private TextView followButton;
	/**
	 * Set by bindComment (the items index and the adapter position) and passed on when praise is
	 * tapped.
	 */
	private int praisePosition;
	private int praiseSubPosition;
	private NewsCommentBean.ListBean comment;


	/**
	 * The header bean last bound; while it is null, header taps are ignored.
	 */
	private NewsDetailBean detail;

	NewsViewHolder(View itemView, int type, DetailsItemListener<NewsDetailBean> listener,
				   CommentActionListener commentListener, Runnable hintRunnable) {
		super(itemView);
		this.listener = listener;
		this.commentListener = commentListener;
		switch (type) {
			case 0:
				titleView = (TextView) itemView.findViewById(R.id.inh_tv_title);
				nameView = (TextView) itemView.findViewById(R.id.inh_tv_name);
				dateView = (TextView) itemView.findViewById(R.id.inh_tv_date);
				viewsView = (TextView) itemView.findViewById(R.id.inh_iv_views);
				followButton = (TextView) itemView.findViewById(R.id.inh_tv_follow);
				headView = (ImageView) itemView.findViewById(R.id.inh_iv_head);
				copyButton = (TextView) itemView.findViewById(R.id.inh_tv_copy);

				copyButton.setOnClickListener(this);
				followButton.setOnClickListener(this);
				nameView.setOnClickListener(this);
				headView.setOnClickListener(this);
				itemView.findViewById(R.id.inh_btn_complain).setOnClickListener(this);
				break;

			case 1:
				contentText = (TextView) itemView;
				contentText.setOnClickListener(this);
				break;


			case 4:
				locationView = (TextView) itemView.findViewById(R.id.ina_tv_location);
				adImage = (ImageView) itemView.findViewById(R.id.ina_iv_ad);
				break;

			case 5:
				commentHintView = (TextView) itemView.findViewById(R.id.inch_tv_comment_hint);
				// Each new comment-header holder posts hintRunnable 100 ms after it is created.
				commentHintView.postDelayed(hintRunnable, 100);
				break;

			case 6:
				commentHeadView = (ImageView) itemView.findViewById(R.id.inc_iv_head);
				commentNameView = (TextView) itemView.findViewById(R.id.inc_tv_name);
				commentContentView = (TextView) itemView.findViewById(R.id.inc_tv_content);
				commentDateView = (TextView) itemView.findViewById(R.id.inc_tv_date);
				praiseView = (TextView) itemView.findViewById(R.id.inc_tv_praise);

				commentHeadView.setOnClickListener(this);
				commentNameView.setOnClickListener(this);
				praiseView.setOnClickListener(this);
				break;

			case 9:
				contentListContainer = (ViewGroup) itemView;
				break;

			default:
		}
	}


	public void bind(NewsDetailBean newsDetailBean, boolean contentChanged) {
		// The header only rebinds on its first bind or when the content changed; other rebinds
		// keep its views as they are, including any follow state set by setFollowState.
		if (null == detail || contentChanged) {
			detail = newsDetailBean;
			GlideUtil.loadHeadPortrait(headView, detail.face);
			titleView.setText(detail.title);
			nameView.setText(detail.name);
			dateView.setText(detail.create_time);
			viewsView.setText(detail.views);
			// For these five detail titles the copy button is shown; on the current user's own
			// post it reads "来源" when from_id is non-empty and is hidden otherwise.
			if (BaseDetailActivity.detailTitle.equals("官网") || BaseDetailActivity.detailTitle.equals("教程") || BaseDetailActivity.detailTitle.equals("案例") || BaseDetailActivity.detailTitle.equals("身份") || BaseDetailActivity.detailTitle.equals("动态")) {
				copyButton.setVisibility(View.VISIBLE);
				if (BaseApp.isCurrentUser(detail.user_id)) {
					if (!TextUtils.isEmpty(detail.from_id)) {
						copyButton.setText("来源");
					} else {
						copyButton.setVisibility(View.GONE);
					}
				}
			}
			// Applies the same own-post rule for every title, and also turns the follow button
			// into an edit button.
			if (BaseApp.isCurrentUser(detail.user_id)) {
				if (!TextUtils.isEmpty(detail.from_id)) {
					copyButton.setText("来源");
				} else {
					copyButton.setVisibility(View.GONE);
				}

				// onClick recognises this text and calls onEditClicked instead of onFollowClicked.
				followButton.setText("编辑");
				followButton.setTextColor(ContextCompat.getColor(followButton.getContext(), R.color.white));
				followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				followButton.setBackgroundResource(R.drawable.bg_theme_3dp);
			} else {
				setFollowState(detail.isFollow());
			}
		}
	}


	void setFollowState(boolean isFollowed) {
		// Followed: grey text, a leading icon and no background. Not followed: white text on the
		// theme background with no icon.
		followButton.setText(isFollowed ? "已关注" : "关注");
		followButton.setTextColor(isFollowed ? ContextCompat.getColor(itemView.getContext(), R.color.textColor_666666)
				: ContextCompat.getColor(itemView.getContext(), R.color.white));
		followButton.setCompoundDrawablesWithIntrinsicBounds(isFollowed ? R.drawable.sjsy_ygz : 0, 0, 0, 0);
		followButton.setBackgroundResource(isFollowed ? 0 : R.drawable.bg_theme_3dp);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.inh_iv_head:
			case R.id.inh_tv_name:
				if (null != listener && null != detail) {
					listener.onAuthorClicked(detail);
				}
				break;

			case R.id.inh_tv_follow:
				if (null != listener && null != detail) {

					if (TextUtils.equals("编辑", followButton.getText().toString())) {
						listener.onEditClicked(detail);
					} else {
						listener.onFollowClicked(detail);
					}
				}
				break;

			case R.id.inh_btn_complain:
				if (null != listener && null != detail) {
					listener.onComplainClicked(detail);

				}
				break;

			case R.id.inh_tv_copy:
				//复制
				if (TextUtils.equals("复制", copyButton.getText().toString())) {
					listener.onCopyClicked(detail);
					//来源
				} else if (TextUtils.equals("来源", copyButton.getText().toString())) {
					BaseDetailActivity.start(itemView.getContext(), detail.from_id, BaseDetailActivity.detailTitle, detail.face);
				}
				break;

			case R.id.inc_iv_head:
			case R.id.inc_tv_name:
				if (null != commentListener && null != comment) {
					commentListener.onCommentClicked(comment);
				}
				break;

			case R.id.inc_tv_praise:
				if (null != commentListener && null != comment) {
					commentListener.onCommentActionClicked(comment, praisePosition, praiseSubPosition);
				}
				break;
		}


	}

	// 1 == type的部分
	private TextView contentText;

	public void bindContent(int type, Object item) {
		// A null item is ignored for every type.
		if (null == item) {
			return;
		}

		switch (type) {
			case 1:
				ContentBean content = (ContentBean) item;
				// Linkage content shows its linkage name in blue and stays enabled; other content
				// shows plain text in dark grey and is disabled.
				final boolean isContentClickable = content.isLinkage();
				contentText.setText(isContentClickable ? content.getLinkageName() : content.getSnContent());
				contentText.setEnabled(isContentClickable);
				contentText.setTextColor(isContentClickable ? Color.parseColor("#ff0093fa") : Color.parseColor("#ff333333"));

				break;


			case 4:
				// 广告图片只在未加载过时加载
				if (adImage.getTag(adImage.getId()) == null) {
					adImage.post(new Runnable() {
						@Override
						public void run() {
							NewsDetailBean.AdInfoBean ad = (NewsDetailBean.AdInfoBean) item;
							GlideUtil.loadImage(adImage, ad.photo);
							locationView.setText(BaseApp.getCityName());
							adImage.setTag(adImage.getId(), ad.photo);
						}
					});
				}
				break;

			default:
		}

	}

	// 5 == type 的控件
	private TextView commentHintView;

	// 6 == type 的控件
	private TextView commentNameView, commentContentView, commentDateView, praiseView;
	private ImageView commentHeadView;


	// 4 == type的控件
	private TextView locationView;
	private ImageView adImage;

	// 9 == type 的控件
	public ContentRenderer audioList;
	private ViewGroup contentListContainer;

	void setCommentHintVisible(boolean hasFooter) {
		// The hint shows only when the first comment batch was empty.
		commentHintView.setVisibility(hasFooter ? View.GONE : View.VISIBLE);
	}

	void bindComment(Object item, int position, int adapterPosition) {
		if (item instanceof NewsCommentBean.ListBean) {
			final NewsCommentBean.ListBean comment = (NewsCommentBean.ListBean) item;
			// Kept for onClick and for refreshPraise, which redraws from this bean without a full
			// rebind.
			this.comment = comment;
			// The items index and the adapter position are stored so a praise click can report them
			// back.
			this.praisePosition = position;
			this.praiseSubPosition = adapterPosition;

			GlideUtil.loadHeadPortrait(commentHeadView, comment.face);
			commentNameView.setText(comment.nickName);
			commentContentView.setText(comment.content);
			commentDateView.setText(comment.create_time);
			praiseView.setText(String.valueOf(comment.praiseNum));
			PraiseStyler.applyPraiseStyle(praiseView, comment.isPraise());
		}
	}

	void refreshPraise() {
		// Depends on a comment set by an earlier bindComment on this holder.
		praiseView.setText(String.valueOf(comment.praiseNum));
		PraiseStyler.applyPraiseStyle(praiseView, comment.isPraise());
	}


	void bindAudioList(Object item, NewsDetailBean detail, boolean contentChanged) {
		if (item instanceof List) {
			List<ContentBean> beans = (List<ContentBean>) item;
			// The renderer is created and filled on the first bind; after that it is rebuilt only
			// when contentChanged is true, and the container is cleared first so old views do not
			// pile up.
			if (null == audioList) {
				audioList = new ContentRenderer(contentListContainer);
				audioList.bindContents(beans, detail.title, detail.name);
			}

			if (contentChanged) {
				contentListContainer.removeAllViews();
				audioList.bindContents(beans, detail.title, detail.name);
			}
		}
	}
}
