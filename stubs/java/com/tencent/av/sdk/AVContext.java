// Stand-in for the live SDK's AVContext (com.tencent.av.sdk): the audio/video context of a login.
package com.tencent.av.sdk;

public class AVContext {
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();

    public AVVideoCtrl getVideoCtrl() {
        return videoCtrl;
    }
}
