/*
 * Holds a jump target and forwards its module, account type, value and city id to JumpUtils.jump
 * with the given context.
 */
package com.zenlavik.bdw.bean.space.details;

import android.content.Context;

import com.zenlavik.bdw.tools.JumpUtils;

public class AdActionBean {

    public String account_type;
    public String city_id;
    private String module;
    public String value;

    public void doAction(Context context){
        JumpUtils.jump(context, module, account_type, value, city_id);
    }

}
