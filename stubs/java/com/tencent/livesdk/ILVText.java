// Stand-in for the live SDK's ILVText (com.tencent.livesdk): a room text message; the app sends none,
// it only uses the message types.
package com.tencent.livesdk;

public class ILVText {
    public enum ILVTextType {
        /** To the IM group of a room. */
        eGroupMsg
    }
}
