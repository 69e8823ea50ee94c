/*
 * Screen where a host sets a title, a cover image and a category before going live. Tapping the
 * category field posts a request for the category list and shows a selection dialog; the chosen
 * name and numeric id are kept through onSelected. Tapping start posts a create request, and
 * reportRoom takes the room number, group id and user id from its response and posts them with the
 * title, cover URL and category id. HostActivity opens from that second request's success
 * callback, so a failure in either request leaves the user on this screen with a toast.
 */
package com.zenlavik.bdw.biz.details.live;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.live.LiveTypeBean;
import com.zenlavik.bdw.bean.live.RoomBean;
import com.zenlavik.bdw.dialog.TradeSelectDialog;
import com.zenlavik.bdw.tools.GlideLoader;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;

import java.util.List;
import java.util.Locale;

/**
 * 创建直播房间界面 - 选择类别
 */
public class LiveActivity extends BaseActivity implements TradeSelectDialog.OnTradeSelectedListener {
    @BindView(R.id.sivCover)
    ShapeImageView liveCover;
    @BindView(R.id.etLiveTitle)
    EditText liveTitle;
    @BindView(R.id.tvUploadCover)
    TextView uploadCover;
    @BindView(R.id.tvLiveType)
    TextView liveType;
    @BindView(R.id.uploadSpecification)
    LinearLayout uploadSpecification;

    /**
     * Filled by onPhotoSelected after the picker started in onUploadCover returns; it stays null
     * until a photo is picked.
     */
    private String coverUrl;
    private String tabName;
    private List<LiveTypeBean.DataBean.ListBean> cateList;
    /**
     * Name of the current choice, handed back to the dialog each time it is refreshed; null until
     * something is chosen.
     */
    private String cateName;
    private TradeSelectDialog<LiveTypeBean.DataBean.ListBean> cateDialog;
    /**
     * Stays 0 until a category is picked in the dialog; reportRoom sends whatever value it holds
     * at the moment start is tapped.
     */
    private int cateId = 0;

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_live;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        // Set by start; if the extra is missing, String.format prints null inside the hint text.
        tabName = getIntent().getStringExtra("extra_tab_name");
        liveType.setHint(String.format(Locale.getDefault(), "点击选择%1$s类型", tabName));
    }

    @OnClick(R.id.sivClose)
    public void onClose() {
        finish();
    }

    @OnClick(R.id.tvLiveType)
    public void onLiveType() {
        // Each tap sends a fresh request. On success the body goes to showCateDialog; on error
        // only a toast is shown and the current choice stays as it was.
        OkGo.<String>post("http://live.example?svc=live&cmd=cate")
                .headers("moduleName", "zhibo")
                .params("user_id", StringUtils.convert2Int(BaseApp.getUserId()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        showCateDialog(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showToast("选择失败");
                    }
                });
    }

    /**
     * The category list is fetched and parsed again on every tap, but the dialog is built only
     * once. On later taps the items and the selected value are refreshed from the new list.
     */
    private void showCateDialog(String response) {
        cateList = new Gson().fromJson(response, LiveTypeBean.class).getData().getList();
        if (cateDialog != null) {
            cateDialog.setItems(cateList, cateName);
            cateDialog.show();
        } else {
            // The dialog gets the category id, turned into a string, as each item's value and the
            // category name as its label.
            cateDialog = new TradeSelectDialog<LiveTypeBean.DataBean.ListBean>(this) {
                @Override
                public String getValue(LiveTypeBean.DataBean.ListBean bean) {
                    return getCateId(bean);
                }

                @Override
                public String getLabel(LiveTypeBean.DataBean.ListBean bean) {
                    return getCateName(bean);
                }

                public String getCateName(LiveTypeBean.DataBean.ListBean bean) {
                    return bean.getCate_name();
                }

                public String getCateId(LiveTypeBean.DataBean.ListBean bean) {
                    return String.valueOf(bean.getCate_id());
                }
            };
            // Choices made in the dialog come back through this activity's onSelected.
            cateDialog.setOnItemSelectedListener(this);
            cateDialog.setItems(cateList, cateName);
            cateDialog.show();
        }
    }

    @OnClick(R.id.flCover)
    public void onUploadCover() {
        // Passes the cover view's current width and height in pixels to the picker; before layout
        // both would be 0.
        showPhotoPickerWithAspect(true, liveCover.getWidth(), liveCover.getHeight());
    }

    @OnClick(R.id.btStartLive)
    public void onStartLive() {
        //点击开始直播按钮，去服务器获取返回来的房间号，在进行下面的操作
        OkGo.<String>post("http://live.example?svc=live&cmd=create")
                .headers("moduleName", "zhibo")
                .params("id", StringUtils.convert2Int(BaseApp.getUserId()))
                .params("type", "live")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        reportRoom(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showToast("获取房间号失败:" + response.body());
                    }
                });
    }

    /**
     * Second step of going live: parses the create response, then posts the room report. roomNum
     * and userId are final so the success callback can hand them to HostActivity.
     */
    private void reportRoom(String response) {
        RoomBean roomBean = new Gson().fromJson(response, RoomBean.class);
        final int roomNum = roomBean.getData().getRoomnum();
        LogUtils.i("roomnum", String.valueOf(roomNum));
        LogUtils.i("cateId", String.valueOf(cateId));
        // app id registered with the live SDK
        final int appId = 0;
        // videoType and device are the same fixed values in every report.
        final int videoType = 0;
        final int device = 1;
        final int groupId = roomBean.getData().getGroupid();
        // The user id used for the report and for HostActivity comes from the server response, not
        // from BaseApp; it is sent as an int in the id parameter.
        final String userId = roomBean.getData().getUser_id();

        OkGo.<String>post("http://live.example?svc=live&cmd=reportroom")
                .headers("moduleName", "zhibo")
                .params("id", StringUtils.convert2Int(userId))
                .params("title", liveTitle.getText().toString())
                .params("cover", coverUrl)
                .params("type", "live")
                .params("roomnum", roomNum)
                .params("groupid", groupId)
                .params("device", device)
                .params("videotype", videoType)
                .params("cate_id", cateId)
                .params("appid", appId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Opening the host screen waits for the report to succeed, so the room is
                        // reported before the host enters it.
                        HostActivity.start(LiveActivity.this, roomNum, userId);
                        Log.e("HostActivity", "onSuccess:  roomId " + roomNum + " userId " + userId);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showToast("上传失败");
                    }
                });
    }

    @Override
    protected void onPhotoSelected(String url) {
        // Stored before the view check, so reportRoom still sends this URL even when the failure
        // toast is shown.
        coverUrl = url;
        if (liveCover != null) {
            uploadCover.setVisibility(View.GONE);
            uploadSpecification.setVisibility(View.GONE);
            GlideLoader.displayImage(this, url, liveCover);
        } else {
            ToastUtils.showToast("获取封面失败!");
        }
    }

    public static void start(Context context, String tabName) {
        if (context instanceof BaseActivity) {
            // When needLogin returns true, the screen is not opened.
            if (((BaseActivity) context).needLogin()) return;
        }
        // A null context does nothing; the tab name becomes the extra that onInitViews reads for
        // the hint.
        if (context != null) {
            Intent starter = new Intent(context, LiveActivity.class)
                    .putExtra("extra_tab_name", tabName);
            context.startActivity(starter);
        }
    }

    @Override
    public void onSelected(String cateName, String id) {
        this.cateName = cateName;
        liveType.setText(cateName);
        // id is the category id string from the dialog; convert2Int turns it into the cate_id
        // number that reportRoom sends.
        cateId = StringUtils.convert2Int(id);
    }
}
