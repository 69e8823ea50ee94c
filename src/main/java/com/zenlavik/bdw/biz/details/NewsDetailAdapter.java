/*
 * Feeds the news detail RecyclerView. Position 0 is a header built from newsDetail, and later
 * positions map to items shifted by one; each item's view type comes from its class: a List is 9,
 * AdInfoBean is 4, a comment ListBean is 6, an Integer marker is 5, and anything else is 1. The
 * holders for the header, the comment header and the content list are kept, so follow toggling,
 * the comment hint, photo saving and audio control can reach them. Comments arrive through
 * appendItems and addComment, and praise updates use a payload so only the count redraws.
 */
package com.zenlavik.bdw.biz.details;

import android.view.View;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreAdapter;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.NewsDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 资讯详情序列布局
 */

class NewsDetailAdapter extends BaseLoadMoreAdapter<Object, NewsViewHolder> {
	private DetailsItemListener<NewsDetailBean> listener;
	private CommentActionListener commentListener;
	private final Runnable hintRunnable;

	/**
	 * Null until setNewsDetail is called; while it is null, the header is not counted in
	 * getItemCount.
	 */
	private NewsDetailBean newsDetail;
	private NewsViewHolder headerHolder;
	private NewsViewHolder commentHeaderHolder;
	private NewsViewHolder contentListHolder;
	/**
	 * Set from the first comment batch; it adds one last position whose type the base class
	 * supplies.
	 */
	private boolean hasFooter = false;
	/**
	 * Makes the first-batch logic in appendItems run only once.
	 */
	private boolean commentLoaded = false;
	/**
	 * The item at index 9 of the first batch; it is removed from items the first time a comment is
	 * inserted at the top.
	 */
	private Object pendingExtra;
	/**
	 * Read by the header bind and cleared once the content list has rebuilt.
	 */
	private boolean contentChanged = false;

	NewsDetailAdapter(OnLoadMoreListener loadMoreListener, DetailsItemListener<NewsDetailBean> listener,
						CommentActionListener commentListener, Runnable hintRunnable) {
		super(loadMoreListener);
		this.listener = listener;
		this.commentListener = commentListener;
		this.hintRunnable = hintRunnable;
	}

	@Override
	public NewsViewHolder createItemViewHolder(View view, int type) {
		// The latest holder created for types 0, 5 and 9 is kept; if the list makes another one of
		// those types, the newer holder replaces the old.
		NewsViewHolder holder = new NewsViewHolder(view, type, listener, commentListener, hintRunnable);
		if (type == 0) {
			headerHolder = holder;
		} else if (type == 5) {
			commentHeaderHolder = holder;
		} else if (type == 9) {
			contentListHolder = holder;
		}
		return holder;
	}

	@Override
	public void bindItemData(NewsViewHolder holder, int i) {
	}

	@Override
	public void bindItemWithPayloads(NewsViewHolder holder, int position, List<Object> payloads) {
		if (position == 0) {
			// Position 0 is always the header; every other position reads items at position minus
			// one.
			holder.bind(newsDetail, contentChanged);
		} else {
			int itemIndex = position - 1;
			int type = getItemType(itemIndex);
			if (type == 6) {
				// An empty payload means a full bind; a payload such as "update_praise_num" from
				// updatePraise only redraws the praise count.
				if (payloads.isEmpty()) {
					holder.bindComment(getItem(itemIndex), itemIndex, position);
				} else {
					holder.refreshPraise();
				}
			} else if (type == 9) {
				holder.bindAudioList(getItem(itemIndex), newsDetail, contentChanged);
				// Cleared after the content list binds, so later rebinds of that row do not
				// rebuild its content.
				contentChanged = false;
			} else {
				holder.bindContent(type, getItem(itemIndex));
			}
		}
	}

	@Override
	protected int getItemLayoutId(int viewType) {
		switch (viewType) {
			case 0:
				return R.layout.item_news_header;

			case 4:
				return R.layout.item_news_ad;

			case 5:
				return R.layout.item_news_comment_header;

			case 6:
				return R.layout.item_news_comment;

			case 9:
				return R.layout.item_news_content_list;

			case 1:
			default:
				return R.layout.item_news_text;
		}
	}


	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return 0;
		}

		// When there is a footer, the last position takes its type from the base class.
		if (hasFooter && position == getItemCount() - 1) {
			return super.getItemViewType(position);
		}

		return getItemType(position - 1);
	}

	private int getItemType(int position) {
		Object item = getItem(position);
		if (item instanceof List) {
			return 9;
		} else if (item instanceof NewsDetailBean.AdInfoBean) {
			return 4;
		} else if (item instanceof NewsCommentBean.ListBean) {
			return 6;
		} else if (item instanceof Integer) {
			return 5;
		}
		return 1;
	}

	@Override
	public int getItemCount() {
		// For example, 12 items with a detail and a footer give 14 positions.
		return items.size() + (null == newsDetail ? 0 : 1)
				+ (!hasFooter ? 0 : 1);
	}

	void toggleFollow() {
		if (headerHolder != null && newsDetail != null) {
			// The header shows the flipped state, and then the bean's flag is written as the
			// opposite of the current isFollow() result.
			headerHolder.setFollowState(!newsDetail.isFollow());
			newsDetail.is_follow = newsDetail.isFollow() ? 0 : 1;
		}
	}

	public void setNewsDetail(NewsDetailBean news, boolean contentChanged) {
		this.newsDetail = news;
		this.contentChanged = contentChanged;

		if (contentChanged && contentListHolder != null && contentListHolder.audioList != null) {
			// The existing renderer drops its photo URLs before the row is rebuilt with the new
			// content.
			contentListHolder.audioList.resetPhotoUrls();
		}
	}

	@Override
	public void appendItems(List<Object> append, boolean hasMore) {
		if (!commentLoaded && null != commentHeaderHolder) {
			// A non-empty first batch turns on the footer and hides the no-comment hint; an empty
			// one leaves the hint visible.
			hasFooter = !append.isEmpty();
			// With a batch of 12, for example, the item at index 9 is remembered.
			if (append.size() > 9) {
				pendingExtra = append.get(9);
			}

			commentHeaderHolder.setCommentHintVisible(hasFooter);
			commentLoaded = true;
		}

		super.appendItems(append, hasMore);
	}

	public void updatePraise(int position, int commentPosition) {
		// commentPosition indexes items, while position is the adapter position to notify.
		Object item = getItem(commentPosition);
		if (item instanceof NewsCommentBean.ListBean) {
			NewsCommentBean.ListBean comment = (NewsCommentBean.ListBean) item;
			// Adds one and marks the comment as praised, whatever its state was before.
			comment.praiseNum++;
			comment.setIsPraise();
			// 只更新点赞数
			notifyItemChanged(position, "update_praise_num");
		}
	}

	int indexOfCommentHeader() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof Integer) {
				// Returns an adapter position: a marker at items index 3 with a detail loaded
				// gives 4. It returns -1 when there is no marker.
				return i + (null != newsDetail ? 1 : 0);
			}
		}

		return -1;
	}

	void addComment(NewsCommentBean.ListBean comment, boolean toFirst) {
		if (hasFooter) {
			int startPosition;
			if (toFirst) {
				startPosition = indexOfFirstComment();
			} else {
				// Taken before the insert, this equals the footer's position, which is where the
				// appended comment lands. For example, 10 items plus a header and footer give 11,
				// and after the add the comment sits at 11 with the footer at 12.
				startPosition = getItemCount() - 1;
			}

			if (toFirst) {
				items.add(startPosition, comment);
				if (null != pendingExtra) {
					items.remove(pendingExtra);
					pendingExtra = null;
				}

				// startPosition is an items index, so plus one gives the new comment's adapter
				// position, and everything from there on is redrawn.
				notifyItemRangeChanged(startPosition + 1, getItemCount());
			} else {
				items.add(comment);
				notifyItemInserted(startPosition);
			}
		} else {
			// Without a footer, the comment goes through appendItems, which on its first call also
			// runs the first-batch logic.
			List<Object> list = new ArrayList<>();
			list.add(comment);
			appendItems(list, false);
		}
	}

	/**
	 * Returns an items index, not an adapter position, or -1 when there are no comments.
	 */
	private int indexOfFirstComment() {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i) instanceof NewsCommentBean.ListBean) {
				return i;
			}
		}
		return -1;
	}

	void savePhoto() {
		// Does nothing until the content list row has built its renderer.
		if (null != contentListHolder && null != contentListHolder.audioList) {
			contentListHolder.audioList.savePhoto();
		}
	}

	public void pauseAudio() {
		if (null != contentListHolder && null != contentListHolder.audioList) {
			contentListHolder.audioList.pauseAudio();
		}
	}

	public void stopAudio() {
		if (null != contentListHolder && null != contentListHolder.audioList) {
			contentListHolder.audioList.releaseAudio();
		}
	}
}
