// Stand-in for the live SDK's ILVCustomCmd (com.tencent.livesdk): a command (number and text) sent to
// a room's IM group.
package com.tencent.livesdk;

public class ILVCustomCmd {
    private ILVText.ILVTextType type = ILVText.ILVTextType.eGroupMsg;
    private int cmd;
    private String destId;
    private String param;

    public ILVText.ILVTextType getType() {
        return type;
    }

    public void setType(ILVText.ILVTextType type) {
        this.type = type;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
