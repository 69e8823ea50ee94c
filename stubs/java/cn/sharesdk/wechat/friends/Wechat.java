// Stand-in for the share/sign-in SDK's Wechat platform (cn.sharesdk.wechat.friends); ShareSDK.getPlatform(NAME) gives it.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
