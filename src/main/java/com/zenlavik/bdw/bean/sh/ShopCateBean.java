/*
 * Holds shop categories and specification options, both as trees of SpeDataBean nodes. It also
 * holds a version string that getVersion reads as an integer through StringUtils.convert2Int.
 */
package com.zenlavik.bdw.bean.sh;

import com.zenlavik.bdw.tools.StringUtils;

import java.util.List;

/**
 * 店铺分类与规格
 */

public class ShopCateBean {

    public String version;
    public List<SpeDataBean> spe_data;
    public List<SpeDataBean> cate;

    public int getVersion() {
        return StringUtils.convert2Int(version);
    }

    @Override
    public String toString() {
        return "ShopCateBean{" +
                "version='" + version + '\'' +
                ", spe_data=" + spe_data +
                ", cate=" + cate +
                '}';
    }

    /**
     * Tree node that inherits cate_id and cate_name and nests further nodes in child. init and
     * isSpec stay false unless the JSON sets them. toString prints neither the inherited id nor
     * the name.
     */
    public static class SpeDataBean extends CategoryBean {

        public List<SpeDataBean> child;
        public boolean init;
        /**
         * 是否特色
         */
        public boolean isSpec;

        @Override
        public String toString() {
            return "SpeDataBean{" +
                    "child=" + child +
                    ", init=" + init +
                    ", isSpec=" + isSpec +
                    '}';
        }

    }
}
