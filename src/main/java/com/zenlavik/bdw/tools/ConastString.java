/*
 * Holds shared constants: request codes, numeric indices, chat role codes, string keys for login,
 * account and user information, payment and verification type labels, and a directory path. Most
 * fields are final. The PAY_TYPE_ and TYPE_ strings are plain static fields that any code can
 * reassign at runtime.
 */
package com.zenlavik.bdw.tools;

import android.os.Environment;

public class ConastString {


    public static final int LIVE_APPID = 1400290464;

    /**
     * The four codes 100 to 103 are all distinct.
     */
    public static final int ACTIVITY_LOGIN = 101;//界面匹配码（登录）
    public static final int INTENT_CALLBACK = 100;
    public static final int BUTTON_LOGIN = 103;

    public static final int MAIN_LOGIN = 102;

    public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";

    /**
     * Ordinal indices 0 to 10. INTO and QUIT reuse 0 and 1, and GUEST also uses 0, so a bare int
     * cannot tell which of these sets it came from.
     */
    public static final int FRIST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    public static final int FIFTH = 4;
    public static final int SIXTH = 5;
    public static final int SEVENTH = 6;
    public static final int EIGHTH = 7;
    public static final int NINTH = 8;
    public static final int TENTH = 9;
    public static final int ELEVENTH = 10;
    public static final int INTO = 0;
    public static final int QUIT = 1;


    //聊天角色
    public static final int MASTER = 1;//主播
    public static final int SPECTATOR = 2;//观众
    public static final int GUEST = 0;//游客

    //是否是DEBUG模式
    public static final boolean IS_SHOW_LOG = true;


    public static final long ALL_BASE_INFO=0x03fd;
    public static final String  AUTH_SUSSEED="auth_susseed";
    public static final String  AUTH_FAILED="auth_failed";

    public static final String  CODE_TOKEN_FAILED="code_token_failed";
    public static final String  CODE_LOGIN_ANOTHER_PLACE="code_login_another_place";



    public static final String  INTENT_LOGIN="intent_login";
    public static final String  INTENT_LOGOUT="intent_logout";
    public static final String  CLOSE_AND_JUMP="close_and_jump";


    public static final String LIVE="live";
    public static final String BENDI="bendi";


    public static final int  ACCOUNT_TYPE=0x8ffe;

    public static final String  ZHI_BO="zhibo";
    /**
     * The two command codes differ by one and are distinct.
     */
    public static final int  CMD_MSG_LIST=0x801;
    public static final int  CMD_MSG_BARRAGE=0x802;

    public static final String ACCOUNT="account";
    public static final String ACCOUNT_PHONE="account_phone";
    public static final String LOGIN="login";
    public static final String TOKEN="token";

    public static final String  MODULE_NAME="moduleName";
    public static final String  APP="app";

    /**
     * Computed once when the class loads, so later changes to external storage are not picked up.
     * It ends with a slash, so a file name can be appended directly.
     */
    public static final String  ERWEIMAPATH= Environment.getExternalStorageDirectory().getAbsolutePath()+"/BENDI/";

    public static final String  FRIEND_ID="friend_id";
    public static final String  LOGIN_CHAT_PWD="login_chat_pwd";
    public static final String  LOGIN_USER_ID="login_user_id";
    public static final String  LNG="lng";
    public static final String  LAT="lat";

    /**
     * Not final and holding display text, so any assignment elsewhere changes the value that every
     * later reader sees.
     */
    public static  String  PAY_TYPE_WX="微信支付";
    public static  String  PAY_TYPE_ZFB="支付宝支付";
    public static  String  PAY_TYPE_YL="银行卡支付";
    public static  String  PAY_TYPE_YE="其他支付";

    public static final String  SHOP_MUSIC="shop_music";

    public static String TYPE_ZFB="支付宝";
    public static String TYPE_WY="网银支付";
    public static String TYPE_YL="银联支付";
    public static String TYPE_PAYPAL="paypal";

    /**
     * Also non-final. These are short ASCII words, unlike the payment labels above.
     */
    public static  String TYPE_REGISTER = "register";
    public static  String TYPE_FORGET = "forget";
    public static  String TYPE_BINDMOBILE = "bindMobile";
    public static  String TYPE_LOGINVERIFY = "loginVerify";
    public static  String TYPE_THIRD_QQ = "qq";
    public static  String TYPE_THIRD_WECHAT = "wechat";
    public static  String TYPE_THIRD_WEIBO = "weibo";

    public static final String LOGIN_REQ_CODE="login_req_code";
    public static final String LOGIN_ACCOUNT_TYPE="login_account_type";
    public static final String LOGIN_USER_INFO="login_user_info";


//******************  USER_INFO   *******************

    public static final String LOGIN_IS_DEGREE_LICENSE="login_is_degree_license";//是否显示等级权益

    public static final String LOGIN_FACE="login_face";//用户头像
    public static final String LOGIN_NICKNAME="login_nickname";//用户昵称

    public static final String LOGIN_RANK_LEVEL="login_rank_level";//用户等级
    public static final String LOGIN_MOBILE="login_mobile";//用户电话

    public static final String LOGIN_INTEGRAL="login_integral";//用户积分
    public static final String LOGIN_MONEY="login_money";//用户余额


}
