/*
 * Shared handling for requests that return only a status: one ResponseCallback wraps an inner
 * BaseResponseCallback that hides the presenter's loading on completion, toasts the server message
 * on success or failure, and after a success passes the callback's tag to onSuccess. Subclasses
 * override one success hook to refresh the screen, and use the tag to tell apart the requests they
 * issued.
 */
package com.zenlavik.bdw.base.base.callback;

import com.zenlavik.bdw.base.base.mvp.LoadingView;
import com.zenlavik.bdw.response.BaseResponseCallback;
import com.zenlavik.bdw.response.ResponseBean;
import com.zenlavik.bdw.response.ResponseCallback;
import com.zenlavik.bdw.tools.ToastUtils;

import retrofit2.Call;

public abstract class ResponseHandler<Presenter extends LoadingView> {

    protected final Presenter presenter;
    /**
     * One instance serves every request, so the tag read from it on success is what distinguishes
     * one request from another.
     */
    protected final ResponseCallback<Object> callback = new ResponseCallback<>(new CallbackImpl());
    /**
     * The same shared callback under the names the subclasses use for it.
     */
    protected final ResponseCallback<Object> defaultCallback = callback;
    protected final ResponseCallback<Object> responseCallback = callback;
    protected final ResponseCallback<Object> resultCallback = callback;
    protected final ResponseCallback<Object> deleteCallback = callback;
    protected final ResponseCallback<Object> submitCallback = callback;

    public ResponseHandler(Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Inner class so its results go to the enclosing handler's presenter and hooks.
     */
    private final class CallbackImpl extends BaseResponseCallback<Object> {

        @Override
        public void onComplete() {
            presenter.hideLoading();
        }

        @Override
        public void onSucceed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback, Object data, String msg) {
            ToastUtils.showToast(msg);
            // The message is toasted before the hooks run, whatever screen refresh they start.
            onSuccess(responseCallback.getTag());
        }

        @Override
        public void onFailed(Call<ResponseBean<Object>> call, ResponseCallback<Object> responseCallback, int code, String msg) {
            // Failure shows the message only; no success hook runs, and loading is hidden by
            // onComplete.
            ToastUtils.showToast(msg);
        }
    }

    /**
     * Runs after a success with the call's tag. Subclasses override this or the one hook below
     * under the name they use; the others stay empty.
     */
    protected void onSuccess(Object tag) {
        onReload(tag);
        onTerminated(tag);
        onActionSucceed(tag);
        onRemoveSucceed(tag);
        refresh(tag);
        onResult(tag);
        onReady(tag);
        onSucceed(tag);
    }

    protected void onReload(Object tag) {
    }

    protected void onTerminated(Object tag) {
    }

    protected void onActionSucceed(Object tag) {
    }

    protected void onRemoveSucceed(Object tag) {
    }

    protected void refresh(Object tag) {
    }

    protected void onResult(Object tag) {
    }

    protected void onReady(Object tag) {
    }

    protected void onSucceed(Object tag) {
    }
}
