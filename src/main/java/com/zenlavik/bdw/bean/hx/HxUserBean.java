package com.zenlavik.bdw.bean.hx;

/**
 * Reply type of the friends call; no caller reads a field of it.
 */
public class HxUserBean {
}
