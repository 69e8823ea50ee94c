/*
 * Screen for creating or editing a link post made of one picture, a title and a URL. Both start
 * methods pass the skip id and tab name, and the edit path also passes the stored image path,
 * title and link. onInitViews reads these extras and the first onResume puts them into the fields.
 * Tapping the picture makes it the anchor for photo picking, and a chosen photo is compressed and
 * uploaded against that anchor. Submit validates the fields, packs title and link into Base64
 * content and sends it through LinkPublishPresenter to LinkPublishModel; on success an event is
 * posted and the screen closes.
 */
package com.zenlavik.bdw.biz.personalspace.space.link;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.mvp.BasePublishActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.space.details.ContentBean;
import com.zenlavik.bdw.biz.publish.PublishUtils;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.Base64Utils;
import com.zenlavik.bdw.tools.EntitySerializer;
import com.zenlavik.bdw.tools.GlideUtil;
import com.zenlavik.bdw.tools.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LinkPublishActivity extends BasePublishActivity implements LinkContract.LinkView {

    @BindView(R.id.apa_edt_title_input)
    EditText edtTitle;

    @BindView(R.id.apa_edt_content_input)
    EditText edtContent;
    @BindView(R.id.ips_iv_pic1)
    ImageView ips_iv_pic1;
    /**
     * Intent extras read in onInitViews; on the new-post path only skipId is set and the other
     * three stay null.
     */
    String skipId;
    String imgUrl;
    String title;
    String link;
    /**
     * False until the first onResume and never reset, so the prefill happens once per activity
     * instance.
     */
    boolean prefilled;


    /**
     * Opens the screen for a new link post; only the skip id and tab name are passed, so onResume
     * has nothing to prefill.
     */
    public static void startWithSkipId(Context context, String skipId) {
        Intent intent = new Intent(context, LinkPublishActivity.class);
        intent.putExtra("skip_id", skipId);
        intent.putExtra("extra_tab_name","链接");
        context.startActivity(intent);
    }
    /**
     * Opens the screen to edit an existing post; img_path is the stored image path that both the
     * prefill and submit fall back on when no new photo is picked.
     */
    public static void startWithLinkInfo(Context context, String img_path,String title,String link,String skip_id) {
        Intent intent = new Intent(context, LinkPublishActivity.class);
        intent.putExtra("img_url", img_path);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("skip_id", skip_id);
        intent.putExtra("extra_tab_name","链接");
        context.startActivity(intent);
    }

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_link_publish;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        setToolbarTitle(R.id.toolbar,"发布链接");
        skipId = getIntent().getStringExtra("skip_id");
        imgUrl = getIntent().getStringExtra("img_url");
        title = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
    }

    @Override
    protected void onResume() {
        // The prefill runs only on the first resume, so coming back to this screen, for example from
        // the photo picker, keeps what the user typed in the title and link fields.
        super.onResume();
        if(prefilled)
            return;
        prefilled = true;
       //edit
        if(!TextUtils.isEmpty(imgUrl))
            GlideUtil.loadImage(ips_iv_pic1,"http://images.example/"+imgUrl);
        if(!TextUtils.isEmpty(title)){
            edtTitle.setText(title);
        }
        if(!TextUtils.isEmpty(link)){
            edtContent.setText(link);
        }

    }

    @OnClick(R.id.ips_iv_pic1)
    public void onClick(View v) {
        // Makes the picture view the anchor that a picked photo is attached to.
        setAnchorView(v, true);
    }

    @Override
    protected void onPhotoSelected(String path) {
        // The compressed photo is uploaded for the anchor view before the base handling runs.
        PublishUtils.uploadCompressedImage(this, anchorView, path, null);
        super.onPhotoSelected(path);
    }


    @OnClick(R.id.apa_btn_submit)
    public void onSubmit(View v) {
        submit();
    }

    private void submit() {

        // The new image path is read from a tag keyed by the view's own id; submit treats an empty
        // tag as no new photo picked.
        String image = (String) ips_iv_pic1.getTag(ips_iv_pic1.getId());


        // A post needs either a newly uploaded image or the stored one from the edit path. Checks
        // run image, then title, then link, and the first failure shows a toast and stops.
        if(TextUtils.isEmpty(image) && TextUtils.isEmpty(imgUrl)){
            ToastUtils.showToast("图片不能为空");
            return;
        }
        String title =edtTitle.getText().toString();
        if(TextUtils.isEmpty(title)){
            ToastUtils.showToast("标题不能为空");
            return;
        }
        String link = edtContent.getText().toString();
        // An empty link field is rejected, even while editing.
        if(TextUtils.isEmpty(link)){
            ToastUtils.showToast("网址链接不能为空");
            return;
        }

        List<ContentBean> beanList = new ArrayList<>();
        // The single content entry is typed link and holds the serialized title and URL; for title
        // A and link B, one LinkageBean(A, B) is wrapped under type link and then serialized as a
        // one-element JSON list.
        ContentBean bean = ContentBean.wrapContent("link", EntitySerializer.serializerEntity(new ContentBean.LinkageBean(title, link)));
        beanList.add(bean);

        String contentJson = beanList.isEmpty() ? null : EntitySerializer.serializerList(beanList);
        // Every occurrence of snContent in the JSON text becomes content, and then the text is
        // Base64 encoded for the request.
        String content = Base64Utils.encodeBase64(contentJson == null ? null : contentJson.replaceAll("snContent", "content"));

        // The cast holds because newPresenter, called from createPresenter, returns a
        // LinkPublishPresenter.
        LinkPublishPresenter presenter = (LinkPublishPresenter) this.presenter;
        // A newly uploaded image takes precedence over the stored path; skipId comes from
        // whichever start method opened the screen.
        presenter.publishLink(BaseApp.getUserId(),content,title,TextUtils.isEmpty(image) ? imgUrl : image,skipId);
    }





    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void onPublishSucceed() {
        // Posts LINK_KEYWORD with no keyword, the same action SearchManager posts with a search
        // key, so the subscribers that handle a search are also notified of the publish.
        EventBus.getDefault().post(new MessageEvent(EventAction.LINK_KEYWORD));
        finish();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Overridable factory called by createPresenter.
     */
    protected LinkPublishPresenter newPresenter() {
        return new LinkPublishPresenter(this);
    }
}
