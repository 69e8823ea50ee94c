/*
 * Sends a WeChat pay request built from a WechatDto and returns a status code: -1 for null input,
 * 1 when WeChat is not installed, and 0 once the request has been sent.
 */
package com.zenlavik.bdw.pay.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlavik.bdw.bean.pay.WechatDto;

public class WechatPayHelper {
    public static int pay(Activity activity, WechatDto wechatDto) {
        int code = -1;
        if (wechatDto == null || activity == null) {
            return code;
        }
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        // 0 only means the request was passed to sendReq; the payment outcome is not part of this
        // return value.
        if (iwxapi.isWXAppInstalled()) {
            PayReq request = new PayReq();
            request.appId = wechatDto.appid;
            request.partnerId = wechatDto.partnerid;
            request.prepayId = wechatDto.prepayid;
            request.packageValue = wechatDto.packageStr;
            request.nonceStr = wechatDto.noncestr;
            request.timeStamp = wechatDto.timestamp;
            request.sign = wechatDto.sign;
            iwxapi.sendReq(request);

            code = 0;
        } else {
            code = 1;
            return code;
        }

        return code;
    }
}
