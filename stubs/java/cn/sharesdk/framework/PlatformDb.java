// Stand-in for the share/sign-in SDK's PlatformDb (cn.sharesdk.framework): the sign-in a platform holds.
package cn.sharesdk.framework;

public class PlatformDb {
    String token;
    String userId;
    long expiresIn;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /** Seconds the token stays valid. */
    public long getExpiresIn() {
        return expiresIn;
    }
}
