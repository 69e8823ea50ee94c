/*
 * Keeps a fixed, shared list of four filter options, each an id and a label. getOptionNameById
 * returns the label for an id, and any unknown id gets the same label as id 4. getOptions hands
 * out the shared list itself, so a caller that changes it changes every later lookup.
 */
package com.zenlavik.bdw.biz.personalspace.space.shop;

import com.zenlavik.bdw.bean.space.ObjectBean;

import java.util.ArrayList;
import java.util.List;

public class ShopFilterOptions {

    private static List<ObjectBean> options = new ArrayList<>();

    static {
        options.add(new ObjectBean(4, "全部"));
        options.add(new ObjectBean(1, "本地帮"));
        options.add(new ObjectBean(2, "平台独家"));
        options.add(new ObjectBean(3, "渠道商"));
    }

    public static List<ObjectBean> getOptions() {
        return options;
    }

    public static String getOptionNameById(int id) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).id == id) return options.get(i).name;
        }
        return "全部";
    }

}
