/*
 * Runs the host side of a live broadcast. It asks for camera permission and, only once that is
 * granted, creates the live room from the roomId and userId intent extras and wires up the bottom
 * bar, chat input and keyboard listener. While the room is up, a timer posts a heart animation
 * every second. Incoming custom commands update the guest list, message list and barrage, and the
 * control dialog toggles beauty, flash, mic and camera through a LiveDeviceController. onDestroy
 * unregisters the message listener, reports the exit to the server, stops the timer and quits the
 * room after sending a leave command to the group.
 */
package com.zenlavik.bdw.biz.details.live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import app.permission.PermissionRequest;
import app.permission.annotation.OnPermissionDenied;
import app.permission.annotation.OnPermissionGranted;
import permission.util.PermissionMessages;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.livesdk.ILVText;
import com.zenlavik.bdw.R;
import com.zenlavik.bdw.base.BaseApp;
import com.zenlavik.bdw.base.base.BaseActivity;
import com.zenlavik.bdw.bean.MsgInfoBean;
import com.zenlavik.bdw.biz.main.fragments.sh.utils.ColorUtils;
import com.zenlavik.bdw.dialog.ControlDialog;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.GuestView;
import com.zenlavik.bdw.view.LiveBarrageView;
import com.zenlavik.bdw.view.LiveBottomView;
import com.zenlavik.bdw.view.LiveChatView;
import com.zenlavik.bdw.view.LiveDeviceController;
import com.zenlavik.bdw.view.LiveTitleView;
import com.zenlavik.bdw.view.MsgListView;
import com.zenlavik.bdw.view.SizeLayout;

import java.util.Timer;
import java.util.TimerTask;

import tyrantgit.widget.HeartLayout;

public class HostActivity extends BaseActivity implements ILVLiveConfig.ILVLiveMsgListener, ControlDialog.ControlListener, LiveBottomView.OnViewClickListener, LiveChatView.LiveChatViewListener {
    @BindView(R.id.hostRootView)
    AVRootView hostView;

    private LiveDeviceController controlPanel;

    private int roomId;
    private String userId;
    @BindView(R.id.hostRoom)
    SizeLayout hostRoom;
    @BindView(R.id.liveTitleView)
    LiveTitleView liveTitleView;
    @BindView(R.id.msgListView)
    MsgListView msgListView;
    @BindView(R.id.heart)
    HeartLayout heart;
    @BindView(R.id.liveBottomView)
    LiveBottomView liveBottomView;
    @BindView(R.id.liveChatView)
    LiveChatView liveChatView;
    @BindView(R.id.guestView)
    GuestView guestView;
    @BindView(R.id.bvLive)
    LiveBarrageView liveBarrageView;
    /**
     * Created with the activity but scheduled only after the room is created; it is cancelled in
     * onDestroy, after which a java.util.Timer cannot be scheduled again.
     */
    private Timer heartTimer = new Timer();

    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        controlPanel = new LiveDeviceController();
        ILVLiveManager.getInstance().setAvVideoView(hostView);
        // Registers this activity for room messages on the application-wide config; onDestroy
        // clears it again.
        BaseApp.getInstance().getLiveConfig().setLiveMsgListener(this);

        // Request code 111 ties this request to the granted, denied and settings-result handlers
        // below.
        PermissionRequest.from(this)
                .setRequestCode(111)
                .setPermissions(new String[]{Manifest.permission.CAMERA})
                .request();
    }

    @OnPermissionGranted(requestCode = 111)
    public void requestCameraSuccess(){
        // Joining the room and binding the listeners both wait for the camera grant.
        enterRoom();
        bindListeners();
    }

    @Override
    protected void onPermissionSettingsResult(boolean hasPermission, int requestCode) {
        // Returning from the permission settings screen for this request ends the activity;
        // hasPermission is not consulted.
        if(requestCode==111){
            finish();
        }
    }

    @OnPermissionDenied(requestCode = 111)
    public void requestCameraFail(){
        // A denial opens the settings dialog instead of repeating the request.
        showPermissionSettingsDialog(PermissionMessages.getTitle(),PermissionMessages.getMessage(),111);
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_host;
    }

    private void enterRoom() {
        roomId = getIntent().getIntExtra("roomId", -1);
        userId = getIntent().getStringExtra("userId");
        LogUtils.i("room",roomId+"");
        // A missing roomId extra defaults to -1, so it fails this check and the activity closes
        // without joining.
        if (roomId < 0) {
            ToastUtils.showToast("房间号不正确");
            finish();
        } else {
            // The casts are needed because the chained option setters return a supertype. The host
            // joins with the LiveMaster role, the camera on (camera id 0) and autofocus enabled.
            ILVLiveRoomOption roomOption = (ILVLiveRoomOption) ((ILVLiveRoomOption) ((ILVLiveRoomOption) new ILVLiveRoomOption(userId)
                    .autoCamera(true)
                    .controlRole("LiveMaster")
                    .autoFocus(true)
                    .authBits(1L))
                    .cameraId(0))
                    .videoRecvMode(1);
            ILVLiveManager.getInstance().createRoom(roomId, roomOption, new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {

                    // Any exception from the UI setup is printed and swallowed, and the room stays
                    // created.
                    try {
                        ToastUtils.showToast("创建房间成功");
                        liveBottomView.setVisibility(View.VISIBLE);
                        liveChatView.setVisibility(View.INVISIBLE);
                        liveTitleView.setHostProfile(BaseApp.getInstance().getSelfProfile2(), roomId);
                        // Fires at once and then every 1000 ms on the timer's background thread;
                        // addHeartAnimation moves the work onto the UI thread.
                        heartTimer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                addHeartAnimation();
                            }
                        }, 0, 1000);
                        // The heartbeat started here is stopped in quitRoom2.
                        BaseApp.getInstance().startHeartbeat(roomId, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.e("45454545", "onError:创建房间失败" + errCode + "  " + errMsg);
                    ToastUtils.showToast("创建房间失败");

                }
            });
        }

    }

    private void addHeartAnimation() {
        // post hands the heart animation to the view's UI thread, since the timer task runs on the
        // timer's background thread.
        heart.post(new Runnable() {
            @Override
            public void run() {
                heart.addHeart(ColorUtils.randomColor());
            }
        });
    }

    private void bindListeners() {
        liveBottomView.setLiveView(true);
        liveBottomView.setOnViewClickListener(this);

        liveChatView.setOnSendClickListener(this);
        // Hiding the keyboard swaps the chat input back for the bottom bar, which reverses
        // onChatClick.
        hostRoom.setOnKeyBoardStatusClickListener(new SizeLayout.OnKeyBoardStatusListener() {
            @Override
            public void onKeyBoardShown() {

            }

            @Override
            public void onKeyBoardHidden() {
                liveBottomView.setVisibility(View.VISIBLE);
                liveChatView.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onChatClick() {
        liveBottomView.setVisibility(View.INVISIBLE);
        liveChatView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpClick(View view) {
        showControlDialog(view);
    }

    @Override
    public void onCloseClick() {
        finish();
    }

    //弹出直播控制面板
    private void showControlDialog(View v) {

        // A new dialog is built on every tap and seeded with the controller's current toggle
        // states, so its switches match the device.
        ControlDialog controlDialog = new ControlDialog(this);
        controlDialog.setOnDialogClickListener(this);
        controlDialog.updateToggleStates(controlPanel.isBeautyEnabled(),
                controlPanel.isFlashEnabled(),
                controlPanel.isMicEnabled());
        controlDialog.positionAtView(v);
    }

    //发送自定义命令
    @Override
    public void sendChatCmd(final ILVCustomCmd customCmd) {
        ILVLiveManager.getInstance().sendCustomCmd(customCmd, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                onMessageSent((TIMMessage) data);
            }

            // Adds the host's own sent command to the message list. The display name falls back to
            // the identifier when the nickname is empty, and command 2050 is also shown on the
            // barrage.
            public void onMessageSent(TIMMessage customMsgRes) {
                TIMUserProfile profile = BaseApp.getInstance().getSelfProfile2();
                MsgInfoBean msgInfoBean = new MsgInfoBean();
                msgInfoBean.userId = profile.getIdentifier();
                String nickName = profile.getNickName();
                String name = TextUtils.isEmpty(nickName) ? profile.getIdentifier() : nickName;
                msgInfoBean.userPhoto = profile.getFaceUrl();
                msgInfoBean.nickName = name;
                msgInfoBean.chatMsg = customCmd.getParam();
                msgListView.addMessage(msgInfoBean);
                // 2050 is the same command number that onNewCustomMsg routes to the barrage view.
                if (customCmd.getCmd() == 2050)
                    liveBarrageView.addMessage(msgInfoBean);

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showToast(errMsg + ":" + errCode);
            }
        });

    }

    @Override
    public void onBeautySelected() {
        controlPanel.toggleBeauty();
        // Every control choice, and dismissing the dialog, resets the bottom bar with
        // setOpen(false).
        liveBottomView.setOpen(false);
    }

    @Override
    public void onFlashLightSelected() {
        controlPanel.toggleFlash();
        liveBottomView.setOpen(false);
    }

    @Override
    public void onVoiceSelected() {
        controlPanel.toggleMic();
        liveBottomView.setOpen(false);
    }

    //摄像头切换
    @Override
    public void onCameraSelected() {
        controlPanel.switchCamera2();
        liveBottomView.setOpen(false);
    }

    @Override
    public void onDismissed() {
        liveBottomView.setOpen(false);
    }

    @Override
    public void onNewTextMsg(ILVText text, String SenderId, TIMUserProfile userProfile) {

    }

    @Override
    public void onNewCustomMsg(ILVCustomCmd cmd, String id, TIMUserProfile userProfile) {
        MsgInfoBean msgInfoBean = new MsgInfoBean();
        // Unlisted command numbers fall through and are ignored. The text and barrage cases build
        // the same message, and only the barrage case also adds it to the barrage view.
        switch (cmd.getCmd()) {
            case 1793:
                //有成员进入房间
                liveTitleView.addGuest(userProfile);
                guestView.showProfile(userProfile);
                break;
            case 1794:
                //有成员退出房间
                liveTitleView.removeGuest(userProfile);
                break;
            case 2049:
                //文字消息
                msgInfoBean.userId = userProfile.getIdentifier();
                String nickName = userProfile.getNickName();
                msgInfoBean.nickName = TextUtils.isEmpty(nickName) ? userProfile.getIdentifier() : nickName;
                msgInfoBean.chatMsg = cmd.getParam();

                msgListView.addMessage(msgInfoBean);
                break;
            case 2050:
                //弹幕消息
                msgInfoBean.userId = userProfile.getIdentifier();
                String nickName2 = userProfile.getNickName();
                msgInfoBean.nickName = TextUtils.isEmpty(nickName2) ? userProfile.getIdentifier() : nickName2;
                msgInfoBean.chatMsg = cmd.getParam();

                msgListView.addMessage(msgInfoBean);
                liveBarrageView.addMessage(msgInfoBean);
                break;
        }

    }


    @Override
    public void onNewOtherMsg(TIMMessage message) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        ILVLiveManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ILVLiveManager.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        BaseApp.getInstance().getLiveConfig().setLiveMsgListener(null);
        try {
            // The exit report is sent without waiting; its response is ignored.
            OkGo.<String>post("http://live.example?svc=live&cmd=exitroom")
                    .headers("moduleName", "zhibo")
                    .params("id", userId)
                    .params("type", "live")
                    .params("roomnum", roomId)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });
            // If building or sending the exit request throws, the catch only prints the error, and
            // this call plus the timer and room cleanup below are skipped.
            super.onDestroy();
            heartTimer.cancel();
            quitRoom2();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void quitRoom2() {
        // Uses command 1794, the same number onNewCustomMsg treats as a member leaving, addressed
        // to the room's group id.
        ILVCustomCmd endCmd = new ILVCustomCmd();
        endCmd.setType(ILVText.ILVTextType.eGroupMsg);
        endCmd.setCmd(1794);
        endCmd.setDestId(ILiveRoomManager.getInstance().getIMGroupId());
        // Tells the spectators that the host has left before leaving the room.
        ILVLiveManager.getInstance().sendCustomCmd(endCmd, null);
        // quitRoom reports its result asynchronously; the heartbeat is stopped right after this
        // call, without waiting for that result.
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast("退出直播成功");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.i("error", errCode + ":" + errMsg);
                ToastUtils.showToast("退出直播失败" + errCode + ":" + errMsg);
            }
        });
        BaseApp.getInstance().stopHeartbeat();
    }

    /**
     * A null context is ignored; enterRoom reads back the two extras set here, and a missing
     * roomId closes the activity.
     */
    public static void start(Context mContext, int roomId, String userId) {
        if (mContext != null) {
            mContext.startActivity(new Intent(mContext, HostActivity.class).putExtra("roomId", roomId).putExtra("userId", userId));
        }
    }
}
