/*
 * Holds a fixed table of id-to-name pairs for wholesale target types and looks names up by id. An
 * unknown id gets the same label as id 0.
 */
package com.zenlavik.bdw.biz.personalspace.space.source;

import com.zenlavik.bdw.bean.space.ObjectBean;

import java.util.ArrayList;
import java.util.List;

public class ObjectTypes {
    private static List<ObjectBean> objects = new ArrayList<>();

    static {
        objects.add(new ObjectBean(0, "全部"));
        objects.add(new ObjectBean(1, "普通会员"));
        objects.add(new ObjectBean(2, "认证会员"));
        objects.add(new ObjectBean(3, "本地帮"));
        objects.add(new ObjectBean(4, "渠道商"));

    }

    public static List<ObjectBean> getObjects() {
        // Returns the shared list itself, so a caller that changes it changes every later lookup.
        return objects;
    }

    public static String getObjectName(int objId) {
        // A linear scan; the first entry with a matching id wins.
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i).id == objId) {
                return objects.get(i).name;
            }
        }
        // Unknown ids, for example 7 or -1, fall back to the id 0 label.
        return "全部";
    }
}
