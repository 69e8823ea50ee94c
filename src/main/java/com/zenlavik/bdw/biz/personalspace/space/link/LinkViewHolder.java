/*
 * Shows one link post in the list and handles its actions. bind stores the row data and pulls the
 * link URL out of the JSON content. It shows delete and edit on the signed-in user's own rows and
 * complain on others, fills avatar, picture, name, time and title, and sets fresh click listeners.
 * A row tap opens the URL in a web screen, and edit opens LinkPublishActivity with the row's
 * values. Delete asks for confirmation before calling the delete service, whose success posts
 * PUBLISH_SUCCEED on EventBus.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.ExtralWebActivity;
import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.DataApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.common.BaseLoadMoreViewHolder;
import com.zenlavik.bdw.bean.space.LinkBean;
import com.zenlavik.bdw.biz.common.DetailTypes;
import com.zenlavik.bdw.biz.complain.ComplainActivity;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.DialogUtils;
import com.zenlavik.bdw.tools.GlideUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class LinkViewHolder extends BaseLoadMoreViewHolder {
    @BindView(R.id.isd_iv_head)
    ImageView ivHead;
    @BindView(R.id.isd_btn_del)
    ImageView ivDel;
    @BindView(R.id.isd_tv_author)
    TextView tvName;
    @BindView(R.id.isd_tv_pub_time)
    TextView tvTime;
    @BindView(R.id.isd_btn_complain)
    TextView tvComplain;
    @BindView(R.id.isd_tv_title)
    TextView tvTitle;
    @BindView(R.id.isd_iv_pic_big)
    ImageView ivPic;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    /**
     * Set by bind from the content JSON and read by the row-tap and edit listeners.
     */
    private String linkUrl;
    LinkBean.DataBean data;
    public LinkViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields through LinkViewHolder_ViewBinding before bind uses them.
        ButterKnife.bind(this,itemView);
    }

    public void bind(LinkBean.DataBean data){
        this.data = data;
        // Content must be a JSON array whose first object holds a content object with link_url;
        // for [{"content":{"link_url":"u"}}], linkUrl becomes u. An empty array throws at
        // getJSONObject(0).
        if(!TextUtils.isEmpty(data.getContent()))
        linkUrl = JSONArray.parseArray(data.getContent()).getJSONObject(0)
                .getJSONObject("content").getString("link_url");

        // The owner's rows show delete and edit; other rows show complain instead.
        if(TextUtils.equals(data.getUser_id(), BaseApp.getUserId())){
            ivDel.setVisibility(View.VISIBLE);
            tvComplain.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
        }else{
            ivDel.setVisibility(View.GONE);
            tvComplain.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
        }
        GlideUtil.loadImage(ivHead,data.getFace());
        GlideUtil.loadImage(ivPic,data.getPhoto());
        tvName.setText(data.getNickname());
        tvTime.setText(DateUtils.timeStamp2Date(data.getCreate_time()));
        tvTitle.setText(data.getTitle());
        // Listeners are replaced on every bind and each captures the data passed to that bind, so
        // a recycled holder acts on its current row.
        tvComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Complain passes the raw content, owner id and title, with the detail type looked
                // up by the link tab name.
                ComplainActivity.start(v.getContext(), 1, data.getContent(), data.getUser_id(), null, data.getTitle(), "1", DetailTypes.getDetailType("链接"));

            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with empty content open nothing.
                if(!TextUtils.isEmpty(data.getContent())){
                    ExtralWebActivity.start(v.getContext(),linkUrl);
                }
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only the confirm button sends the delete; both buttons dismiss the dialog.
                DialogUtils.showDoubleAlertDialog(v.getContext(), "删除链接", "确定删除这条链接吗？", "确定","取消", true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ApiService service = new DataApiClient(false).getService();
                        // The delete is keyed by the row's owner id and skip id.
                        service.deleteLink(data.getUser_id(),data.getSkip_id()).enqueue(deleteCallback);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the photo path, title, parsed URL and skip id, so the publish screen
                // opens prefilled in edit mode.
                LinkPublishActivity.startWithLinkInfo(v.getContext(),data.getPhoto(),data.getTitle(),linkUrl,data.getSkip_id());
            }
        });
    }


    /**
     * Shared by every delete from this holder; success posts PUBLISH_SUCCEED and failure does
     * nothing.
     */
    private ResponseCallback<Object> deleteCallback = new ResponseCallback<Object>(new PublishSucceedCallback());

    private class PublishSucceedCallback extends BaseResponseCallback<Object> {
        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback, Object data, String msg) {
            EventBus.getDefault().post(EventAction.PUBLISH_SUCCEED);
        }
        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback, int errorCode, String msg) {
        }
    }
}
