/*
 * Backs an area price screen. refresh, loadData and search go to a LoginRegisterPresenter model.
 * Its results return through hideLoading3, showPriceRange and showAreaPrices and reach the view
 * only while it is attached. Two permission helpers are also offered: a dialog that explains the
 * camera and storage permissions and can open this app's system settings page, and a two-entry
 * menu whose choice starts a permission request with its own request code. Both helpers cast the
 * view's Context to Activity, so the view must be an Activity.
 */
package com.zenlavik.bdw.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.AdapterView;

import com.zenlavik.bdw.base.base.mvp.BasePresenter;
import com.zenlavik.bdw.bean.AreaPriceBean;
import com.zenlavik.bdw.dialog.ListSelectDialog;
import com.zenlavik.bdw.model.AreaPriceContract;
import com.zenlavik.bdw.model.LoginRegisterPresenter;

import app.permission.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

public class PhotoPermissionPresenter extends BasePresenter implements AreaPriceContract.AreaPriceScreen {
    Context context;
    /**
     * Entries for showPermissionMenu. The chosen position selects a case in its switch, so the
     * list order must match case 0 and case 1.
     */
    List<String> options;

    @Override
    protected Object createModel() {
        return buildModel();
    }

    public PhotoPermissionPresenter(AreaPriceContract.AreaPriceView view) {
        super(view);
        context=(Context) view;
        options = new ArrayList<>();
        options.add("");
        options.add("");
    }

    protected LoginRegisterPresenter buildModel() {
        return new LoginRegisterPresenter(this);
    }

    @Override
    public void hideLoading3() {
        if (!isViewDetached()) {
            ((AreaPriceContract.AreaPriceView) view).hideLoading3();
        }
    }

    @Override
    public void showPriceRange(String min, String max) {
        if (!isViewDetached()) {
            ((AreaPriceContract.AreaPriceView) view).showPriceRange(min, max);
        }
    }

    @Override
    public void showAreaPrices(List<AreaPriceBean.DataBean> list) {
        if (!isViewDetached()) {
            ((AreaPriceContract.AreaPriceView) view).showAreaPrices(list);
        }
    }

    public void refresh() {
        ((LoginRegisterPresenter)model).requestAuthMoney();
    }

    public void loadData(Bundle bundle) {
        ((LoginRegisterPresenter)model).registerThird2(bundle);
    }

    public void search(String keyWord) {
        ((LoginRegisterPresenter)model).getAreaPrice(keyWord);
    }

    /**
     * 权限说明
     */
    public void showPermissionTip(){
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("");
        // Tells the user to turn on the camera and storage permissions in the app's permission
        // settings so that taking photos and choosing images work.
        builder.setMessage("在设置-应用-扫码开机-权限 中开启相机、存储权限，才能正常使用拍照或图片选择功能");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button opens this app's details page in system settings, addressed
                // by a package: URI built from the context's package name, where permissions can
                // be granted by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + context.getPackageName());
                intent.setData(uri);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even if the context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog=builder.create();
        dialog.show();
    }

    /**
     * 显示权限菜单
     */
    public void showPermissionMenu(){
        tools.showDialog(new ListSelectDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                switch (position){
                    case 0:
                        // Asks for read storage, write storage and camera together under request
                        // code 10001, which lets the Activity tell this result apart when it
                        // arrives.
                        PermissionRequest.from((Activity) context).setRequestCode(10001).setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA).request();
                        break;
                    case 1:
                        // Uses request code 10002, kept distinct from the first entry so the two
                        // results can be told apart.
                        PermissionRequest.requestPermissions3((Activity) context,10002 ,new String[]{});
                        break;
                }
            }
        },options, (Activity) context);
    }
}
