/*
 * Serializes an object with EntitySerializer, encrypts it with a key that AESUtil derives from a
 * password and salt, and Base64-encodes the result; decryptAES runs these steps in reverse. The
 * same password and salt are needed both ways, and both methods return null on any exception.
 */
package com.zenlavik.bdw.tools;

import android.util.Base64;

import com.zenlavik.bdw.tools.cipher.AESUtil;

import javax.crypto.SecretKey;

/**
 * 密文工具类
 */

public class CipherUtils {

    public static String encryptAES(String pwd, String salt, Object src) {
        try {
            SecretKey key = AESUtil.getPBEKey(pwd.toCharArray(), salt.getBytes());
            byte[] encrypt = AESUtil.encrypt(key, EntitySerializer.serializerEntity(src).getBytes());
            return Base64.encodeToString(encrypt, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T decryptAES(String pwd, String salt, String dest, Class<T> clazz) {
        T res = null;
        // Null or empty input returns null without deriving a key.
        if (!StringUtils.isNullOrEmpty(dest)) {
            try {
                SecretKey key = AESUtil.getPBEKey(pwd.toCharArray(), salt.getBytes());
                byte[] decrypt = AESUtil.decrypt(key, Base64.decode(dest, Base64.DEFAULT));
                res = EntitySerializer.deserializerEntity(new String(decrypt), clazz);
            } catch (Exception e) {

            }
        }
        return res;
    }
}
