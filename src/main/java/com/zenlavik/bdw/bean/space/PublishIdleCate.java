package com.zenlavik.bdw.bean.space;

import java.util.ArrayList;
import java.util.List;

/**
 * The extra form fields of an idle category. With none, the publish form shows its default
 * fields.
 */
public class PublishIdleCate {

    private List<ExtraKeyBean> extra_key = new ArrayList<>();

    public List<ExtraKeyBean> getExtra_key() {
        return extra_key;
    }

    /**
     * One field: type is text1 to text4 or select1 to select3; a select field offers its
     * classification entries.
     */
    public static class ExtraKeyBean {

        private String type;
        private String name;
        private List<Classification> classification;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public List<Classification> getClassification() {
            return classification;
        }

        /**
         * One option of a select field. type is set by the app to the select field (1 to 3) the
         * option was picked for.
         */
        public static class Classification {

            private String attr_id;
            private String attr_name;
            private int type;

            public String getAttr_id() {
                return attr_id;
            }

            public String getAttr_name() {
                return attr_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
