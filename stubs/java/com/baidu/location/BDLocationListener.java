// Stand-in for the location SDK's BDLocationListener (com.baidu.location).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int state);
}
