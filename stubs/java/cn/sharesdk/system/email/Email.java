// Stand-in for the share/sign-in SDK's Email platform (cn.sharesdk.system.email); ShareSDK.getPlatform(NAME) gives it.
package cn.sharesdk.system.email;

public class Email {
    public static final String NAME = "Email";
}
