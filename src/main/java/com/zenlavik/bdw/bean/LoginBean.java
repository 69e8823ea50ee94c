package com.zenlavik.bdw.bean;

/**
 * Session handed out by the login calls: the token for later requests, the user id, the live
 * IM signature and the chat password.
 */
public class LoginBean {

    public String token;
    private String user_id;
    private String user_sig;
    private String chat_pwd;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public String getChat_pwd() {
        return chat_pwd;
    }
}
