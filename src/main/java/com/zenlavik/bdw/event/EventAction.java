/*
 * String keys for events sent over EventBus, covering screen refreshes, login state, city and
 * address choice, shop and goods navigation, publishing, payment and album edits. The class holds
 * only constants. Some keys are posted as bare strings, as UploadHelper does with
 * DISMISS_LOADING_DIALOG. Others are the action of a MessageEvent that carries a payload, as
 * CouponTipManager does with GOT_COUPON_TIP. The string value is what gets posted, so changing a
 * value changes the event that receivers see even if the field name stays the same.
 */
package com.zenlavik.bdw.event;

public class EventAction {
    public static final String SHOW_CONTACTS_POP = "show_contacts_pop";

    /**
     * Posted as a bare String by UploadHelper when the upload-token request fails.
     */
    public static final String DISMISS_LOADING_DIALOG = "dismiss_loading_dialog";//隐藏loading
    public static final String UPDATE_HEADER = "update_header"; //刷新Header
    /**
     * Has its own value, different from UPDATE_HEADER, so the two travel as separate events even
     * though they share a comment.
     */
    public static final String UPDATE_HEADER1 = "update_header1"; //刷新Header
    public static final String CITY_CHANGE = "city_change"; //用户选择城市
    public static final String LINK_KEYWORD = "link_keyword"; //点击标签
    public static final String GOODS_DETAIL = "goods_detail"; //跳转商品详情
    public static final String FINISH_CURRENT_PAGE = "finish_current_page"; //关闭当前页面
    public static final String USER_LOGOUT = "user_logout"; //退出登录
    public static final String USER_LOGIN = "user_login"; //登录
    public static final String TEMP_CITY_CHANGE = "temp_city_change"; //地址选择变化
    /**
     * Its value differs from TEMP_CITY_CHANGE even though both comments describe the same kind of
     * change.
     */
    public static final String USER_ADDRESS_CHANGE = "user_address_change"; //地址选择变化
    public static final String CITY_LOCATION_GOT = "city_location_got"; //定位城市获取
    public static final String EXTRA_KEYWORD = "extra_keyword"; //传递关键词
    public static final String EXTRA_ALL_SHOP_CATE = "extra_all_shop_cate"; //传递商家行业类型
    public static final String SHOP_TYPE_CLICK = "shop_type_click"; //点击商家菜单
    public static final String SHOP_TYPE_CLICK_OTHER = "shop_type_click_other"; //点击其它商家菜单
    public static final String SHOP_TYPE_COPY_ALL_GOODS = "shop_type_copy_all_goods";
    public static final String SHOP_CATE_CLICK = "shop_cate_click"; //点击新的商品分类
    public static final String COMMENT_ORDER_SUCCEED = "comment_order_succeed"; //评论订单成功
    public static final String PUBLISH_SUCCEED = "publish_succeed"; //发布成功
    public static final String ORDER_SUCCEED = "order_succeed"; //下单成功
    public static final String NETWORK_DISCONNECTED = "network_disconnected"; //网络断了
    /**
     * Unlike its neighbours, this value is mixed case and carries an adapter-style prefix; keep it
     * exactly as written, because the value is what is posted.
     */
    public static final String SEARCH_TYPE = "SearchAdapter_type"; //搜索类型
    /**
     * The value ends in an underscore; keep it as written, because receivers see the value and not
     * the field name.
     */
    public static final String SUGGEST_DELETE_SUCCEED = "suggestDeleteSucceed_"; //意见反馈删除成功
    public static final String FEEDBACK_SUCCEED = "feedback_succeed"; //意见反馈成功
    public static final String SHARE_PERSONAL_CENTER = "share_personal_center"; //分享个人主页

    public static final String IM_MESSAGE_COUNT_CHANGE = "im_message_count_change"; //聊天消息数改变

    public static final String IDLE_HOME_LIST = "idle_home_list"; //闲置首页列表请求

    /**
     * Holds an Android package name rather than an event key, even though it sits among the event
     * keys.
     */
    public static final String BAIDU_MAP = "com.baidu.BaiduMap"; //包名，是百度地图
    public static final String JUMP_TO_DISCOVER = "jump_to_discover";
    public static final String JUMP_TO_HOME = "jump_to_home";
    /**
     * Its value is Chinese text, not the snake_case form that the other JUMP_TO_ keys use.
     */
    public static final String JUMP_TO_MONKEY = "仙猴网";
    public static final String JUMP_TO_SHOP = "jump_to_shop";
    public static final String JUMP_TO_XH = "jump_to_xh";
    public static final String JUMP_TO_PERSONAL = "jump_to_personal";
    public static final String JUMP_TO_ACCOUNT = "jump_to_account";
    public static final String CHOOSE_SUCCESS = "choose_success";
    public static final String PAY_PASSWORD = "pay_password";
    public static final String GET_ALBUM = "get_album";
    public static final String SHOW_ALBUM = "show_album";
    public static final String DELETE_ALBUM_POSITION = "delete_album_position";
    public static final String UPDATE_ALBUM = "update_album";

    public static final String TOKEN_INVALID = "token_invalid";
    public static final String EDIT_BUTTON_SUCCESS = "edit_button_success";
    public static final String BIND_SUCCESS = "bind_success";

    /**
     * CouponTipManager uses this as the action of a MessageEvent whose payload is the fetched
     * CouponBean.
     */
    public static final String GOT_COUPON_TIP = "got_coupon_tip";

    public static final String WECHAT_PAY_SUCCEED = "wechat_pay_succeed";
    public static final String WECHAT_PAY_FAILED = "wechat_pay_failed";
    public static final String IDLE_SUCCESS = "publish_idle_success";
    public static final String REFRESH_PUBLISH_AREA = "refresh_publish_area";
    public static final String REFRESH_SPACE_DYNAMIC_PRAISE_STATUS = "refresh_space_dynamic_praise_status";//刷新动态点赞状态
    public static final String UPDATE_PERSONAL_PICTURE = "update_personal";

}
