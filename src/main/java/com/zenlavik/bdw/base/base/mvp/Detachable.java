/*
 * Contract for objects that drop their reference to a view once it goes away.
 */
package com.zenlavik.bdw.base.base.mvp;

public interface Detachable {
    void detachView();
}
