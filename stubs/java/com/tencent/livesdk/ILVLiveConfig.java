// Stand-in for the live SDK's ILVLiveConfig (com.tencent.livesdk): where room messages are handed.
package com.tencent.livesdk;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

/**
 * Only the message listener is held; ILVLiveManager reads it to relay room commands.
 */
public class ILVLiveConfig {
    private ILVLiveMsgListener liveMsgListener;

    public ILVLiveConfig setLiveMsgListener(ILVLiveMsgListener listener) {
        liveMsgListener = listener;
        return this;
    }

    ILVLiveMsgListener getLiveMsgListener() {
        return liveMsgListener;
    }

    public interface ILVLiveMsgListener {
        void onNewTextMsg(ILVText text, String senderId, TIMUserProfile userProfile);

        void onNewCustomMsg(ILVCustomCmd cmd, String id, TIMUserProfile userProfile);

        void onNewOtherMsg(TIMMessage message);
    }
}
