/*
 * Converts strings to and from Base64 text using android.util.Base64, with the caller choosing the
 * charsets and the flag mode. The one-argument overloads use UTF-8 both ways with Base64.DEFAULT.
 * Null or empty input returns null, and any exception, such as an unknown charset or malformed
 * input, is printed and also yields null.
 */
package com.zenlavik.bdw.tools;

import android.util.Base64;

/**
 * 编码与解码Base64工具类
 */
public class Base64Utils {
    private static final String UTF_8 = "utf-8";

    /**
     * 编码
     *
     * @param input     源字符串
     * @param inCha     输入字符编码
     * @param outCha    输出字符编码
     * @param base64Mod Base64模式
     */
    public static String encodeBase64(String input, String inCha, String outCha, int base64Mod) {
        if (input == null || input.length() == 0)
            return null;
        String outEncodeStr = null;
        try {
            // inCha turns the text into bytes and outCha reads the encoded bytes back; with
            // DEFAULT, "hi" becomes "aGk=" followed by a line break.
            byte[] bytesBase64 = Base64.encode(input.getBytes(inCha), base64Mod);
            outEncodeStr = new String(bytesBase64, outCha);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outEncodeStr;
    }

    /**
     * 解码
     *
     * @param input     源字符串
     * @param inCha     输入字符编码
     * @param outCha    输出字符编码
     * @param base64Mod Base64模式
     */
    public static String decodeBase64(String input, String inCha, String outCha, int base64Mod) {
        if (input == null || input.length() == 0)
            return null;
        String outDecodeStr = null;
        try {
            // Here inCha reads the Base64 text and outCha interprets the decoded bytes.
            byte[] bytesBase64 = input.getBytes(inCha);
            bytesBase64 = Base64.decode(bytesBase64, base64Mod);
            outDecodeStr = new String(bytesBase64, outCha);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outDecodeStr;

    }

    public static String decodeBase64(String input) {
        return decodeBase64(input, UTF_8, UTF_8, Base64.DEFAULT);

    }

    public static String encodeBase64(String input) {
        return encodeBase64(input, UTF_8, UTF_8, Base64.DEFAULT);
    }
}
