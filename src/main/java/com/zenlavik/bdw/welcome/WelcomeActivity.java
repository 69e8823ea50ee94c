/*
 * Splash screen. On start it asks for coarse location with request code 808, passes the main
 * looper to DemoHelper and, if the user is already logged in, starts a login with the stored
 * token, user id and chat password. Either permission outcome sets the current city: a grant uses
 * the cached city or starts LocationManager when there is none, and a denial sets whatever the
 * cache returns. Both outcomes then post this Runnable on the decor view 1.5 s later, and run
 * opens MainActivity and finishes.
 */
package com.zenlavik.bdw.welcome;

import android.os.Bundle;
import android.support.annotation.Nullable;

import app.permission.PermissionRequest;
import app.permission.annotation.OnPermissionDenied;
import app.permission.annotation.OnPermissionGranted;
import app.session.Registry;

import com.hyphenate.chatuidemo.DemoHelper;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.PlaceModel;
import com.zenlavik.bdw.biz.main.MainActivity;
import com.zenlavik.bdw.cache.CityCache;
import com.zenlavik.bdw.location.LocationManager;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseActivity implements Runnable {


    @Override
    protected int getLayoutId2() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {


        // 808 must match the requestCode in both annotated callbacks below, or neither callback is
        // invoked for this request.
        PermissionRequest.from(this)
                .setRequestCode(808)
                .setPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})
                .request();

        DemoHelper.getInstance().initHandler(getMainLooper());

        //判断app是否是已经登录的状态
        if (BaseApp.isLoggedIn()){
            Registry.loginManager.loginWithCredentials(BaseApp.getToken(), BaseApp.getUserId(), BaseApp.getChatPassword(),null);
        }

    }

    @OnPermissionGranted(requestCode = 808)
    public void requestLocationSuccess() {
        PlaceModel.CityModel cityCache = CityCache.getCity(BaseApp.instance);
        if (cityCache == null)
            LocationManager.getInstance().start();//开始定位
        else BaseApp.setCity(cityCache);

        //欢迎页面应该呆几秒呢？
        getWindow().getDecorView().postDelayed(this, 1500);
    }

    @OnPermissionDenied(requestCode = 808)
    public void requestLocationFail() {
        BaseApp.setCity(CityCache.getCity(BaseApp.instance));
        //欢迎页面应该呆几秒呢？
        getWindow().getDecorView().postDelayed(this, 1500);
    }

    /**
     * 欢迎页面面应该呆几秒呢
     */
    @Override
    public void run() {
        // The check prevents MainActivity from opening when the splash is already closing before
        // the delay ends.
        if (!isFinishing())
            openMainScreen();
    }

    @Override
    protected void onDestroy() {
        // Stopped here so that a location request started on grant does not outlive this screen.
        LocationManager.getInstance().stop();
        super.onDestroy();
    }

    private void openMainScreen() {
        MainActivity.start(WelcomeActivity.this);
        finish();
    }


}
