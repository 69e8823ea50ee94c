// Stand-in for the chat SDK's EMError (com.hyphenate): the error codes its callers compare with or report.
package com.hyphenate;

public class EMError {
    public static final int GENERAL_ERROR = 1;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
}
