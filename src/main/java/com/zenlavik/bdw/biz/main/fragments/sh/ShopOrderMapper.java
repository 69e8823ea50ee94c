/*
 * Turns a list mode and the index of the selected sort tab into the descending sort key sent to
 * the server.
 */
package com.zenlavik.bdw.biz.main.fragments.sh;

public class ShopOrderMapper {
    /**
     * 根据排序Tag获取排序key
     *
     * @param mode 模式
     * @param i    按钮排序状态
     * @return 排序key
     */
    public static String orderParam(int mode, int i) {
        // Modes 1 to 3 use the sales tab set and any other mode uses the main set. An unmatched
        // index falls to the first tab's key: mode 2 with i 0 gives number_desc, and mode 5 with i
        // 0 gives view_desc.
        switch (mode) {
            case 1:
            case 2:
            case 3:
                switch (i) {
                    case 1:// 访客
                        return "customer_desc";
                    case 2:// 收藏
                        return "collection_desc";
                    case 3:// 点评
                        return "comment_desc";
                    case 4:// 最后登录时间
                        return "last_landing_time_desc";
                    default:// 销量
                        return "number_desc";
                }
            default:
                switch (i) {
                    case 1:// 实力
                        return "power_desc";
                    case 2:// 土豪
                        return "money_desc";
                    case 3:// 最后登录时间
                        return "last_landing_time_desc";
                    default:// 浏览
                        return "view_desc";
                }
        }
    }

}
