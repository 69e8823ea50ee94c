// Stand-in for the chat SDK's EMError (com.hyphenate): the error code its callers compare with.
package com.hyphenate;

public class EMError {
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
}
