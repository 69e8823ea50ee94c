/*
 * Shows the complaint reasons for one pid as a single-choice list, then submits the chosen reason
 * with page details taken from the launching Intent. start packs the extras. onInitViews unpacks
 * them, moves the query string off request_url into a Base64 attachment, sets the toolbar title
 * and asks the presenter for the reasons through onStateClick. The presenter answers through the
 * View2 methods, which switch the state layout and fill vgComplain. Clicking an item sets
 * selectedId and enables the submit button, and onSubmitClick sends everything back to the
 * presenter.
 */
package com.zenlavik.bdw.biz.complain;

import am.widget.stateframelayout.StateFrameLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.base.BasePresenterActivity;
import com.zenlavik.bdw.base.base.mvp.Detachable;
import com.zenlavik.bdw.bean.complain.ComplainBean;
import com.zenlavik.bdw.tools.Base64Utils;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;
import java.util.Locale;

public class ComplainActivity extends BasePresenterActivity implements StateFrameLayout.OnStateClickListener, View.OnClickListener, ComplainContract.View2 {

    /**
     * Labels for the first ten items of a category; toCircledNumber uses plain digits beyond them.
     */
    private static final String[] CIRCLED_NUMBERS = {"①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩"};

    /**
     * The extra keys must match the ones read in onInitViews; position_url is stored under the key
     * request_url.
     */
    public static void start(Context context, int pid, String position_url, String passive_user_id,
                             String passive_shop_id, String title, String image, String model_type) {
        Intent intent = new Intent(context, ComplainActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("request_url", position_url);
        intent.putExtra("passive_user_id", passive_user_id);
        intent.putExtra("passive_shop_id", passive_shop_id);
        intent.putExtra("title", title);
        intent.putExtra("image", image);
        intent.putExtra("model_type", model_type);
        context.startActivity(intent);
    }

    @BindView(R.id.acd_sfl)
    StateFrameLayout sfl;
    @BindView(R.id.ipha_container)
    View vAlertContainer;
    @BindView(R.id.acd_complain_container)
    ViewGroup vgComplain;
    @BindView(R.id.acd_btn_submit)
    View btnSubmit;

    private String requestUrl; //当前页面网址
    private String attachment;  //get参数的base64加密
    private String passiveUserId;
    private String passiveShopId;
    private String modelType;
    private String title;
    private String image;

    /**
     * Replaced in onInitViews by the pid extra, which also falls back to 1 when absent.
     */
    private int pid = 1;
    /**
     * Support id of the chosen reason; it stays 0 until an item is clicked, and submit is disabled
     * until then.
     */
    private int selectedId = 0;

    @Override
    protected Detachable createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_complain_details;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        pid = getIntent().getIntExtra("pid", 1);
        requestUrl = getIntent().getStringExtra("request_url");
        passiveUserId = getIntent().getStringExtra("passive_user_id");
        passiveShopId = getIntent().getStringExtra("passive_shop_id");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        modelType = getIntent().getStringExtra("model_type");
        // requestUrl keeps only the part before the first '?', and only the text between the first
        // and second '?' becomes the attachment.
        if (requestUrl != null && requestUrl.contains("?")) {
            String[] strings = requestUrl.split("\\?");
            requestUrl = strings[0];
            // A URL ending in '?' splits to a single element because split drops trailing empty
            // strings, so attachment stays null.
            String getData = strings.length > 1 ? strings[1] : null;
            if (getData != null) {
                // Builds a JSON-like object by text replacement, e.g. a=1&b=2 becomes
                // {"a":"1","b":"2"}, with every value quoted as a string.
                String jsonString = "{" + "\"" + getData.replaceAll("&", "\",\"").replaceAll("=", "\":\"") + "\"" + "}";
                LogUtils.debug("Complain", "attach = " + jsonString);
                attachment = Base64Utils.encodeBase64(jsonString);
            }
        }
        LogUtils.debug("Complain", "position_url = " + requestUrl);

        String titleStr;
        // pids 18, 21 and 37 have their own titles; any other pid gets the last one.
        if (pid == 18) {
            titleStr = "买卖投诉";
        } else if (pid == 21) {
            titleStr = "服务投诉";
        } else if (pid == 37) {
            titleStr = "社交投诉";
        } else {
            titleStr = "信息投诉";
        }
        setToolbarTitleWithIcon(R.id.toolbar, titleStr, false);
        vAlertContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        btnSubmit.setEnabled(false);
        sfl.setOnStateClickListener(this);
        // Loads the reasons at start-up through the same method the state layout calls on clicks.
        onStateClick(null);
    }

    protected ComplainPresenter newPresenter() {
        return new ComplainPresenter(this);
    }

    @Override
    public void showLoading() {
        sfl.loading();
    }

    @Override
    public void hideLoading() {
        sfl.normal();
        dismissLoading();
    }

    @Override
    public void showEmpty() {
        sfl.empty();
    }

    @Override
    public void showMessage(String message) {
        // The message text is not shown; clicking the error state calls onStateClick, which
        // requests the list again.
        sfl.error();
    }

    @Override
    public void showComplainList(List<ComplainBean> listBeanList) {
        // A null list adds nothing.
        int len = listBeanList != null ? listBeanList.size() : 0;
        for (int i = 0; i < len; i++) {
            ComplainBean bean = listBeanList.get(i);
            String name = bean.name;
            // Category header: it has no tag or click listener, so onClick never receives it,
            // although it shares vgComplain with the items.
            TextView name_tv = (TextView) getLayoutInflater().inflate(R.layout.item_complain, vgComplain, false);
            name_tv.setText(name);
            name_tv.setBackgroundColor(ContextCompat.getColor(this, R.color.common_background));
            vgComplain.addView(name_tv);
            int listLen = bean.list != null ? bean.list.size() : 0;
            for (int j = 0; j < listLen; j++) {
                TextView listName_tv = (TextView) getLayoutInflater().inflate(R.layout.item_complain, vgComplain, false);
                ComplainBean.ListBean listBean = bean.list.get(j);
                // Items are numbered from one within each category, e.g. j=0 gives ① and j=10
                // gives 11.
                listName_tv.setText(String.format(Locale.getDefault(), "%1$s %2$s", toCircledNumber(j), listBean.name));
                // The tag carries the bean so that onClick can read its id.
                listName_tv.setTag(listBean);
                listName_tv.setOnClickListener(this);
                // Unselected items show zffs_wxz; onClick swaps it for zffs_xz on the selected
                // item.
                listName_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zffs_wxz, 0);
                vgComplain.addView(listName_tv);
            }
        }
    }

    @Override
    public void onSubmitSucceed() {
        ToastUtils.showToast("感谢您的支持，我们会尽快处理");
        finish();
    }

    @Override
    public void showSubmitting() {
        showLoading2();
    }

    @Override
    public void onClick(View v) {
        // Clicking the already selected item changes nothing.
        if (v.isSelected()) {
            return;
        }
        // At most one child is selected, so the loop stops after clearing it; every child is
        // inflated from item_complain, which keeps the TextView cast valid.
        for (int i = 0; i < vgComplain.getChildCount(); i++) {
            TextView textView = (TextView) vgComplain.getChildAt(i);
            if (textView.isSelected()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zffs_wxz, 0);
                textView.setSelected(false);
                break;
            }
        }
        v.setSelected(true);
        TextView textView = (TextView) v;
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zffs_xz, 0);
        // Only reason items carry a ListBean tag, and its string id is turned into an int with
        // StringUtils.convert2Int.
        if (textView.getTag() instanceof ComplainBean.ListBean) {
            selectedId = StringUtils.convert2Int(((ComplainBean.ListBean) textView.getTag()).id);
        }
        btnSubmit.setEnabled(true);
    }

    /**
     * Bound by ComplainActivity_ViewBinding with a debouncing listener; content is always sent as
     * null.
     */
    @OnClick(R.id.acd_btn_submit)
    public void onSubmitClick() {
        ((ComplainPresenter) presenter).submitComplain(selectedId, requestUrl, attachment, passiveUserId, passiveShopId, modelType, title, image, null);
    }

    /**
     * Called once from onInitViews with null and afterwards by the state layout; in both cases it
     * only requests the list for pid again.
     */
    @Override
    public void onStateClick(StateFrameLayout stateFrameLayout) {
        ((ComplainPresenter) presenter).requestDetails(pid);
    }

    /**
     * Maps a zero-based position to its label: 0 to 9 give the circled glyphs, and any other value
     * gives pos + 1 as digits, e.g. 12 gives 13.
     */
    private static String toCircledNumber(int pos) {
        if (pos < 0 || pos >= CIRCLED_NUMBERS.length) {
            return String.valueOf(pos + 1);
        } else {
            return CIRCLED_NUMBERS[pos];
        }
    }
}
