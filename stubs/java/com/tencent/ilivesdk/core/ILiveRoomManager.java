// Stand-in for the live SDK's ILiveRoomManager (com.tencent.ilivesdk.core): the live rooms, kept in
// memory (no video server here), and the room this client is in. A room's IM group id is its number.
// There is no camera or microphone, so the device switches have nothing to act on.
package com.tencent.ilivesdk.core;

import com.tencent.imsdk.IMMsfCoreProxy;

import java.util.HashMap;
import java.util.Map;

public class ILiveRoomManager {
    public static final int NOT_MEMBER = 10007;
    public static final int ROOM_TAKEN = 10021;

    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();

    /** Host of each room, by room number. */
    private final Map<Integer, String> hosts = new HashMap<>();
    private Integer currentRoom;

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    /** Opens room {@code roomId} with the logged-in user as host and enters it; 0 or an error code. */
    public synchronized int createRoom(int roomId) {
        String user = IMMsfCoreProxy.get().getLoginUser();
        if (user == null) {
            return IMMsfCoreProxy.NOT_LOGGED_IN;
        }
        String host = hosts.get(roomId);
        if (host != null && !host.equals(user)) {
            return ROOM_TAKEN;
        }
        enter(roomId, user);
        return 0;
    }

    /**
     * Enters room {@code roomId} as a viewer; 0 or an error code. A room that this client did not open
     * lives on its host's device, so it is taken as open, hosted by {@code hostId}.
     */
    public synchronized int joinRoom(int roomId, String hostId) {
        if (IMMsfCoreProxy.get().getLoginUser() == null) {
            return IMMsfCoreProxy.NOT_LOGGED_IN;
        }
        enter(roomId, hosts.containsKey(roomId) ? hosts.get(roomId) : hostId);
        return 0;
    }

    /** Leaves the current room; a host leaving closes it. */
    public synchronized void quitRoom() {
        if (currentRoom != null && hosts.get(currentRoom).equals(IMMsfCoreProxy.get().getLoginUser())) {
            hosts.remove(currentRoom);
        }
        currentRoom = null;
    }

    private void enter(int roomId, String hostId) {
        if (currentRoom != null && currentRoom != roomId) {
            quitRoom();
        }
        hosts.put(roomId, hostId);
        currentRoom = roomId;
    }

    /** IM group of the current room, or "" when in none. */
    public synchronized String getIMGroupId() {
        return currentRoom == null ? "" : String.valueOf(currentRoom);
    }

    public void enableBeauty(float level) {
    }

    public void enableMic(boolean enable) {
    }

    public void switchCamera(int cameraId) {
    }
}
