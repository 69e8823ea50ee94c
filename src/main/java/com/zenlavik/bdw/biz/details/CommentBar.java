/*
 * Binds the detail page's comment bar (author avatar, comment count, praise count and a go-comment
 * button) and forwards each tap to a CommentBarListener, chosen by view id. The counts live only
 * as text in their views; the increment and toggle methods parse that text, change it and write it
 * back.
 */
package com.zenlavik.bdw.biz.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.StringUtils;

/**
 * <p/>
 * 详情页的评论栏
 */

public class CommentBar implements View.OnClickListener {
	private ImageView headView;
	private TextView commentCountView;
	private TextView praiseCountView;

	private final CommentBarListener listener;

	public CommentBar(View parent, CommentBarListener listener) {
		this.listener = listener;

		commentCountView = (TextView) parent.findViewById(R.id.icb_tv_comment_count);
		praiseCountView = (TextView) parent.findViewById(R.id.icb_tv_praise_count);
		headView = (ImageView) parent.findViewById(R.id.icb_iv_head);

		headView.setOnClickListener(this);
		commentCountView.setOnClickListener(this);
		praiseCountView.setOnClickListener(this);
		parent.findViewById(R.id.icb_btn_go_comment).setOnClickListener(this);
	}

	public void setHead(String url) {
		GlideUtil.loadHeadPortrait(headView, url);
	}

	public void setCommentCount(String count) {
		commentCountView.setText(count);
	}

	public void incrementCommentCount() {
		// Works from the text on screen, so "12" becomes "13".
		int count = StringUtils.convert2Int(commentCountView.getText().toString());
		count++;
		commentCountView.setText(String.valueOf(count));
	}

	public void setPraiseCount(String count, boolean hasPraised) {
		praiseCountView.setText(count);
		PraiseStyler.applyPraiseStyle(praiseCountView, hasPraised);
	}

	/**
	 * hasPraised is the state before the tap: true lowers the count and applies the unpraised
	 * style, false raises it and applies the praised style. For example, "8" with false gives "9".
	 */
	public void togglePraise(boolean hasPraised) {
		int count = StringUtils.convert2Int(praiseCountView.getText().toString());
		if (hasPraised) {
			count--;
		} else {
			count++;
		}
		setPraiseCount(String.valueOf(count), !hasPraised);
	}

	@Override
	public void onClick(View view) {
		// With no listener, every tap is ignored.
		if (listener != null) {
			switch (view.getId()) {
				case R.id.icb_iv_head:
					listener.onHeadClick();
					break;

				case R.id.icb_tv_comment_count:
					listener.onCommentCountClick();
					break;

				case R.id.icb_tv_praise_count:
					listener.onPraiseClick();
					break;

				case R.id.icb_btn_go_comment:
					listener.onGoCommentClick();
					break;

				default:
					break;
			}
		}
	}

	public interface CommentBarListener {
		void onHeadClick();

		void onCommentCountClick();

		void onPraiseClick();

		void onGoCommentClick();

	}
}
