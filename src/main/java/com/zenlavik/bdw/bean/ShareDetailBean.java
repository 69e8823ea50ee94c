/*
 * Holds the data for one share entry and passes it between Android components as a Parcelable.
 * Each setter returns the same instance, so CREATOR can rebuild an object in one chained call.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order,
 * because a Parcel is read back by position, not by name.
 */
package com.zenlavik.bdw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareDetailBean implements Parcelable {

    private String userId;
    private String shareUrl;
    private String shareImg;
    private String shareAvatar;
    private String shareTitle;
    private String shareSubTitile;
    private String sharePhone;
    private String shareWatchNum;
    private String sharePrice;
    private String shareType;
    private int accountType;

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Every setter returns this instead of void. The read chain in CREATOR depends on that, so
     * changing any setter to void breaks it.
     */
    public ShareDetailBean setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    public String getShareImg() {
        return shareImg;
    }

    public ShareDetailBean setShareImg(String shareImg) {
        this.shareImg = shareImg;
        return this;
    }

    public String getShareAvatar() {
        return shareAvatar;
    }

    public ShareDetailBean setShareAvatar(String shareAvatar) {
        this.shareAvatar = shareAvatar;
        return this;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public ShareDetailBean setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public String getShareSubTitile() {
        return shareSubTitile;
    }

    public ShareDetailBean setShareSubTitile(String shareSubTitile) {
        this.shareSubTitile = shareSubTitile;
        return this;
    }

    public String getSharePhone() {
        return sharePhone;
    }

    public ShareDetailBean setSharePhone(String sharePhone) {
        this.sharePhone = sharePhone;
        return this;
    }

    public String getShareWatchNum() {
        return shareWatchNum;
    }

    public ShareDetailBean setShareWatchNum(String shareWatchNum) {
        this.shareWatchNum = shareWatchNum;
        return this;
    }

    public String getSharePrice() {
        return sharePrice;
    }

    public ShareDetailBean setSharePrice(String sharePrice) {
        this.sharePrice = sharePrice;
        return this;
    }

    public String getShareType() {
        return shareType;
    }

    public ShareDetailBean setShareType(String shareType) {
        this.shareType = shareType;
        return this;
    }

    public int getAccountType() {
        return accountType;
    }

    public ShareDetailBean setAccountType(int accountType) {
        this.accountType = accountType;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public ShareDetailBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }



    /**
     * Returns 0 because the object holds only strings and an int, with no file descriptors that
     * would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of fields here is the wire format. accountType is written before shareType
        // even though it is declared after it, and createFromParcel reads them the same way.
        // Adding or moving a field means changing both places together.
        dest.writeString(this.userId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareImg);
        dest.writeString(this.shareAvatar);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareSubTitile);
        dest.writeString(this.sharePhone);
        dest.writeString(this.shareWatchNum);
        dest.writeString(this.sharePrice);
        dest.writeInt(this.accountType);
        dest.writeString(this.shareType);
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them. An order
     * mismatch would not fail cleanly; it would shift values into the wrong fields or misread the
     * int.
     */
    public static final Creator<ShareDetailBean> CREATOR = new Creator<ShareDetailBean>() {
        @Override
        public ShareDetailBean createFromParcel(Parcel source) {
            // Starts from the no-arg constructor and fills each field through the chained setters,
            // so readInt must stay in tenth position to match writeInt.
            ShareDetailBean shareDetailBean = new ShareDetailBean();
            shareDetailBean.setUserId(source.readString())
                .setShareUrl(source.readString())
                .setShareImg(source.readString())
                .setShareAvatar(source.readString())
                .setShareTitle(source.readString())
                .setShareSubTitile(source.readString())
                .setSharePhone(source.readString())
                .setShareWatchNum(source.readString())
                .setSharePrice(source.readString())
                .setAccountType(source.readInt())
                .setShareType(source.readString());
            return shareDetailBean;
        }

        @Override
        public ShareDetailBean[] newArray(int size) {
            return new ShareDetailBean[size];
        }
    };

    @Override
    public String toString() {
        // Lists all eleven fields, with strings in single quotes and accountType as a bare number.
        return "ShareDetailBean{" +
                "userId='" + userId + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareImg='" + shareImg + '\'' +
                ", shareAvatar='" + shareAvatar + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareSubTitile='" + shareSubTitile + '\'' +
                ", sharePhone='" + sharePhone + '\'' +
                ", shareWatchNum='" + shareWatchNum + '\'' +
                ", sharePrice='" + sharePrice + '\'' +
                ", shareType='" + shareType + '\'' +
                ", accountType=" + accountType +
                '}';
    }
}
