// Stand-in for the live SDK's AVVideoCtrl (com.tencent.av.sdk): there is no camera here.
package com.tencent.av.sdk;

public class AVVideoCtrl {
    /** The open camera; null, as no camera is open on this machine. */
    public Object getCamera() {
        return null;
    }
}
