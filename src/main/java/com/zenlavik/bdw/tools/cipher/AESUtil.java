/*
 * Derives an AES key from a password and salt with PBKDF2, then encrypts and decrypts byte arrays
 * in CBC mode. The same password and salt, and so the same key, must be used on both sides, and
 * decrypt expects exactly the layout that encrypt produces.
 */
package com.zenlavik.bdw.tools.cipher;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256/CBC with a password-derived key (PBKDF2). encrypt puts the random 16-byte IV in front
 * of the cipher text and decrypt reads it from there.
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int ITERATIONS = 1000;
    private static final int KEY_BITS = 256;
    private static final int IV_LENGTH = 16;

    public static SecretKey getPBEKey(char[] password, byte[] salt) throws GeneralSecurityException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // 1000 PBKDF2-HMAC-SHA1 rounds yield 256 key bits, which are wrapped as a raw AES key.
        byte[] raw = factory.generateSecret(new PBEKeySpec(password, salt, ITERATIONS, KEY_BITS)).getEncoded();
        return new SecretKeySpec(raw, "AES");
    }

    public static byte[] encrypt(SecretKey key, byte[] data) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A fresh IV on each call means that encrypting the same data twice gives different
        // output.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(data);
        // PKCS5 padding rounds the body up to the next 16-byte block, so 20 bytes of data give a
        // 32-byte body and a 48-byte result.
        byte[] out = new byte[IV_LENGTH + body.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(body, 0, out, IV_LENGTH, body.length);
        return out;
    }

    public static byte[] decrypt(SecretKey key, byte[] data) throws GeneralSecurityException {
        // Input of 16 bytes or less cannot hold an IV plus at least one block.
        if (data == null || data.length <= IV_LENGTH) {
            throw new GeneralSecurityException("cipher text too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOfRange(data, 0, IV_LENGTH)));
        // Decrypts everything after the IV; a wrong key or altered data can surface here as a
        // padding failure.
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }
}
