/*
 * Runnable that reports a stored error's code and message to a TIM callback when it runs, and does
 * nothing when no callback was given.
 */
package com.tencent.imsdk;

import com.tencent.IMErrInfo;
import com.tencent.TIMCallBack;

final class ErrorCallbackRunnable
  implements Runnable
{
  private IMMsfCoreProxy proxy;
  private TIMCallBack callBack;
  private IMErrInfo errInfo;
  
  ErrorCallbackRunnable(IMMsfCoreProxy proxy, TIMCallBack callBack, IMErrInfo errInfo)
  {
    this.proxy = proxy;
    this.callBack = callBack;
    this.errInfo = errInfo;
  }
  
  public final void run()
  {
    if (this.callBack != null) {
      // errInfo must be non-null whenever a callback is set.
      this.callBack.onError(this.errInfo.getCode(), this.errInfo.getMsg());
    }
  }
}
