// Stand-in for the live SDK's ILVLiveRoomOption (com.tencent.livesdk): how a room is entered. Only the
// host matters here; the camera, microphone, role and video options have no device to act on.
package com.tencent.livesdk;

public class ILVLiveRoomOption {
    final String hostId;

    public ILVLiveRoomOption(String hostId) {
        this.hostId = hostId;
    }

    public ILVLiveRoomOption autoCamera(boolean autoCamera) {
        return this;
    }

    public ILVLiveRoomOption controlRole(String role) {
        return this;
    }

    public ILVLiveRoomOption autoFocus(boolean autoFocus) {
        return this;
    }

    public ILVLiveRoomOption authBits(long authBits) {
        return this;
    }

    public ILVLiveRoomOption cameraId(int cameraId) {
        return this;
    }

    public ILVLiveRoomOption videoRecvMode(int mode) {
        return this;
    }

    public ILVLiveRoomOption autoMic(boolean autoMic) {
        return this;
    }
}
