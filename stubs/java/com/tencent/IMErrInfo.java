// Stand-in for the IM SDK's IMErrInfo (com.tencent): code and text of a failed IM call.
package com.tencent;

public class IMErrInfo {
    private final int code;
    private final String msg;

    public IMErrInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
