package com.zenlavik.bdw.base.base.mvp;

/**
 * Base of the contract views that only need the common loading, empty and message states.
 */
public interface BaseView extends LoadingView {
}
