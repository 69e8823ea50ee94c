/*
 * Plain holder that pairs a name with a phone number, both as strings.
 */
package com.zenlavik.bdw.bean.sh;

public class PersonalBean {

    public String name;
    public String phone;
}
