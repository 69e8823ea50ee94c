/*
 * Wraps one partner's record under data: its own figures and counts as DataBean strings, plus a
 * nested SuperiorBean for the user above it. Every value is read through getters only. Counts and
 * money stay text, so callers parse them before arithmetic.
 */
package com.zenlavik.bdw.bean.bendibang;

/**
 * A partner's own figures, its counts of subordinates and its superior.
 */
public class BenDiInfoBean {

    /**
     * When data or superior is unset, its getter returns null; check both before reading nested
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String face;
        private String level;
        private String cate;
        private String person_commission;
        private String team_share;
        private String wait_account;
        /**
         * subordinate_number sits beside four separate counts: e_number, local_number, auth_number
         * and normal_number. This class does not tie them together, so do not assume the four add
         * up to the total.
         */
        private String subordinate_number;
        private String e_number;
        private String local_number;
        private String auth_number;
        private String normal_number;
        private SuperiorBean superior;

        public String getFace() {
            return face;
        }

        public String getLevel() {
            return level;
        }

        public String getCate() {
            return cate;
        }

        public String getPerson_commission() {
            return person_commission;
        }

        public String getTeam_share() {
            return team_share;
        }

        public String getWait_account() {
            return wait_account;
        }

        public String getSubordinate_number() {
            return subordinate_number;
        }

        public String getE_number() {
            return e_number;
        }

        public String getLocal_number() {
            return local_number;
        }

        public String getAuth_number() {
            return auth_number;
        }

        public String getNormal_number() {
            return normal_number;
        }

        public SuperiorBean getSuperior() {
            return superior;
        }

        public static class SuperiorBean {

            private String user_id;
            private String face;
            /**
             * The superior's name field is spelled realname, not real_name as in
             * AuthenticationVipBean's rows; keep that spelling when editing.
             */
            private String realname;
            /**
             * account_type is the only int in this record and reads 0 when unset.
             */
            private int account_type;

            public String getUser_id() {
                return user_id;
            }

            public String getFace() {
                return face;
            }

            public String getRealname() {
                return realname;
            }

            public int getAccount_type() {
                return account_type;
            }
        }
    }
}
