/*
 * Holds one account list row: its type number, which the adapter reads through getItemType to pick
 * a layout, and an AuthInfo carrying the verification status that type-2 rows display.
 */
package com.zenlavik.bdw.biz.main.fragments.mine.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AccountItem implements MultiItemEntity {
    private int itemType;
    private AuthInfo info;

    public int getType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public AuthInfo getInfo() {
        return info;
    }

    public void setInfo(AuthInfo info) {
        this.info = info;
    }

    @Override
    public int getItemType() {
        return getType();
    }

    /**
     * Holds only the numeric verification status, which is 0 until set.
     */
    public static class AuthInfo {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
