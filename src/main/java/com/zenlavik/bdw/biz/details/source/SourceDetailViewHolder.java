/*
 * Fills one row of the source detail list, and the type given to the constructor decides which
 * views it looks up. Only that type's view fields are set and the rest stay null, so callers must
 * pair each bind method with its type: bindSourceDetail with 0, bindItem with 1 or 4,
 * setCommentHintHidden with 5, bindComment and refreshPraise with 6, bindTable with 8 and
 * bindAdapter with 9. All clicks reach the single onClick, which sends author, follow, edit and
 * complaint actions to the DetailsItemListener and comment actions to the CommentActionListener.
 * The header, table and renderer keep their first binding unless force is passed.
 */
package com.zenlavik.bdw.biz.details.source;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.NewsCommentBean;
import com.zenlavik.bdw.bean.space.SourceDetailBean;
import com.zenlavik.bdw.bean.space.details.AdInfoBean;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.details.CommentActionListener;
import com.zenlavik.bdw.biz.details.DetailsItemListener;
import com.zenlavik.bdw.biz.details.PraiseStyler;
import com.zenlavik.bdw.biz.details.content.ContentRenderer;
import com.zenlavik.bdw.biz.personalspace.space.source.SourceTextFormatter;
import com.zenlavik.bdw.dialog.TableDetailDialog;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;
import java.util.Locale;

class SourceDetailViewHolder extends BaseLoadMoreViewHolder implements View.OnClickListener {

    /**
     * Set by bindSourceDetail; onClick ignores header clicks until it is set.
     */
    private SourceDetailBean sourceDetail;

    private TextView titleView;
    private TextView nameView;
    private TextView dateView;
    private TextView viewsView;
    private ImageView headImage;
    private TextView followView;
    private TextView areaView;

    private TextView contentView;

    private ImageView adImage;
    private TextView locationView;

    private TextView commentHintView;

    private ImageView avatarView;
    private TextView commenterNameView;
    private TextView commentContentView;
    private TextView commentDateView;
    private TextView praiseView;
    /**
     * Comment last bound by bindComment; onClick and refreshPraise read it.
     */
    private NewsCommentBean.ListBean comment;

    private ViewGroup tableContainer;
    /**
     * Created on the first table-row click and reused after that.
     */
    private TableDetailDialog detailDialog;

    private ViewGroup adapterContainer;
    /**
     * Built once by bindAdapter and kept across later binds.
     */
    public ContentRenderer tableAdapter;

    private DetailsItemListener<SourceDetailBean> listener;
    private CommentActionListener commentListener;
    /**
     * Both indices come from bindComment and are handed back unchanged to onCommentActionClicked.
     */
    private int dataIndex;
    private int adapterPosition;

    SourceDetailViewHolder(View itemView, int type, DetailsItemListener<SourceDetailBean> listener, CommentActionListener commentListener) {
        super(itemView);
        this.listener = listener;
        this.commentListener = commentListener;
        // Any type not listed here leaves every view field null.
        switch (type) {
            default:
                break;
            case 0:
                titleView = itemView.findViewById(R.id.inh_tv_title);
                nameView = itemView.findViewById(R.id.inh_tv_name);
                dateView = itemView.findViewById(R.id.inh_tv_date);
                viewsView = itemView.findViewById(R.id.inh_iv_views);
                followView = itemView.findViewById(R.id.inh_tv_follow);
                areaView = itemView.findViewById(R.id.ish_tv_area_details);
                headImage = itemView.findViewById(R.id.inh_iv_head);
                followView.setOnClickListener(this);
                nameView.setOnClickListener(this);
                headImage.setOnClickListener(this);
                itemView.findViewById(R.id.inh_btn_complain).setOnClickListener(this);
                break;
            case 1:
                // For type 1 the row view itself is the text view, and for types 8 and 9 below it
                // is the container.
                contentView = (TextView) itemView;
                contentView.setOnClickListener(this);
                break;
            case 4:
                locationView = itemView.findViewById(R.id.ina_tv_location);
                adImage = itemView.findViewById(R.id.ina_iv_ad);
                break;
            case 5:
                commentHintView = itemView.findViewById(R.id.inch_tv_comment_hint);
                break;
            case 6:
                avatarView = itemView.findViewById(R.id.inc_iv_head);
                commenterNameView = itemView.findViewById(R.id.inc_tv_name);
                commentContentView = itemView.findViewById(R.id.inc_tv_content);
                commentDateView = itemView.findViewById(R.id.inc_tv_date);
                praiseView = itemView.findViewById(R.id.inc_tv_praise);
                avatarView.setOnClickListener(this);
                commenterNameView.setOnClickListener(this);
                praiseView.setOnClickListener(this);
                break;
            case 8:
                tableContainer = (ViewGroup) itemView;
                break;
            case 9:
                adapterContainer = (ViewGroup) itemView;
                break;
        }
    }

    public void bindSourceDetail(SourceDetailBean bean, boolean force) {
        // Binds only when nothing is stored yet or force is true, so repeated calls with force
        // false keep the first bean and its views.
        if (sourceDetail == null || force) {
            sourceDetail = bean;

            GlideUtil.loadHeadPortrait(headImage, bean.face);
            titleView.setText(bean.title);
            nameView.setText(bean.name);
            dateView.setText(bean.create_time);
            viewsView.setText(bean.views);

            String area = SourceTextFormatter.formatWholesaleText(bean.object, bean.jobarea);
            areaView.setText(SourceTextFormatter.highlightLabel(itemView.getContext(), area));

            // For the author the follow button becomes an edit button; onClick tells the two apart
            // by this label text, so it must stay different from both labels in
            // updateFollowButton.
            if (BaseApp.isCurrentUser(bean.user_id)) {
                followView.setText("编辑");
                followView.setTextColor(ContextCompat.getColor(followView.getContext(), R.color.white));
                followView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                followView.setBackgroundResource(R.drawable.bg_theme_3dp);
            } else {
                updateFollowButton(bean.isFollow());
            }
        }
    }

    public void bindItem(int type, final Object item) {
        // A null item leaves the row as it was.
        if (item == null) {
            return;
        }
        switch (type) {
            default:
                break;
            case 4:
                // The ad image is loaded only once; its tag marks it as loaded
                if (adImage.getTag(adImage.getId()) == null) {
                    // The load is posted to the view's message queue and runs later on the UI
                    // thread, and item must be an AdInfoBean when it runs; the loaded-marker tag
                    // is keyed by the image view's own id.
                    adImage.post(new Runnable() {
                        @Override
                        public void run() {
                            final AdInfoBean bean = (AdInfoBean) item;
                            GlideUtil.loadImage(adImage, bean.photo);
                            locationView.setText(BaseApp.getCityName());
                            adImage.setTag(adImage.getId(), bean.photo);
                        }
                    });
                }
                break;
            case 1:
                ContentBean bean = (ContentBean) item;
                // Linkage items show their linkage name, stay enabled and use the first colour;
                // other items show plain content and are disabled, so the view delivers no click
                // to onClick.
                boolean isKeyword = bean.isLinkage();
                contentView.setText(isKeyword ? bean.getLinkageName() : bean.getSnContent());
                contentView.setEnabled(isKeyword);
                contentView.setTextColor(isKeyword ? Color.parseColor("#ff0093fa") : Color.parseColor("#ff333333"));
                break;
        }
    }

    /**
     * Followed: textColor_666666 text, the sjsy_ygz icon on the left and no background. Not
     * followed: white text, no icon and the bg_theme_3dp background.
     */
    void updateFollowButton(boolean isFollow) {
        followView.setText(isFollow ? "已关注" : "关注");
        followView.setTextColor(isFollow
                ? ContextCompat.getColor(itemView.getContext(), R.color.textColor_666666)
                : ContextCompat.getColor(itemView.getContext(), R.color.white));
        followView.setCompoundDrawablesWithIntrinsicBounds(isFollow ? R.drawable.sjsy_ygz : 0, 0, 0, 0);
        followView.setBackgroundResource(isFollow ? 0 : R.drawable.bg_theme_3dp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.inh_iv_head:
            case R.id.inh_tv_name:
                if (listener != null && sourceDetail != null) {
                    listener.onAuthorClicked(sourceDetail);
                }
                break;
            case R.id.inh_tv_follow:
                if (listener != null && sourceDetail != null) {
                    // The edit case is detected from the button text set in bindSourceDetail;
                    // editing also needs BaseApp.isRealNameAgreed, otherwise only a toast appears.
                    if (TextUtils.equals("编辑", followView.getText().toString())) {
                        if (BaseApp.isRealNameAgreed()) {
                            listener.onEditClicked(sourceDetail);
                        } else {
                            ToastUtils.showToast("请先通过实名认证");
                        }
                    } else {
                        listener.onFollowClicked(sourceDetail);
                    }
                }
                break;
            case R.id.inh_btn_complain:
                if (listener != null && sourceDetail != null) {
                    listener.onComplainClicked(sourceDetail);
                }
                break;
            case R.id.inc_iv_head:
            case R.id.inc_tv_name:
                if (commentListener != null && comment != null) {
                    commentListener.onCommentClicked(comment);
                }
                break;
            case R.id.inc_tv_praise:
                if (commentListener != null && comment != null) {
                    commentListener.onCommentActionClicked(comment, dataIndex, adapterPosition);
                }
                break;
            // Table rows built by bindTable carry their SourceContentBean as the view tag, and it
            // is read back here.
            case R.id.isdt_tl:
                SourceDetailBean.SourceContentBean bean
                        = (SourceDetailBean.SourceContentBean) v.getTag();
                if (detailDialog == null) detailDialog = new TableDetailDialog(v.getContext());
                detailDialog.showDetail(bean);
                break;
        }
    }

    void setCommentHintHidden(boolean hidden) {
        // GONE also frees the hint's space in the layout.
        commentHintView.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    void bindComment(Object data, int dataIndex, int adapterPosition) {
        // Data of any other type is ignored, leaving the previous comment and indices in place.
        if (data instanceof NewsCommentBean.ListBean) {
            NewsCommentBean.ListBean bean = (NewsCommentBean.ListBean) data;
            comment = bean;
            this.dataIndex = dataIndex;
            this.adapterPosition = adapterPosition;
            GlideUtil.loadHeadPortrait(avatarView, bean.face);
            commenterNameView.setText(bean.nickName);
            commentContentView.setText(bean.content);
            commentDateView.setText(bean.create_time);
            praiseView.setText(String.valueOf(bean.praiseNum));
            PraiseStyler.applyPraiseStyle(praiseView, bean.isPraise());
        }
    }

    /**
     * Re-reads the count and praised state from the stored comment, so it needs a prior
     * bindComment.
     */
    void refreshPraise() {
        praiseView.setText(String.valueOf(comment.praiseNum));
        PraiseStyler.applyPraiseStyle(praiseView, comment.isPraise());
    }

    void bindTable(List<SourceDetailBean.SourceContentBean> list, boolean force) {
        // force clears the rows so they are rebuilt; without it, rows are built only into an empty
        // container, so a changed list does not replace existing rows.
        if (force) {
            tableContainer.removeAllViews();
        }
        if (tableContainer.getChildCount() <= 0) {
            for (int i = 0; i < list.size(); i++) {
                ViewGroup subLayout = (ViewGroup) LayoutInflater.from(tableContainer.getContext()).inflate(R.layout.item_source_details_table, tableContainer, false);

                TextView tlModel = subLayout.findViewById(R.id.isdt_tv_model);
                TextView tlNum = subLayout.findViewById(R.id.isdt_tv_num);
                TextView tlMp = subLayout.findViewById(R.id.isdt_tv_mp);
                TextView tlNp = subLayout.findViewById(R.id.isdt_tv_np);
                TextView tlNote = subLayout.findViewById(R.id.isdt_tv_note);

                SourceDetailBean.SourceContentBean bean = list.get(i);
                tlModel.setText(bean.model);
                tlNum.setText(bean.number);
                tlMp.setText(bean.wholesale_price);
                tlNp.setText(bean.naked_price);
                String note = TextUtils.isEmpty(bean.note) ? "无" : bean.note;
                tlNote.setText(String.format(Locale.getDefault(), "注： %1$s", note));

                // Only the first row makes its first child visible; the other rows leave that
                // child as inflated.
                if (i == 0)
                    subLayout.getChildAt(0).setVisibility(View.VISIBLE);
                // The bean tag and this listener are what onClick uses to open the detail dialog
                // for the row.
                subLayout.setTag(bean);
                subLayout.setOnClickListener(this);

                // Example: a list of 3 beans and an empty container give three rows, only the
                // first showing its first child; a later call with force false adds nothing.
                tableContainer.addView(subLayout);
            }
        }
    }

    /**
     * Only List data is used, and source must be non-null because its title and name go to the
     * renderer.
     */
    void bindAdapter(Object data, SourceDetailBean source, boolean force) {
        if (data instanceof List) {
            List typeBeans = (List) data;
            // The renderer is created and filled on the first call; later calls without force
            // leave the container as it is.
            if (tableAdapter == null) {
                tableAdapter = new ContentRenderer(adapterContainer);
                tableAdapter.bindContents(typeBeans, source.title, source.name);
            }
            // A forced call clears the container and binds again, so on a first call with force
            // true the contents are bound, removed and bound a second time.
            if (force) {
                adapterContainer.removeAllViews();
                tableAdapter.bindContents(typeBeans, source.title, source.name);
            }
        }
    }
}
