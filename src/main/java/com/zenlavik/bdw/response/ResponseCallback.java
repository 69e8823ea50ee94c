/*
 * Retrofit callback that turns each outcome of a ResponseBean request into listener events:
 * onComplete first, then success, empty or failure. Events go to a strongly held listener and to
 * an optional weakly held one, which is skipped once it has been collected. Failure codes -2, -3,
 * -4 and -10 are not passed to listeners; they are posted on EventBus as TOKEN_INVALID, without
 * the message when the tag is the string "登出". Per-call tags can be stored and removed by callers.
 */
package com.zenlavik.bdw.response;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.event.EventAction;
import com.zenlavik.bdw.event.MessageEvent;
import com.zenlavik.bdw.tools.GlobalTools;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit请求结果Callback
 */
public class ResponseCallback<T> implements Callback<ResponseBean<T>> {

  /**
   * CODE_SUCCEED is also reported for a null body and for JSON parse errors; CODE_DEFAULT marks
   * timeouts and other transport failures.
   */
  public static final int CODE_SUCCEED = 0;
  public static final int CODE_80 = 80;
  public static final int CODE_DEFAULT = -100;

  private final OnResponseListener<T> mListener;
  /**
   * Held weakly so that this callback does not keep that listener alive while the request is in
   * flight.
   */
  private final WeakReference<OnResponseListener<T>> mWeakListener;

  /**
   * Read by notifyFailed to decide whether a token-invalid event carries a message.
   */
  private Object tag;
  private Map<Call<?>, Object> callTags = new HashMap<>();

  public ResponseCallback(OnResponseListener<T> listener) {
    this(listener, null);
  }

  public ResponseCallback(OnResponseListener<T> listener, OnResponseListener<T> weakListener) {
    mListener = listener;
    mWeakListener = weakListener == null ? null : new WeakReference<>(weakListener);
  }

  @Override
  public void onResponse(Call<ResponseBean<T>> call, Response<ResponseBean<T>> response) {
    // Completion is signalled before any result, so listeners see onComplete first on every path.
    notifyComplete();
    if (response.isSuccessful()) {
      if (response.body() == null) {
        notifyEmpty(call, CODE_SUCCEED, "暂无数据");
      } else if (response.body().isSuccess()) {
        boolean listIsEmpty = false;
        if (response.body().getObject() instanceof List) {
          listIsEmpty = ((List) response.body().getObject()).isEmpty();
        }
        // An empty result calls onEmpty and then still falls through to onSucceed, so a listener
        // receives both; an empty list, for example, arrives at onSucceed as that empty list.
        if (response.body().getObject() == null || listIsEmpty) {
          notifyEmpty(call, response.body().getCode(), response.body().getMessage());
        }
        notifySucceed(call, response.body().getObject(), response.body().getMessage());
      } else {
        GlobalTools.getInstance().logD("bendi onResponse: 请求成功");
        // A business failure passes on the server's code, so a code of -2 here becomes a
        // token-invalid event rather than onFailed.
        notifyFailed(call, response.body().getCode(), response.body().getMessage());
      }
    } else {
      GlobalTools.getInstance().logD("bendi onResponse: 请求不成功");
      // An HTTP error passes on the HTTP status, for example 404, as the failure code.
      notifyFailed(call, response.code(), "请求失败");
    }
  }

  @Override
  public void onFailure(Call<ResponseBean<T>> call, Throwable t) {
    notifyComplete();

    String toastContent;
    int code;

    if (t instanceof JsonSyntaxException) {
      toastContent = "数据解析异常";
      code = CODE_SUCCEED;
    } else if (t instanceof SocketTimeoutException) {
      // 连接超时
      toastContent = "请求超时";
      code = CODE_DEFAULT;
    } else {
      // Anything other than a parse error or a timeout is reported as either a generic failure or
      // a lost connection, depending on the current network state.
      boolean isConnected = NetworkUtils.isConnected(BaseApp.instance);
      toastContent = isConnected ? "请求失败" : "网络已断开";
      code = CODE_DEFAULT;
    }

    notifyFailed(call, code, toastContent);
    LogUtils.debug("ABC", "异常 = " + t + toastContent + " = " + t.getMessage());
  }

  private boolean isWeakReferenceNull(WeakReference<?> weakReference) {
    // A listener that was never given and one that has already been collected are both treated as
    // absent.
    return weakReference == null || weakReference.get() == null;
  }

  /**
   * 返回数据成功
   */
  private void notifySucceed(Call<ResponseBean<T>> call, T obj, String msg) {
    if (mListener != null) mListener.onSucceed(call, this, obj, msg);
    if (!isWeakReferenceNull(mWeakListener)) mWeakListener.get().onSucceed(call, this, obj, msg);
  }

  /**
   * 返回数据失败
   */
  private void notifyFailed(Call<ResponseBean<T>> call, int code, String msg) {
    // These four codes bypass the listeners entirely: for example, code -3 with msg "x" posts
    // TOKEN_INVALID with "x", and neither onFailed is called.
    if (code == -2 || code == -3 || code == -4 || code == -10) { // token失效
      // A tag that is not a String counts as null, so only the exact string tag "登出" suppresses
      // the message.
      if (!TextUtils.equals("登出", tag instanceof String ? tag.toString() : null)) {
        EventBus.getDefault().post(new MessageEvent(EventAction.TOKEN_INVALID, msg));
      } else {
        EventBus.getDefault().post(new MessageEvent(EventAction.TOKEN_INVALID, null));
      }
      LogUtils.debug("ABC", "用户token失效 code = " + code + " msg = " + msg);
    } else {
      // The failure log is written only when a strong listener exists.
      if (mListener != null) {
        mListener.onFailed(call, this, code, msg);
        LogUtils.debug("ABC", "获取失败 code = " + code + " msg = " + msg);
      }
      if (!isWeakReferenceNull(mWeakListener)) mWeakListener.get().onFailed(call, this, code, msg);
    }
  }

  /**
   * 返回数据为空
   */
  private void notifyEmpty(Call<ResponseBean<T>> call, int code, String msg) {
    if (mListener != null) mListener.onEmpty(call, this, code, msg);
    if (!isWeakReferenceNull(mWeakListener)) mWeakListener.get().onEmpty(call, this, code, msg);
  }

  private void notifyComplete() {
    if (mListener != null) mListener.onComplete();
    if (!isWeakReferenceNull(mWeakListener)) mWeakListener.get().onComplete();
  }

  /**
   * Callback contract; onFailed covers both transport failures and non-success server codes, apart
   * from the token codes handled above.
   */
  public interface OnResponseListener<T> {
    /**
     * @param object 返回业务数据
     */
    void onSucceed(Call<ResponseBean<T>> call, ResponseCallback<T> response, T object, String msg);

    /**
     * 1. http request fail, that onFailure
     * 2. http request success, but the returned code is not success
     */
    void onFailed(Call<ResponseBean<T>> call, ResponseCallback<T> response, int code, String msg);

    /**
     * http request success, but no data.
     *
     * @param msg 提示信息
     */
    void onEmpty(Call<ResponseBean<T>> call, ResponseCallback<T> response, int code, String msg);

    void onComplete();
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  /**
   * Tags are keyed by the Call itself, so each request can carry its own value next to the single
   * tag field.
   */
  public void putCallTag(Call<?> call, Object tag) {
    callTags.put(call, tag);
  }

  public Object removeCallTag(Call<?> call) {
    return callTags.remove(call);
  }
}
