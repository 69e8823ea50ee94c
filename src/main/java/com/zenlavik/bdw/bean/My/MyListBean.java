/*
 * Describes one list row: an int drawable value, a title, an optional secondary title, an unread
 * count kept as a string, and two boolean flags. The four constructors each fill a different
 * subset and leave the rest at Java defaults. hasMsg turns the string count into a yes or no for
 * display.
 */
package com.zenlavik.bdw.bean.My;

import com.zenlavik.bdw.tools.StringUtils;

public class MyListBean {

    private int imagDrawable;//图标
    private String title;
    private String secTitle;
    /**
     * Stored as text; hasMsg converts it to decide whether any messages are unread.
     */
    private String msgCount;//未读消息数
    private boolean isTagView;//是否是开通vip界面
    private boolean isTagLine;//是否需要上边距

    public boolean isTagLine() {
        return isTagLine;
    }

    public void setTagLine(boolean tagLine) {
        isTagLine = tagLine;
    }

    /**
     * Leaves imagDrawable at 0 and both flags false.
     */
    public MyListBean(String title, String secTitle) {

        this.title = title;
        this.secTitle = secTitle;
    }

    public MyListBean(int imagDrawable, String title) {

        this.imagDrawable = imagDrawable;
        this.title = title;
    }

    /**
     * The only constructor that sets isTagView; no constructor sets isTagLine, which needs
     * setTagLine.
     */
    public MyListBean(int imagDrawable, String title, boolean isTagView) {

        this.imagDrawable = imagDrawable;
        this.title = title;
        this.isTagView = isTagView;
    }

    public MyListBean(int imagDrawable, String title, String secTitle) {

        this.imagDrawable = imagDrawable;
        this.title = title;
        this.secTitle = secTitle;
    }

    public int getImagDrawable() {
        return imagDrawable;
    }

    public void setImagDrawable(int imagDrawable) {
        this.imagDrawable = imagDrawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTagView() {
        return isTagView;
    }

    public void setTagView(boolean tagView) {
        isTagView = tagView;
    }

    public String getSecTitle() {
        return secTitle;
    }

    public void setSecTitle(String secTitle) {
        this.secTitle = secTitle;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * True only when the converted count is above zero, so "3" counts and "0" does not.
     */
    public boolean hasMsg() {
        return StringUtils.convert2Int(msgCount) > 0;
    }
}
