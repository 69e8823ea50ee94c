package com.zenlavik.bdw.bean.space.details;

/**
 * One option of a vote and the number of votes it has.
 */
public class VoteBean {

    private String title;
    private int nums;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
