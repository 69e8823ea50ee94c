package com.zenlavik.bdw.bean.space;

import android.widget.ImageView;

import com.zenlavik.bdw.bean.BaseListBean;
import com.zenlavik.bdw.bean.sh.ShopBean;
import com.zenlavik.bdw.bean.space.details.JobareaBean;
import com.zenlavik.bdw.tools.GlideUtil;

import java.util.List;

/**
 * 首页 资源列表项的数据结构
 */
public class SourceBean extends BaseListBean {

    public AdBean ad;
    public List<ListBean> list;

    /**
     * Same shape as UnfoldBean.AdBean. adListCount is a separate field and is not derived from
     * adList.
     */
    public static class AdBean {
        public int adListCount;
        public List<ShopBean.AdBean.AdListBean> adList;
    }

    public static class ListBean {
        /**
         * object	适合对象
         * face	string 	头像
         * title	string 	标题
         * user_id	string 	用户ID
         * real_name	string 	姓名
         * create_time	string 	发布时间
         * article_id	string 	资源ID
         * photo	string 	图片
         * nickname	string 	昵称
         * account_type	账户类型
         * views	string 	阅读量
         * photo_three	string 	第三张图片
         * photo_two	string 	第二张图片
         * sound	string 	语音
         * jobarea	array 	工作区域
         * style	资源样式
         */
        public int object;
        public String face;
        public String title;
        public String user_id;
        public String real_name;
        public String create_time;
        public String article_id;
        public String photo;
        public String nickname;
        public int account_type;
        public String views;
        public String photo_three;
        public String photo_two;
        public String sound;
        public int style;
        public List<JobareaBean> jobarea;

        /**
         * Each loader reads one field: photo for the first, photo_two for the second, photo_three
         * for the third.
         */
        public void loadImgOne(ImageView img) {
            GlideUtil.loadImage(img, photo);
        }

        public void loadImgTwo(ImageView img) {
            GlideUtil.loadImage(img, photo_two);
        }

        public void loadImgThree(ImageView img) {
            GlideUtil.loadImage(img, photo_three);
        }
        /**
         * Returns style exactly as received. UnfoldBean.ListBean.getType remaps its style; this
         * one does not.
         */
        public int getType() {
            return style;
        }
    }
}
