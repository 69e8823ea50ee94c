/*
 * A mall view contract that adds nothing to LoadingView.
 */
package com.zenlavik.bdw.biz.main.fragments.mall.view;

import com.zenlavik.bdw.base.base.mvp.LoadingView;

public interface MallView extends LoadingView {
}
