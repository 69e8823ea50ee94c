/*
 * Tree of id/name/count entries, one level of children deep.
 */
package com.zenlavik.bdw.bean.complain;

import java.util.List;
import java.util.Locale;

//商家评论
public class ShopCommentBean {

    public String id;
    public String name;
    public String num;
    public List<ChildBean> child;

    public static class ChildBean {

        public String id;
        public String name;
        public String num;

        public String getNumStr(){
            // %S upper-cases its argument: "12" gives "12条", a null num gives "NULL条".
            return String.format(Locale.getDefault(),"%1$S条",num);
        }
    }



}
