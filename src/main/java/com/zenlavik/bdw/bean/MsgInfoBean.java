/*
 * Plain holder for one chat message with the sender's nickname, id and photo.
 */
package com.zenlavik.bdw.bean;

public class MsgInfoBean {

    public String chatMsg;
    public String nickName;
    public String userId;
    public String userPhoto;

}
