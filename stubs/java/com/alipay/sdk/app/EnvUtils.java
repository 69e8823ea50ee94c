// Stand-in for the payment SDK's EnvUtils (com.alipay.sdk.app): which payment environment to use.
package com.alipay.sdk.app;

public class EnvUtils {
    public enum EnvEnum { ONLINE, SANDBOX }

    private static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum env) {
        EnvUtils.env = env;
    }

    public static EnvEnum getEnv() {
        return env;
    }
}
