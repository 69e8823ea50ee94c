package com.zenlavik.bdw.bean.live;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization covers the whole object.
 */
public class RoomInfoBean implements Serializable{

    public String userId;//用户ID
    //直播标题
    public String liveTitle;
    //直播封面
    public String liveCover;

    public String type;
    /**
     * 1横屏
     * 2竖屏
     */
    public int videotype;
    //分类ID
    public int cateId;
    //直播间ID
    public int roomId;
    //群ID
    public int groupid;

    /**
     * 1苹果
     * 2安卓
     * 3PC
     */
    public int device;
    //房间号
    public int roomnum;
    //观看次数
    public int watchNums;

}
