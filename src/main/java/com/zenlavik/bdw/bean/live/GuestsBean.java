/*
 * Wraps a live room's members under data as a set of IdlistBean entries, each holding one id.
 */
package com.zenlavik.bdw.bean.live;

import java.util.Set;

/**
 * Members present in a live room.
 */
public class GuestsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * IdlistBean defines no equals or hashCode, so entries in the set are distinct by identity
         * and equal ids are not merged.
         */
        private Set<IdlistBean> idlist;

        public Set<IdlistBean> getIdlist() {
            return idlist;
        }

        public static class IdlistBean {

            private String id;

            /**
             * User id of the member.
             */
            public String getId() {
                return id;
            }
        }
    }
}
