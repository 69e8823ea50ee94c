/*
 * Adapter for ResponseCallback.OnResponseListener that leaves onComplete and onEmpty empty, so
 * subclasses usually implement only onSucceed and onFailed.
 */
package com.zenlavik.bdw.response;

import retrofit2.Call;

/**
 *
 * 简化关注的内容, 请尽可能都继承此基类; 若需要复杂的, 则直接实现即可
 */

public abstract class BaseResponseCallback<T> implements ResponseCallback.OnResponseListener<T> {

    @Override
    public void onEmpty(Call<ResponseBean<T>> call, ResponseCallback<T> responseCallback, int code, String msg) {
        // Drops the ResponseCallback argument so subclasses override the shorter overload below.
        onEmpty(call, code, msg);
    }

    public void onEmpty(Call<ResponseBean<T>> call, int code, String msg) {}

    @Override
    public void onComplete() {}
}
