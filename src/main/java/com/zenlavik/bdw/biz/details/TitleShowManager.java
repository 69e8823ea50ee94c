/*
 * Scroll listener that swaps the detail page's title bar. Once the first visible list item is past
 * the header, the title container is shown with scrolledTitle; back at the top, it is hidden and
 * defaultTitle is restored. Taps on the container go to the comment bar listener's onHeadClick.
 */
package com.zenlavik.bdw.biz.details;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * <p/>
 * 详情页的标题滚动监听
 */

public class TitleShowManager extends RecyclerView.OnScrollListener implements
		View.OnClickListener {
	private View titleContainer;
	private TextView titleView;
	private final CommentBar.CommentBarListener listener;

	private String defaultTitle, scrolledTitle;
	private LinearLayoutManager layoutManager;
	private boolean titleShown = false;

	public TitleShowManager(String defaultTitle, String scrolledTitle, TextView titlt, View container, CommentBar.CommentBarListener listener) {
		this.titleView = titlt;
		this.titleContainer = container;
		this.defaultTitle = defaultTitle;
		this.scrolledTitle = scrolledTitle;
		this.listener = listener;

		titleContainer.setOnClickListener(this);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// The layout manager is cached on the first scroll; any manager other than
		// LinearLayoutManager leaves it null, so scrolling then does nothing.
		if (null == layoutManager) {
			if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
				layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			}
		}

		if (null != layoutManager) {
			if (layoutManager.findFirstVisibleItemPosition() >= 1) {
				// titleShown keeps the text from being reset on every scroll event while the bar
				// is shown; the hide branch, by contrast, runs on every event at the top.
				if (!titleShown) {
					titleContainer.setVisibility(View.VISIBLE);
					titleView.setText(scrolledTitle);
					titleShown = true;
				}
			} else {
				titleContainer.setVisibility(View.GONE);
				titleView.setText(defaultTitle);
				titleShown = false;
			}
		}
	}

	public void setScrolledTitle(String title) {
		this.scrolledTitle = title;

		// While the bar is hidden, only the field changes, and the new text appears the next time
		// the bar is shown.
		if (titleContainer.getVisibility() == View.VISIBLE) {
			titleView.setText(title);
		}
	}

	@Override
	public void onClick(View v) {
		if (null != listener) {
			listener.onHeadClick();
		}
	}
}
