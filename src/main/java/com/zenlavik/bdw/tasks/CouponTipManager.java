/*
 * Decides whether to ask the server for coupon pop-up data by comparing a stored user id and
 * yyyyMMdd date with the current user and today. A request goes out only when one of them differs
 * and a token exists. Success posts the CouponBean on EventBus and records the date and user. A
 * failure with status 0 also records them, which stops further requests until the day or the user
 * changes. Other failures record nothing.
 */
package com.zenlavik.bdw.tasks;

import android.text.TextUtils;

import com.zenlavik.bdw.api.ApiService;
import com.zenlavik.bdw.api.MainApiClient;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.bean.coupon.CouponBean;
import com.zenlavik.bdw.cache.ConfigCache;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.DateUtils;
import com.zenlavik.bdw.tools.LogUtils;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

/**
 * 获取红包弹框数据，同一用户每天只请求一次
 */
public class CouponTipManager {

    /**
     * Built once in the constructor and reused for every request.
     */
    private final ResponseCallback<CouponBean> couponCallback;

    public CouponTipManager() {
        this.couponCallback = new ResponseCallback<>(new CouponTipCallback());
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches SingletonHolder, and class
     * initialisation runs that creation only once.
     */
    private static class SingletonHolder {
        private static CouponTipManager INSTANCE = new CouponTipManager();
    }

    public static CouponTipManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void requestCouponTip() {
        String oldUserId = ConfigCache.getLastUserId(BaseApp.instance);
        String oldDate = ConfigCache.getCouponDate(BaseApp.instance);
        String currentDate = DateUtils.getCalendarStr("yyyyMMdd");
        // If the same user already finished a request today, both values match and nothing is
        // sent. Switching accounts sends a request again on the same day.
        if (!TextUtils.equals(oldUserId, BaseApp.getUserId())
                || !TextUtils.equals(oldDate, currentDate)) {
            String token = BaseApp.getToken();
            // With no token, nothing is sent and nothing is stored, so the next call checks again.
            if (!TextUtils.isEmpty(token)) {
                MainApiClient client = new MainApiClient(false);
                ApiService service = client.getService();
                Call<ResponseBean<CouponBean>> task = service.getUserCouponTip(token);
                task.enqueue(couponCallback);
            }
        }
    }

    private final class CouponTipCallback extends BaseResponseCallback<CouponBean> {

        @Override
        public void onSucceed(Call<ResponseBean<CouponBean>> call,
                              ResponseCallback<CouponBean> responseCallback,
                              CouponBean t, String message) {
            handleCouponTip(call, responseCallback, t, message);
        }

        @Override
        public void onFailed(Call<ResponseBean<CouponBean>> call,
                             ResponseCallback<CouponBean> responseCallback,
                             int status, String message) {
            LogUtils.debug("XZQ", "getUserCouponTip error = " + message);
            // Only a status-0 failure is stored as done for today; any other status leaves the
            // stored date, so a later call retries.
            if (status == 0) {
                String currentDate = DateUtils.getCalendarStr("yyyyMMdd");
                ConfigCache.saveCouponDate(BaseApp.instance, currentDate);
                ConfigCache.saveLastUserId(BaseApp.instance, BaseApp.getUserId());
            }
        }

        /**
         * A null body still stores the date and user, so no pop-up is posted and no retry happens
         * until the date or user changes.
         */
        public void handleCouponTip(Call<ResponseBean<CouponBean>> call,
                                    ResponseCallback<CouponBean> responseCallback,
                                    CouponBean t, String message) {
            //发一条开窗消息
            if (t != null) EventBus.getDefault().post(new MessageEvent(EventAction.GOT_COUPON_TIP, t));
            //请求成功，记录当前时间
            String currentDate = DateUtils.getCalendarStr("yyyyMMdd");
            ConfigCache.saveCouponDate(BaseApp.instance, currentDate);
            ConfigCache.saveLastUserId(BaseApp.instance, BaseApp.getUserId());
        }
    }


}
