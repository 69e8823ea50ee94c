/*
 * Pairs an int image value with a display name and a boolean flag. The single constructor sets all
 * three together, and setters can change them later.
 */
package com.zenlavik.bdw.bean.My;

public class PayTypeBean {

    private int image;
    private String payTypeName;
    private boolean isTag;

    /**
     * There is no no-argument constructor, so every instance must supply all three values.
     */
    public PayTypeBean(int image, String payTypeName, boolean isTag) {

        this.image = image;
        this.payTypeName = payTypeName;
        this.isTag = isTag;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }
}
