/*
 * Tracks beauty, microphone, camera and flash state for a live room. Each change is pushed to the
 * ILiveRoomManager singleton or to the underlying Camera, with a toast for the new state. Each
 * toggle flips its own boolean. The flash toggle also reads cameraId, so the camera chosen through
 * switchCamera2 decides whether the flash can change at all. The getters return the last state the
 * controller recorded, not a value read back from the SDK.
 */
package com.zenlavik.bdw.view;

import android.hardware.Camera;

import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;

public class LiveDeviceController {
    private boolean beautyEnabled = false;
    private boolean micEnabled = true;
    private boolean flashEnabled = false;
    // 0: 前置摄像头, 1: 后置摄像头
    private int cameraId = 0;

    /**
     * 切换美颜
     */
    public void toggleBeauty() {
        // The flag is flipped first so the branch below applies the new state: enabling passes a
        // beauty level of 0.5 and disabling passes 0.
        beautyEnabled = !beautyEnabled;

        if (beautyEnabled) {
            ILiveRoomManager.getInstance().enableBeauty(0.5f);
            com.vondear.rxtool.view.RxToast.success("");
        } else {
            ILiveRoomManager.getInstance().enableBeauty(0);
            com.vondear.rxtool.view.RxToast.error("");
        }
    }

    /**
     * 切换麦克风
     */
    public void toggleMic() {
        // The new flag value is sent to the SDK directly, so the SDK and the getter stay in step.
        micEnabled = !micEnabled;
        ILiveRoomManager.getInstance().enableMic(micEnabled);

        if (micEnabled) {
            com.vondear.rxtool.view.RxToast.success("");
        } else {
            com.vondear.rxtool.view.RxToast.error("");
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera2() {
        // Only 0 and 1 swap. Any other value falls through unchanged and is still passed to
        // switchCamera as is.
        switch (cameraId) {
            case 0: // 前置摄像头
                cameraId = 1;
                break;
            case 1: // 后置摄像头
                cameraId = 0;
                break;
        }
        ILiveRoomManager.getInstance().switchCamera(cameraId);
    }

    /**
     * 切换闪光灯 注意：只有后置摄像头才可以开闪光灯
     */
    public void toggleFlash() {
        // With camera 0 selected, the flash flag is forced to false and nothing is sent to the
        // camera.
        if (cameraId == 0) {
            //TODO 前置摄像头不能打开闪光灯
            flashEnabled = false;

            com.vondear.rxtool.view.RxToast.info("");
            return;
        }
        /*--------------- 如果没有获取到camera对象，则直接退出 ---------------*/
        Object object = ILiveLoginManager.getInstance().getAVConext().getVideoCtrl().getCamera();
        // A missing camera or a non-Camera object resets flashEnabled to false and leaves the
        // camera parameters untouched.
        if (null == object || !(object instanceof Camera)) {
            //TODO 打开闪光灯错误
            flashEnabled = false;
            return;
        }
        Camera cameraObject = (Camera) object;
        /*--------------- 获取相机参数，如果为空则直接退出 ---------------*/
        Camera.Parameters params = cameraObject.getParameters();
        if (null == params) {
            //TODO 打开闪光灯错误
            flashEnabled = false;
            return;
        }

        /*--------------- 根据自己的需求开启相关参数 ---------------*/
        if (flashEnabled) {
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            com.vondear.rxtool.view.RxToast.error("");
        } else {
            params.setFlashMode("");
            com.vondear.rxtool.view.RxToast.success("");
        }
        // flashEnabled is flipped only after setParameters succeeds, so the branch above chose the
        // mode from the old state. If setParameters throws, the flag ends up false.
        try {
            cameraObject.setParameters(params);
            flashEnabled = !flashEnabled;
        } catch (Exception e) {
            //TODO 打开闪光灯错误
            flashEnabled = false;
        }
    }

    public boolean isBeautyEnabled() {
        return beautyEnabled;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }
}
