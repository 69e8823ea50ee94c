package com.zenlavik.bdw.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.vector.update_app.service.DownloadService;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.activity.My.AccountAssociatedActivity;
import com.zenlavik.bdw.activity.My.MyBusinessAreaActivity;
import com.zenlavik.bdw.activity.My.MyInfoAreaActivity;
import com.zenlavik.bdw.activity.My.MyServiceAreaActivity;
import com.zenlavik.bdw.activity.My.MySocialContactAreaActivity;
import com.zenlavik.bdw.adapter.My.MyListAdapter;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.My.MyListBean;
import com.zenlavik.bdw.bean.UserInfoBean;
import com.zenlavik.bdw.bean.VersionBean;
import com.zenlavik.bdw.contract.UserInfoContract;
import com.zenlavik.bdw.hx.activity.HXMainActivity;
import com.zenlavik.bdw.model.UserInfoPresenter;
import com.zenlavik.bdw.tools.FileCacheUtils;
import com.zenlavik.bdw.tools.StringUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.tools.app_update.HProgressDialogUtils;
import com.zenlavik.bdw.tools.app_update.OkGoUpdateHttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuPresenter extends BasePresenter implements UserInfoContract.UserInfoPresenter {
    Context context;
    private String updateTitle = "";// 更新弹窗标题
    private String forceUpdateFlag = "1";// 0是可选更新，1是强制更新（默认）

    @Override
    protected Object createModel() {
        return newModel();
    }

    public MenuPresenter(UserInfoContract.UserInfoView view, Context context) {
        super(view);
        this.context = context;
    }

    protected UserInfoPresenter newModel() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void onLoggedOut() {
        if (isViewDetached()) {
            return;
        }
        ((UserInfoContract.UserInfoView) view).onLoggedOut();
    }

    @Override
    public void showUserInfo(UserInfoBean result) {
        if (isViewDetached()) {
            return;
        }
        ((UserInfoContract.UserInfoView) view).showUserInfo(result);
    }

    public void loadNoticeNumber() {
        ((UserInfoPresenter) model).loadNoticeNumber();
    }

    public void loadUserInfo(String token) {
        ((UserInfoPresenter) model).loadUserInfo(token);
    }

    public void logout(String token) {
        ((UserInfoPresenter) model).logout(token);
    }


    public MyListAdapter buildMenu(MyListAdapter adapter) {
        List<Integer> imgList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        titleList.add("信息版块");
        titleList.add("买卖版块");
        titleList.add("社交版块");
        titleList.add("服务版块");
        titleList.add("大数据版块");
        titleList.add("我的空间");
        titleList.add("我的文件");
        titleList.add("我的消息");
        titleList.add("账号关联");
        titleList.add("清除缓存");
        titleList.add("版本检测");

        imgList.add(R.drawable.xx);
        imgList.add(R.drawable.mm);
        imgList.add(R.drawable.sj);
        imgList.add(R.drawable.fw1);
        imgList.add(R.drawable.dsj3);
        imgList.add(R.drawable.kj);
        imgList.add(R.drawable.wd_wj);
        imgList.add(R.drawable.wdxx);
        imgList.add(R.drawable.img_connection);
        imgList.add(R.drawable.qchc);
        imgList.add(R.mipmap.version_icon);
        for (int i = 0; i < imgList.size(); i++) {
            if (i == 5) {
                MyListBean bean = new MyListBean(imgList.get(i), titleList.get(i), "个人首页");
                adapter.addItem(bean);
            } else if (i == 6) {
                MyListBean bean = new MyListBean(imgList.get(i), titleList.get(i), "管理文件");
                adapter.addItem(bean);
            } else if (i == 10) {
                adapter.addItem(new MyListBean(imgList.get(i), titleList.get(i), "v" + com.vondear.rxtool.RxAppTool.getAppVersionName(context)));
            } else
                adapter.addItem(new MyListBean(imgList.get(i), titleList.get(i)));
        }

        adapter.getItems().get(4).setTagView(true);
        adapter.getItems().get(10).setTagView(true);

        adapter.getItems().get(4).setTagLine(true);
        adapter.getItems().get(10).setTagLine(true);

        return adapter;
    }

    // 菜单点击监听
    public void bindMenuClick(ListView menuList) {
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position - 1) {
                    case 0:  // 信息版块
                        tools.startIntentActivity(context, MyInfoAreaActivity.class, null);
                        break;
                    case 1:  // 买卖版块
                        tools.startIntentActivity(context, MyBusinessAreaActivity.class, null);
                        break;
                    case 2: // 社交版块
                        tools.startIntentActivity(context, MySocialContactAreaActivity.class, null);
                        break;
                    case 3: // 服务版块
                        tools.startIntentActivity(context, MyServiceAreaActivity.class, null);
                        break;
                    case 4: // 大数据版块
                        tools.getShortToastByString("暂未开放，敬请期待");
                        break;
                    case 5:
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).openPersonalSpace();

                        }
                        break;
                    case 6: // 我的文件
                        tools.getShortToastByString("暂未开放，敬请期待");
                        break;
                    case 7:  // 我的消息
                        HXMainActivity.launch(context);
                        break;
                    case 8: // 账号关联
                        tools.startIntentActivity(context, AccountAssociatedActivity.class, null);
                        break;
                    case 9: // 清除缓存
                        showLoading();
                        menuList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                FileCacheUtils.clearCache(context, new Runnable() {
                                    @Override
                                    public void run() {
                                        menuList.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                ToastUtils.showToast("清理完成");
                                            }
                                        });
                                    }
                                });
                            }
                        }, 300);
                        break;
                    case 10: // 版本检测
                        Map<String, String> params = new HashMap<>();
                        params.put("appVersion", com.vector.update_app.utils.AppUpdateUtils.getVersionName(context));
                        new com.vector.update_app.UpdateAppManager.Builder()
                                .setActivity((Activity) context)
                                .setHttpManager(new OkGoUpdateHttpUtil())
                                .setUpdateUrl("https://api.updates.example/api.php/index/getApkVersion")
                                .setPost(false)
                                .setParams(params)
                                .hideDialogOnDownloading(true)
                                .setThemeColor(-21411)
                                .build()
                                .checkNewApp(new com.vector.update_app.UpdateCallback() {
                                    private com.vector.update_app.UpdateAppBean updateInfo;

                                    @Override
                                    protected com.vector.update_app.UpdateAppBean parseJson(String json) {
                                        updateInfo = new com.vector.update_app.UpdateAppBean();
                                        if (json != null) {
                                            Gson gson = new Gson();
                                            VersionBean bean = gson.fromJson(json, new TypeToken<VersionBean>() {
                                            }.getType());
                                            updateTitle = bean.getData().getTitle();
                                            String status = "No";
                                            if (StringUtils.convert2Int(bean.getData().getVer_code(), 164) > 164)
                                                status = "Yes";
                                            updateInfo.setUpdate(status)// 是否更新
                                                    .setNewVersion(bean.getData().getVer_code())// 跟新的版本号
                                                    .setApkFileUrl(bean.getData().getUrl())
                                                    .setUpdateLog(bean.getData().getContent());// 返回的log，日志
                                            if (forceUpdateFlag.equals("0")) {
                                                updateInfo.setConstraint(false);// 是否强制更新
                                            } else {
                                                updateInfo.setConstraint(true);// 是否强制更新
                                            }
                                        }
                                        return updateInfo;
                                    }

                                    @Override
                                    protected void hasNewApp(final com.vector.update_app.UpdateAppBean info, com.vector.update_app.UpdateAppManager updateManager) {
                                        showUpdateDialog(info, updateManager, updateTitle, forceUpdateFlag);// 自定义弹窗
                                    }

                                    @Override
                                    public void onBefore() {
                                    }

                                    @Override
                                    public void onAfter() {
                                    }

                                    @Override
                                    public void noNewApp() {
                                        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                                        if (updateInfo == null) {
                                            Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        break;
                }
            }
        });
    }


    public void updateMessageCount(MyListAdapter adapter) {
        if (adapter != null) {
            int unreadMsgCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
            adapter.getItem(7).setMsgCount(String.valueOf(unreadMsgCount));
            adapter.notifyDataSetChanged();
        }
    }

    // 自定义更新弹窗
    private void showUpdateDialog(com.vector.update_app.UpdateAppBean info, final com.vector.update_app.UpdateAppManager updateManager, String title, final String updateFlag) {
        String maxSize = info.getTargetSize();
        String updateLog = info.getUpdateLog();
        String msg = "";
        if (!TextUtils.isEmpty(maxSize)) {
            msg += "新版本大小：" + maxSize + "\n\n";
        }
        if (!TextUtils.isEmpty(updateLog)) {
            msg += updateLog;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(msg)
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateManager.download(new DownloadService.DownloadCallback() {
                            @Override
                            public void onStart() {
                                HProgressDialogUtils.showHorizontalProgressDialog((Activity) context, "下载进度", false);
                            }

                            @Override
                            public void onProgress(float progress, long total) {
                                HProgressDialogUtils.setProgress(Math.round(progress * 100));
                            }

                            @Override
                            public void setMax(long fileLength) {
                            }


                            @Override
                            public boolean onFinish(File file) {
                                HProgressDialogUtils.cancel();
                                return true;
                            }

                            @Override
                            public void onError(String msg) {
                                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                HProgressDialogUtils.cancel();
                            }
                        });
                        dialog.dismiss();
                    }
                });

        if (updateFlag.equals("0")) {
            builder.setNegativeButton("暂不升级", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        builder.setCancelable(false)
                .create()
                .show();
    }
}
