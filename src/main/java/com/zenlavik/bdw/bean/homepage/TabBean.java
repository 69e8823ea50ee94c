/*
 * Describes one navigation tab: its position, icon and label resource ints, a URL and shop target,
 * and selection and colour state. It also holds display flags, a name, a sort order and an image
 * list, and toString prints every field.
 */
package com.zenlavik.bdw.bean.homepage;

import java.util.List;

public class TabBean {
    public int pos;
    public int redId;
    public int redIdSelected;
    public int stringResId;
    public String url;
    public String shop_id;
    public int accountType;
    public boolean isSelected;          //是否选中
    public boolean isPersonal;          //是否个人号
    public int normalColor;
    public int selectedColor;
    public int is_show;                 //是否显示
    public String button_name;          //导航菜单名称
    public int sort;                    //排序
    public List<String> image;

    /**
     * Quotes the String fields and prints image through the list's own toString, so null fields
     * appear as null.
     */
    @Override
    public String toString() {
        return "TabBean{" +
                "pos=" + pos +
                ", redId=" + redId +
                ", redIdSelected=" + redIdSelected +
                ", stringResId=" + stringResId +
                ", url='" + url + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", accountType=" + accountType +
                ", isSelected=" + isSelected +
                ", isPersonal=" + isPersonal +
                ", normalColor=" + normalColor +
                ", selectedColor=" + selectedColor +
                ", is_show=" + is_show +
                ", button_name='" + button_name + '\'' +
                ", sort=" + sort +
                ", image=" + image +
                '}';
    }

    /**
     * Returns true only when pos is exactly 9; every other position, including the default 0,
     * returns false.
     */
    public boolean isUnfoldTab() {
        return pos == 9;
    }
}
