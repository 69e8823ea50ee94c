// Stand-in for the share/sign-in SDK's SinaWeibo platform (cn.sharesdk.sina.weibo); ShareSDK.getPlatform(NAME) gives it.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
