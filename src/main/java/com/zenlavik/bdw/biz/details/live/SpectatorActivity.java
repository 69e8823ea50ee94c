/*
 * Runs the viewer side of a live video room. It reads the room number and host id from the Intent
 * and joins with camera and microphone off. Once joined, it fills the title bar with the host's
 * and current viewers' profiles, announces the arrival to the room's group and starts a
 * once-a-second heart animation. It also reports entry to a server and starts the app heartbeat.
 * Incoming custom commands update the viewer list, chat list and barrage. onDestroy undoes the
 * join: it reports exit, cancels the timer and, through quitLive, announces departure before
 * quitting the room.
 */
package com.zenlavik.bdw.biz.details.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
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
import com.zenlavik.bdw.bean.live.GuestsBean;
import com.zenlavik.bdw.biz.main.fragments.sh.utils.ColorUtils;
import com.zenlavik.bdw.tools.LogUtils;
import com.zenlavik.bdw.tools.ToastUtils;
import com.zenlavik.bdw.view.GuestView;
import com.zenlavik.bdw.view.LiveBarrageView;
import com.zenlavik.bdw.view.LiveBottomView;
import com.zenlavik.bdw.view.LiveChatView;
import com.zenlavik.bdw.view.LiveTitleView;
import com.zenlavik.bdw.view.MsgListView;
import com.zenlavik.bdw.view.SizeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import tyrantgit.widget.HeartLayout;

/**
 *
 * 描    述：观众界面
 */

public class SpectatorActivity extends BaseActivity implements ILVLiveConfig.ILVLiveMsgListener, LiveBottomView.OnViewClickListener, LiveChatView.LiveChatViewListener,SizeLayout.OnKeyBoardStatusListener{

    @BindView(R.id.spectatorLayout)
    SizeLayout spectatorLayout;

    @BindView(R.id.spectatorRootView)
    AVRootView spectatorRootView;

    @BindView(R.id.guestTitleView)
    LiveTitleView guestTitleView;

    @BindView(R.id.heartLayout)
    HeartLayout heartLayout;

    @BindView(R.id.guestBottomView)
    LiveBottomView gusetBottomView;


    @BindView(R.id.guestChatView)
    LiveChatView guestChatView;

    @BindView(R.id.msgView)
    MsgListView msgView;

    @BindView(R.id.bvGuest)
    LiveBarrageView guestBarrageView;

    @BindView(R.id.spectatorView)
    GuestView spectatorView;

    /**
     * Runs the heart task on its own thread, which is why showHeartAnimation posts to heartLayout;
     * it is cancelled in onDestroy.
     */
    private Timer timer = new Timer();

    private Random random = new Random();

    /**
     * Comes from the "roomId" extra and defaults to -1 when absent, a value joinLiveRoom rejects.
     */
    private int roomId;

    private String hostId;

    /**
     * Replaced on each showGuestList call by the id list parsed from the server response.
     */
    private Set<GuestsBean.DataBean.IdlistBean> guests;

    /**
     * Collects the ids from the server list so their profiles can be fetched in one batch.
     */
    private List<String> guestIds = new ArrayList<>();

    @Override
    protected int getLayoutId2() {
        return R.layout.activity_spectator;
    }

    /**
     * The video view and this listener are registered before joinLiveRoom, so both are in place
     * when the join callback and the first room commands arrive.
     */
    @Override
    protected void onInitViews(@Nullable Bundle savedInstanceState) {
        //设置视频View
        ILVLiveManager.getInstance().setAvVideoView(spectatorRootView);
        BaseApp.getInstance().getLiveConfig().setLiveMsgListener(this);
        joinLiveRoom();
        setListeners();
    }

    private void joinLiveRoom() {
        // A negative id, for example the -1 default when the extra is missing, shows a toast and
        // finishes without joining.
        roomId = getIntent().getIntExtra("roomId",-1);
        if(roomId<0){
            ToastUtils.showToast("房间号不正确");
            finish();
        }else {
            // The option is built around hostId, with the "Guest" control role and camera and
            // microphone off; the numeric settings are passed as they stand.
            hostId = getIntent().getStringExtra("hostId");
            //设置房间属性
            ILVLiveRoomOption hostOption = new ILVLiveRoomOption(hostId)
                    .autoCamera(false)
                    .controlRole("Guest")
                    .authBits(170L)
                    .videoRecvMode(1)
                    .autoMic(false);
            //初始化视频
            ILVLiveManager.getInstance().joinRoom(roomId, hostOption, new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    try {
                        List<String> identifiers = new ArrayList<>();
                        identifiers.add(hostId);
                        // The host profile lookup is asynchronous, and the first profile in its
                        // result fills the title bar together with the room number.
                        TIMFriendshipManager.getInstance().getUsersProfile(identifiers, new TIMValueCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                onProfilesLoaded((List<TIMUserProfile>) o);
                            }

                            @Override
                            public void onError(int i, String s) {
                                ToastUtils.showToast(s+":"+i);
                            }

                            public void onProfilesLoaded(List<TIMUserProfile> profiles) {
                                guestTitleView.setHostProfile(profiles.get(0), roomId);
                            }
                        });
                        // The viewer's own profile goes into the title bar list at once, without
                        // waiting for the server's viewer list.
                        TIMUserProfile profile = BaseApp.getInstance().getSelfProfile2();
                        guestTitleView.addGuest(profile);
                        // 通知房间内其他人有人进入
                        ILVCustomCmd customCmd = new ILVCustomCmd();
                        customCmd.setType(ILVText.ILVTextType.eGroupMsg);
                        // Code 1793 sent to the room's IM group is the code onNewCustomMsg handles
                        // by adding the sender to the viewer list, so other clients show this
                        // arrival.
                        customCmd.setCmd(1793);
                        customCmd.setDestId(ILiveRoomManager.getInstance().getIMGroupId());
                        ILVLiveManager.getInstance().sendCustomCmd(customCmd, new ILiveCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                ToastUtils.showToast(errMsg+":"+errCode);
                            }
                        });
                        // Delay 0 then period 1000 ms: one heart immediately, then one per second
                        // until the timer is cancelled.
                        timer.scheduleAtFixedRate(new TimerTask() {
                            @Override
                            public void run() {
                                showHeartAnimation();
                            }
                        }, 0, 1000);

                        //通知服务器当前进入房间
                        com.lzy.okgo.OkGo.<String>post("http://live.example?svc=live&cmd=reportmemid")
                                .headers("moduleName", "zhibo")
                                .params("id", BaseApp.getUserId())
                                .params("roomnum", roomId)
                                .params("role", 0)
                                .params("operate", 0)
                                .execute(new StringCallback() {
                                    // Only success is handled. The same request is sent with
                                    // operate 0 here and operate 1 in onDestroy, for the same user
                                    // id and room.
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        com.vondear.rxtool.view.RxToast.success("进入房间成功");
                                    }
                                });

                        //查询当前的房间观众
                        com.lzy.okgo.OkGo.<String>post("http://live.example?svc=live&cmd=roomidlist")
                                .headers("moduleName", "zhibo")
                                .params("id", hostId)
                                .params("roomnum", roomId)
                                .params("index",0)
                                .params("size",10)
                                .execute(new StringCallback() {
                                    // The list request asks for the first page (index 0, size 10)
                                    // for this host and room, and the body is parsed in
                                    // showGuestList.
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        showGuestList(response.body());
                                    }
                                });

                        //开启心跳接口
                        BaseApp.getInstance().startHeartbeat(roomId,0);

                    }catch (Exception e){
                        // Any exception in the success flow is only printed, and the viewer stays
                        // in the room.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    LogUtils.i("errMsg", errMsg+":"+errCode);
                    ToastUtils.showToast("加入房间失败");
                    finish();

                }
            });
        }
    }

    /**
     * Parses the JSON with Gson, gathers each entry's id and requests all their profiles in one
     * call. A null or empty list returns before any lookup. For example, ids a and b give guestIds
     * [a, b], then one getUsersProfile call, then addGuests with both profiles.
     */
    private void showGuestList(String data) {
        Gson gson = new Gson();
        GuestsBean guestsBean = gson.fromJson(data, GuestsBean.class);
        guests = guestsBean.getData().getIdlist();
        if(guests == null || guests.isEmpty()){
            return;
        }
        for (GuestsBean.DataBean.IdlistBean guest : guests) {
            String guestId = guest.getId();
            guestIds.add(guestId);
        }
        TIMFriendshipManager.getInstance().getUsersProfile(guestIds, new TIMValueCallBack() {
            @Override
            public void onSuccess(Object o) {
                onProfilesLoaded((List<TIMUserProfile>) o);
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.showToast(s+":"+i);
            }

            public void onProfilesLoaded(List<TIMUserProfile> profiles) {
                guestTitleView.addGuests(profiles);
            }
        });
    }

    /**
     * Called from the Timer thread; post moves addHeart onto the UI thread, with a new random
     * color each time.
     */
    private void showHeartAnimation() {
        heartLayout.post(new Runnable() {
            @Override
            public void run() {
                heartLayout.addHeart(ColorUtils.randomColor());
            }
        });
    }


    /**
     * Registers this activity for bottom bar clicks, chat sends and keyboard status, and passes
     * false to the bottom bar's setLiveView.
     */
    private void setListeners() {
        gusetBottomView.setLiveView(false);
        gusetBottomView.setOnViewClickListener(this);

        guestChatView.setOnSendClickListener(this);

        spectatorLayout.setOnKeyBoardStatusClickListener(this);
    }

    /**
     * Swaps the bottom bar for the chat input; onKeyBoardHidden reverses the swap.
     */
    @Override
    public void onChatClick() {
        gusetBottomView.setVisibility(View.INVISIBLE);
        guestChatView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpClick(View view) {

    }

    /**
     * Closing only finishes the activity; leaving the room and the exit report happen in
     * onDestroy.
     */
    @Override
    public void onCloseClick() {
        finish();
    }

    /**
     * Sends the command built by the chat view. The local message list is updated only after the
     * send succeeds, using the current user's own profile as the sender.
     */
    @Override
    public void sendChatCmd(final ILVCustomCmd customCmd) {
        ILVLiveManager.getInstance().sendCustomCmd(customCmd, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                onMessageSent((TIMMessage) data);
            }

            public void onMessageSent(TIMMessage msg) {
                // 获取当前用户信息
                TIMUserProfile profile = BaseApp.getInstance().getSelfProfile2();
                // 显示消息
                MsgInfoBean msgInfoBean = new MsgInfoBean();
                msgInfoBean.userId = profile.getIdentifier();
                String name = profile.getNickName();
                // An empty nickname falls back to the identifier, the same rule onNewCustomMsg
                // applies to other senders.
                msgInfoBean.nickName = TextUtils.isEmpty(name)?profile.getIdentifier():name;
                msgInfoBean.chatMsg = customCmd.getParam();
                msgView.addMessage(msgInfoBean);
                // Code 2050 also goes to the barrage, matching incoming 2050 in onNewCustomMsg;
                // other codes go only to the message list.
                if(customCmd.getCmd() == 2050){
                    guestBarrageView.addMessage(msgInfoBean);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showToast(errMsg+":"+errCode);
            }
        });

    }

    @Override
    public void onKeyBoardShown() {

    }

    @Override
    public void onKeyBoardHidden() {
        gusetBottomView.setVisibility(View.VISIBLE);
        guestChatView.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.heartLayout)
    public void onHeart() {

    }

    @Override
    public void onNewTextMsg(ILVText text, String SenderId, TIMUserProfile userProfile) {

    }

    /**
     * Dispatches on the command code, and unknown codes are ignored. One MsgInfoBean is created
     * per call, though only the chat codes fill it.
     */
    @Override
    public void onNewCustomMsg(ILVCustomCmd cmd, String id, TIMUserProfile userProfile) {
        MsgInfoBean msgInfoBean = new MsgInfoBean();
        switch (cmd.getCmd()) {
            case 1793:
                // 有人进入直播间
                guestTitleView.addGuest(userProfile);
                spectatorView.showProfile(userProfile);
                break;
            case 1794:
                // 有人离开直播间
                if (userProfile.getIdentifier().equals(hostId)) {
                    finish();
                } else {
                    guestTitleView.removeGuest(userProfile);
                }
                break;
            case 2049:
                // 收到聊天消息
                msgInfoBean.userId = userProfile.getIdentifier();
                String name = userProfile.getNickName();
                msgInfoBean.nickName = TextUtils.isEmpty(name)?userProfile.getIdentifier():name;
                msgInfoBean.chatMsg = cmd.getParam();
                msgView.addMessage(msgInfoBean);
                break;
            // Handled like 2049, except that the message is also added to the barrage.
            case 2050:
                // 收到聊天消息
                msgInfoBean.userId = userProfile.getIdentifier();
                String nickName = userProfile.getNickName();
                msgInfoBean.nickName = TextUtils.isEmpty(nickName)?userProfile.getIdentifier():nickName;
                msgInfoBean.chatMsg = cmd.getParam();
                msgView.addMessage(msgInfoBean);
                guestBarrageView.addMessage(msgInfoBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNewOtherMsg(TIMMessage message) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause and resume to the live manager so it follows this activity's lifecycle.
        ILVLiveManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ILVLiveManager.getInstance().onResume();
    }


    @Override
    protected void onDestroy() {
        // Detaching the listener first stops room commands from reaching views that are being torn
        // down. An exception anywhere in the try block is printed, and the steps after it are
        // skipped.
        BaseApp.getInstance().getLiveConfig().setLiveMsgListener(null);
        try {
            com.lzy.okgo.OkGo.<String>post("http://live.example?svc=live&cmd=reportmemid")
                    .headers("moduleName", "zhibo")
                    .params("id", BaseApp.getUserId())
                    .params("roomnum", roomId)
                    .params("role", 0)
                    .params("operate", 1)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }
                    });
            super.onDestroy();
            timer.cancel();
            quitLive();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //退出当前直播
    private void quitLive() {
        // Sends 1794, the code onNewCustomMsg treats as a departure, and quits the room only from
        // that send's success callback, so a failed send leaves quitRoom uncalled here.
        ILVCustomCmd cmd = new ILVCustomCmd();
        cmd.setType(ILVText.ILVTextType.eGroupMsg);
        cmd.setCmd(1794);
        cmd.setDestId(ILiveRoomManager.getInstance().getIMGroupId());
        ILVLiveManager.getInstance().sendCustomCmd(cmd, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtils.showToast("退出直播成功");
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtils.showToast("退出直播失败");
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showToast(errMsg+":"+errCode);
            }
        });
        // Runs right after the asynchronous send is started, so the heartbeat stops whatever the
        // send's outcome.
        BaseApp.getInstance().stopHeartbeat();
    }

    /**
     * A null context does nothing. The "roomId" and "hostId" extras are the keys joinLiveRoom
     * reads.
     */
    public static void launch(Context context, int roomId, String hostId) {
        if(context != null){
            context.startActivity(new Intent(context, SpectatorActivity.class)
            .putExtra("roomId", roomId)
            .putExtra("hostId", hostId));
        }
    }
}
