/*
 * Carries a shop's header data, such as identity, location, follow and music state and column
 * buttons, and routes a tap on its link. jump reads a LinkBean's type: "link" either opens the
 * address inside H5HelpActivity or hands it to the system with an ACTION_VIEW intent depending on
 * jump_status, while "module" passes module, account type, value and city to JumpUtils. The
 * boolean helpers turn the server's 0/1 integer flags into booleans.
 */
package com.zenlavik.bdw.bean.space;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenlavik.bdw.bean.homepage.TabBean;
import com.zenlavik.bdw.h5.H5HelpActivity;
import com.zenlavik.bdw.tools.JumpUtils;
import com.zenlavik.bdw.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页商铺头部的数据结构
 */
public class ShopHeaderBean {

    /**
     * shop_id	string 	商铺ID
     */
    public String shop_id;
    /**
     * user_id	string 	用户ID
     */
    public String user_id;
    /**
     * city_id	string 	城市ID
     */
    public String city_id;
    /**
     * city_name	string 	城市名称
     */
    public String city_name;
    /**
     * shop_logo	string 	商铺LOGO
     */
    public String shop_logo;
    /**
     * title	string 	栏目名称
     */
    public String title;
    /**
     * name	string 	商铺名称
     */
    public String name;
    /**
     * view	string 	访问量
     */
    public String view;
    /**
     * is_part_time_job	是否可以应聘兼职, 0:不可以 1:可以
     */
    public int is_part_time_job;
    /**
     * background_music	string 	背景音乐
     */
    public String background_music;
    /**
     * Defaults to false; no method in this class reads or changes it apart from toString, so
     * callers decide its value.
     */
    public boolean isPlaying = false;
    /**
     * fans_num	string 	粉丝数量
     */
    public String fans_num;
    /**
     * lat	纬度
     */
    public double lat;
    /**
     * lng	经度
     */
    public double lng;
    /**
     * face	string 	头像
     */
    public String face;
    public boolean hasIncreaseFansCount = false;
    /**
     * gang_level_name	string 	商家等级
     */
    public String gang_level_name;
    /**
     * create_time	string 	注册时间
     */
    public String create_time;
    /**
     * auth_time	string 	认证时间
     */
    public String auth_time;
    /**
     * is_follow	是否关注, 0:未关注 1:已关注
     */
    public int is_follow;
    public LinkBean link;
    public int level_type;
    /**
     * 1：已婚 0：未婚
     */
    public int marriage;
    public String typeName;
    /**
     * shop_button	array 	商铺栏目按钮
     */
    public List<TabBean> shop_button = new ArrayList<>();
    public int account_type;


    public static class ShopButtonBean {

        /**
         * button_name	string 	栏目名称
         */
        public String button_name;
        /**
         * sort	栏目排列顺序
         */
        public int sort;
        /**
         * image	array 	栏目图标
         */
        public List<String> image;
        /**
         * is_show is 0 unless something sets it.
         */
        public int is_show = 0;
    }


    public static class LinkBean {

        public String jump_status;
        public String city_id;
        public String link;
        public String type;
        public String account_type;
        public String module;
        public String value;

        private boolean isBdwOpen() {
            // jump_status is text; only a value that StringUtils.convert2Int turns into 1 sends
            // the address to the in-app page.
            return StringUtils.convert2Int(jump_status) == 1;
        }
    }

    /**
     * A null bean, or a type other than "link" or "module", does nothing. For type "link" with
     * jump_status "1" the link goes to H5HelpActivity; with "0" it is parsed into a Uri and
     * started as an ACTION_VIEW intent, leaving the choice of app to the system.
     */
    public static void jump(Context context, LinkBean mLinkBean) {
        if (mLinkBean != null) {
            String type = mLinkBean.type;
            if (TextUtils.equals("link", type)) {
                String link = mLinkBean.link;
                if (mLinkBean.isBdwOpen()) {
                    H5HelpActivity.start(context, link);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(link);
                    intent.setData(content_url);
                    context.startActivity(intent);
                }

            } else if (TextUtils.equals("module", type)) {
                JumpUtils.jump(context, mLinkBean.module, mLinkBean.account_type, mLinkBean.value, mLinkBean.city_id);
            }
        }
    }

    /**
     * @return 是否可以应聘兼职, 0:不可以 1:可以
     */
    public boolean isPartTimeJob() {
        // Only 1 means the user can apply; any other value reads as not.
        return is_part_time_job == 1;
    }

    /**
     * @return 是否关注, 0:未关注 1:已关注
     */
    public boolean isFollow() {
        return is_follow == 1;
    }

    /**
     * 是否已经设置背景音乐
     */
    public boolean hasMusic() {
        // A null or empty background_music both count as no music.
        return !TextUtils.isEmpty(background_music);
    }

    @Override
    public String toString() {
        return "ShopHeaderBean{" +
                "shop_id='" + shop_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", shop_logo='" + shop_logo + '\'' +
                ", title='" + title + '\'' +
                ", name='" + name + '\'' +
                ", view='" + view + '\'' +
                ", is_part_time_job=" + is_part_time_job +
                ", background_music='" + background_music + '\'' +
                ", fans_num='" + fans_num + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", face='" + face + '\'' +
                ", gang_level_name='" + gang_level_name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", auth_time='" + auth_time + '\'' +
                ", is_follow=" + is_follow +
                ", link=" + link +
                ", marriage=" + marriage +
                ", typeName='" + typeName + '\'' +
                ", isPlaying=" + isPlaying +
                ", hasIncreaseFansCount=" + hasIncreaseFansCount +
                ", shop_button=" + shop_button +
                '}';
    }
}
