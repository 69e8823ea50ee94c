/*
 * Builds a fixed list of three homepage banner entries. Each entry gets the same hard-coded photo
 * address, and no other field is set.
 */
package com.zenlavik.bdw.bean.sh;

import com.zenlavik.bdw.bean.homepage.HomePageBean;

import java.util.ArrayList;
import java.util.List;

public class BannerBean {

    public static List<HomePageBean.FlowImagesBean.BannerBean> getBannerList() {
        List<HomePageBean.FlowImagesBean.BannerBean> list = new ArrayList<>();
        // Each pass creates a new bean, so changing one entry's photo does not change the other
        // two.
        for (int i = 0; i < 3; i++) {
            HomePageBean.FlowImagesBean.BannerBean bean = new HomePageBean.FlowImagesBean.BannerBean();
            bean.photo = "http://www.app.example/attachs/2017/10/20/59e9a1b650049.jpg";
            list.add(bean);
        }
        return list;
    }

}
