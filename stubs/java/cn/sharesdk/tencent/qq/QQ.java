// Stand-in for the share/sign-in SDK's QQ platform (cn.sharesdk.tencent.qq); ShareSDK.getPlatform(NAME) gives it.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
