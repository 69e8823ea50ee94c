// Stand-in for the share/sign-in SDK's Dingding platform (cn.sharesdk.dingding.friends); ShareSDK.getPlatform(NAME) gives it.
package cn.sharesdk.dingding.friends;

public class Dingding {
    public static final String NAME = "Dingding";
}
