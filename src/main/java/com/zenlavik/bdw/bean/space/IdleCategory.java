/*
 * Maps a JSON object whose keys are numeric category codes onto eleven string fields. Each
 * @SerializedName annotation ties one key to one field. Gson skips any key without a matching
 * field, such as "3", "4" or "6". Each field has a plain getter and setter and no further logic,
 * so a missing key just leaves its field null.
 */
package com.zenlavik.bdw.bean.space;

import com.google.gson.annotations.SerializedName;

public class IdleCategory {
        /**
         * The annotation, not the field name, decides which JSON key is read. Renaming the field
         * leaves parsing unchanged, but editing the annotation does change it.
         */
        @SerializedName("1")
        private String idleCate1;
        @SerializedName("2")
        private String idleCate2;
        /**
         * The keys jump from "2" to "5" and then to "11", so values under the codes in between are
         * not kept.
         */
        @SerializedName("5")
        private String idleCate5;
        @SerializedName("11")
        private String idleCate11;
        @SerializedName("12")
        private String idleCate12;
        @SerializedName("13")
        private String idleCate13;
        @SerializedName("14")
        private String idleCate14;
        @SerializedName("15")
        private String idleCate15;
        @SerializedName("16")
        private String idleCate16;
        @SerializedName("17")
        private String idleCate17;
        @SerializedName("18")
        private String idleCate18;

        /**
         * Returns null when the key "1" was absent from the parsed JSON.
         */
        public String getIdleCate1() {
            return idleCate1;
        }

        /**
         * When this object is serialised back with Gson, the value is written under the key "1"
         * again.
         */
        public void setIdleCate1(String idleCate1) {
            this.idleCate1 = idleCate1;
        }

        public String getIdleCate2() {
            return idleCate2;
        }

        public void setIdleCate2(String idleCate2) {
            this.idleCate2 = idleCate2;
        }

        public String getIdleCate5() {
            return idleCate5;
        }

        public void setIdleCate5(String idleCate5) {
            this.idleCate5 = idleCate5;
        }

        public String getIdleCate11() {
            return idleCate11;
        }

        public void setIdleCate11(String idleCate11) {
            this.idleCate11 = idleCate11;
        }

        public String getIdleCate12() {
            return idleCate12;
        }

        public void setIdleCate12(String idleCate12) {
            this.idleCate12 = idleCate12;
        }

        public String getIdleCate13() {
            return idleCate13;
        }

        public void setIdleCate13(String idleCate13) {
            this.idleCate13 = idleCate13;
        }

        public String getIdleCate14() {
            return idleCate14;
        }

        public void setIdleCate14(String idleCate14) {
            this.idleCate14 = idleCate14;
        }

        public String getIdleCate15() {
            return idleCate15;
        }

        public void setIdleCate15(String idleCate15) {
            this.idleCate15 = idleCate15;
        }

        public String getIdleCate16() {
            return idleCate16;
        }

        public void setIdleCate16(String idleCate16) {
            this.idleCate16 = idleCate16;
        }

        public String getIdleCate17() {
            return idleCate17;
        }

        public void setIdleCate17(String idleCate17) {
            this.idleCate17 = idleCate17;
        }

        public String getIdleCate18() {
            return idleCate18;
        }

        public void setIdleCate18(String idleCate18) {
            this.idleCate18 = idleCate18;
        }
}
