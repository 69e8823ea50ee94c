// Stand-in for the IM SDK's TIMMessage (com.tencent): a sent message; the app only passes it on.
package com.tencent;

public class TIMMessage {
}
