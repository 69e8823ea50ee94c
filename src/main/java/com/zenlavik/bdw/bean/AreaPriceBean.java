/*
 * Data holder for a price response. The top level has prices per account kind as ints, plus a list
 * of per-area rows whose prices are strings. Both levels are plain fields with getters and setters
 * and no validation or logic. Fields left unset stay 0 for the ints and null for the strings and
 * the list.
 */
package com.zenlavik.bdw.bean;

import java.util.List;

public class AreaPriceBean {

    /**
     * Int prices read as 0 when not set, so a real price of 0 cannot be told apart from a missing
     * one.
     */
    private int personal_price;
    private int shop_price;
    private int agent_price;
    private int enterprise_price;
    private int masonry_price;
    private int crown_price;
    private int member_price;
    private int simple_price;

    /**
     * Null until set; anyone reading getData must handle null as well as an empty list.
     */
    private List<DataBean> data;

    public int getPersonal_price() {
        return personal_price;
    }

    public void setPersonal_price(int personal_price) {
        this.personal_price = personal_price;
    }

    public int getShop_price() {
        return shop_price;
    }

    public void setShop_price(int shop_price) {
        this.shop_price = shop_price;
    }

    public int getAgent_price() {
        return agent_price;
    }

    public void setAgent_price(int agent_price) {
        this.agent_price = agent_price;
    }

    public int getEnterprise_price() {
        return enterprise_price;
    }

    public void setEnterprise_price(int enterprise_price) {
        this.enterprise_price = enterprise_price;
    }

    public int getMasonry_price() {
        return masonry_price;
    }

    public void setMasonry_price(int masonry_price) {
        this.masonry_price = masonry_price;
    }

    public int getCrown_price() {
        return crown_price;
    }

    public void setCrown_price(int crown_price) {
        this.crown_price = crown_price;
    }

    public int getMember_price() {
        return member_price;
    }

    public void setMember_price(int member_price) {
        this.member_price = member_price;
    }

    public int getSimple_price() {
        return simple_price;
    }

    public void setSimple_price(int simple_price) {
        this.simple_price = simple_price;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One per-area row: id and name plus four prices. These are held as strings, unlike the int
     * prices at the top level, so callers must parse them before doing arithmetic. Only four of
     * the eight top-level price kinds have a counterpart here; masonry, crown, member and simple
     * have none.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String personal_price;
        private String shop_price;
        private String agent_price;
        private String enterprise_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPersonal_price() {
            return personal_price;
        }

        public void setPersonal_price(String personal_price) {
            this.personal_price = personal_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getAgent_price() {
            return agent_price;
        }

        public void setAgent_price(String agent_price) {
            this.agent_price = agent_price;
        }

        public String getEnterprise_price() {
            return enterprise_price;
        }

        public void setEnterprise_price(String enterprise_price) {
            this.enterprise_price = enterprise_price;
        }
    }
}
