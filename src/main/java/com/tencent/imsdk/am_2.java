package com.tencent.imsdk;

import com.tencent.IMErrInfo;
import com.tencent.TIMCallBack;

/**
 * Runs the failure callback with the code and message from the stored error info; a null callback
 * makes this a no-op.
 */
final class am_2
  implements Runnable
{
  private IMMsfCoreProxy c;
  private TIMCallBack a;
  private IMErrInfo b;
  
  am_2(IMMsfCoreProxy proxy, TIMCallBack callBack, IMErrInfo errInfo)
  {
    this.c = proxy;
    this.a = callBack;
    this.b = errInfo;
  }
  
  public final void run()
  {
    // When a callback is present, the error info must be non-null.
    if (this.a != null) {
      this.a.onError(this.b.getCode(), this.b.getMsg());
    }
  }
}
