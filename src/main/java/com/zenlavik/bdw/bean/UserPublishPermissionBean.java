/*
 * Holds a user's publishing permissions from the server and answers two questions from them:
 * whether the user may publish at all, and whether an item in a given status may be edited.
 */
package com.zenlavik.bdw.bean;

import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;

public class UserPublishPermissionBean {

    public String send_times;
    private String auth_status;
    public String tip_msg;
    public String write_sign;
    public List<String> edit_status;
    public String space_size;
    public String space_flow;
    public String now_num;

    /**
     * Publishing is allowed for any auth_status that converts to a non-zero int.
     */
    public boolean canPublish(){
        return StringUtils.convert2Int(auth_status) != 0;
    }

    public boolean canEdit(String productSrcStatus){
        // Matches by exact string equality against the allowed list; edit_status must be non-null,
        // or contains throws.
        return edit_status.contains(productSrcStatus);
    }

    @Override
    public String toString() {
        return "UserPublishPermissionBean{" +
                "send_times='" + send_times + '\'' +
                ", auth_status='" + auth_status + '\'' +
                ", tip_msg='" + tip_msg + '\'' +
                ", write_sign='" + write_sign + '\'' +
                ", edit_status=" + edit_status +
                ", space_size='" + space_size + '\'' +
                ", space_flow='" + space_flow + '\'' +
                ", now_num='" + now_num + '\'' +
                '}';
    }
}
