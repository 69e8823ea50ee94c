/*
 * Pairs an integer id with a name. The constructor sets both, but the fields stay public and
 * writable.
 */
package com.zenlavik.bdw.bean.space;

public class ObjectBean {

    public int id;
    public String name;

    public ObjectBean(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
