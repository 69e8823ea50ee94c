/*
 * Holds one set of label strings, so each label appears at most once.
 */
package com.zenlavik.bdw.bean.jpush;

import java.util.Set;

public class JPushTagBean {

    public Set<String> labels;
}
