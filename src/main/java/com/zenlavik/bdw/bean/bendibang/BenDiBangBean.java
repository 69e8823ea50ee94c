package com.zenlavik.bdw.bean.bendibang;

import java.util.List;

/**
 * The partner levels in groups, in display order; is_this is 1 on the user's own level.
 */
public class BenDiBangBean {

    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {

        public int is_this;
        private String name;
        private int number;
        private int level;

        public String getName() {
            return name;
        }

        /**
         * Position of the level in display order, 0 to 8.
         */
        public int getNumber() {
            return number;
        }

        public int getLevel() {
            return level;
        }
    }
}
