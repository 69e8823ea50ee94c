package com.zenlavik.bdw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * The screen the WeChat app opens with the result of a payment that WechatPayHelper handed to it
 * (the SDK looks for it under this fixed name). It tells the waiting screens the outcome through
 * the wechat_pay_succeed / wechat_pay_failed events and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String code = resp.errCode == BaseResp.ErrCode.ERR_OK ? EventAction.WECHAT_PAY_SUCCEED : EventAction.WECHAT_PAY_FAILED;
            // Screens listen for the plain code or for a MessageEvent carrying it.
            EventBus.getDefault().post(code);
            EventBus.getDefault().post(new MessageEvent(code));
        }
        finish();
    }
}
