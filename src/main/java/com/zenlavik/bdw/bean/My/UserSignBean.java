/*
 * Groups the sign-in integral values, a RewardBean, the day count and a list of SignInBean history
 * entries. Each nested type overrides toString, so printing the outer object also prints the
 * reward and every history field.
 */
package com.zenlavik.bdw.bean.My;

import java.util.List;

public class UserSignBean {

    private int integral;                        //签到成功积分

    /**
     * A string while integral is an int, so the two cannot be combined without converting one.
     */
    private String integral_all;//签到成功累计获得积分

    public String getIntegral_all() {
        return integral_all;
    }

    public void setIntegral_all(String integral_all) {
        this.integral_all = integral_all;
    }

    /**
     * Has no initializer, so getReward returns null until it is set, and toString then prints
     * "null" for it.
     */
    private RewardBean reward;

    private int days;                            //签到天数

    /**
     * Null until setSign_in is called.
     */
    private List<SignInBean> sign_in;                    //签到历史
    
    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public RewardBean getReward() {
        return reward;
    }

    public void setReward(RewardBean reward) {
        this.reward = reward;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<SignInBean> getSign_in() {
        return sign_in;
    }

    public void setSign_in(List<SignInBean> sign_in) {
        this.sign_in = sign_in;
    }

    public static class SignInBean {

        private String log_id;
        private String create_time;
        /**
         * Held as a string, unlike the outer int integral.
         */
        private String integral;
        private String date_time;

        @Override
        public String toString() {
            return "SignInBean{" +
                    "log_id='" + log_id + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", integral='" + integral + '\'' +
                    ", date_time='" + date_time + '\'' +
                    '}';
        }

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getDate_time() {
            return date_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }
    }

    public static class RewardBean {

        @Override
        public String toString() {
            return "RewardBean{" +
                    "money=" + money +
                    '}';
        }

        /**
         * Declared after toString; where a field sits in the source does not change what toString
         * reads.
         */
        private int money;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }

    @Override
    public String toString() {
        // integral_all is left out, so logged output shows only integral, reward, days and the
        // history list.
        return "UserSignBean{" +
                "integral=" + integral +
                ", reward=" + reward +
                ", days=" + days +
                ", sign_in=" + sign_in +
                '}';
    }
}
