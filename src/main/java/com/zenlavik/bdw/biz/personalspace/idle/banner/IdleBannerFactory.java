package com.zenlavik.bdw.biz.personalspace.idle.banner;

import com.zenlavik.bdw.view.convenientbanner.a.a_2;

public class IdleBannerFactory implements a_2 {

    /**
     * Each call returns a new holder, so pages never share an ImageView or a bean.
     */
    @Override
    public Object b() {
        return createHolder();
    }

    public IdleBannerViewHolder createHolder() {
        return new IdleBannerViewHolder();
    }
}
