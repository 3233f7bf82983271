/*
 * Encrypts a byte array in one call and returns the ciphertext; any cipher failure is rethrown as
 * an unchecked exception.
 */
package com.galvafen.sdk.common.utils;

import com.galvafen.sdk.common.Constant;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密
 */
public class GalvaFenNativeUtils {

    /**
     * AES/CBC/PKCS5Padding，密钥与向量都是 Constant.DATA.AES_IV 的字节
     */
    public static byte[] encodeByAES(byte[] data) {
        // The same bytes serve as both key and IV, so their length must be 16, because CBC needs a
        // 16-byte IV and AES accepts a 16-byte key.
        byte[] key = Constant.DATA.AES_IV.getBytes(Charset.forName("UTF-8"));
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            // PKCS5 padding always adds 1 to 16 bytes, so 20 bytes of input give 32 bytes of
            // output, and 16 bytes also give 32.
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
