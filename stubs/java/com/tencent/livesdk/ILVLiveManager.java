// Stand-in for the live SDK's ILVLiveManager (com.tencent.livesdk): creates, joins and leaves rooms
// (ILiveRoomManager) and relays room commands in memory; no video (no camera, encoder or video server
// here). Callbacks arrive on the main thread. The app hands its ILVLiveConfig in through init().
package com.tencent.livesdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.imsdk.IMMsfCoreProxy;

public class ILVLiveManager {
    private static final ILVLiveManager INSTANCE = new ILVLiveManager();

    private ILVLiveConfig config = new ILVLiveConfig();

    public static ILVLiveManager getInstance() {
        return INSTANCE;
    }

    public void init(ILVLiveConfig config) {
        this.config = config;
    }

    /** The view the video would be drawn in; there is no video here. */
    public void setAvVideoView(AVRootView view) {
    }

    public int createRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        return answer(callBack, ILiveRoomManager.getInstance().createRoom(roomId), 0);
    }

    public int joinRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        return answer(callBack, ILiveRoomManager.getInstance().joinRoom(roomId, option.hostId), 0);
    }

    public int quitRoom(ILiveCallBack callBack) {
        ILiveRoomManager.getInstance().quitRoom();
        return answer(callBack, 0, 0);
    }

    /** Sends a command to the IM group of the current room; the callback gets the sent message. */
    public int sendCustomCmd(ILVCustomCmd cmd, ILiveCallBack callBack) {
        String sender = ILiveLoginManager.getInstance().getMyUserId();
        int code = 0;
        if (sender == null) {
            code = IMMsfCoreProxy.NOT_LOGGED_IN;
        } else if (!ILiveRoomManager.getInstance().getIMGroupId().equals(cmd.getDestId())) {
            code = ILiveRoomManager.NOT_MEMBER;
        } else {
            deliverCustomCmd(sender, cmd);
        }
        return answer(callBack, code, new TIMMessage());
    }

    /**
     * The room server's push of a group command that member {@code senderId} sent: it reaches this
     * client's listener (main thread) when this client is in that group and is not the sender.
     * sendCustomCmd relays through here; another member's command comes in through here too.
     */
    public void deliverCustomCmd(final String senderId, final ILVCustomCmd cmd) {
        if (senderId.equals(ILiveLoginManager.getInstance().getMyUserId())
                || !ILiveRoomManager.getInstance().getIMGroupId().equals(cmd.getDestId())) {
            return;
        }
        final ILVLiveConfig.ILVLiveMsgListener listener = config.getLiveMsgListener();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onNewCustomMsg(cmd, senderId, TIMFriendshipManager.getInstance().queryUserProfile(senderId));
                }
            });
        }
    }

    /** Video capture and rendering follow the activity; there is none here. */
    public void onPause() {
    }

    public void onResume() {
    }

    private static int answer(final ILiveCallBack callBack, final int code, final Object data) {
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                @SuppressWarnings("unchecked")
                public void run() {
                    if (code == 0) {
                        callBack.onSuccess(data);
                    } else {
                        callBack.onError("IMSDK", code, code == IMMsfCoreProxy.NOT_LOGGED_IN ? "not logged in"
                                : code == ILiveRoomManager.ROOM_TAKEN ? "room is taken" : "not in this room");
                    }
                }
            });
        }
        return code;
    }
}
