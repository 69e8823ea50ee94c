// Stand-in for the IM SDK's TIMUserProfile (com.tencent): an IM account's public profile.
package com.tencent;

public class TIMUserProfile {
    private final String identifier;
    private String nickName = "";
    private String faceUrl = "";

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
