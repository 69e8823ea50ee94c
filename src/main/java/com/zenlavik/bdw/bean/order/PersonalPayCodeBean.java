/*
 * Holds a shop's payment contacts: three image fields, mobile, account type and shop identity.
 */
package com.zenlavik.bdw.bean.order;

public class PersonalPayCodeBean {

    public String alipay_img;
    public String mobile;
    public String account_type;
    public String third_img;
    public String wechat_img;
    public String shop_id;
    public String shop_name;
}
