/*
 * Encrypts bytes with AES/CBC/PKCS7Padding and appends a digest of the plaintext. decrypt reverses
 * this by dropping the trailing 16 bytes and decrypting the rest. Both methods use the same
 * all-zero 16-byte IV and the caller's raw key bytes. Any failure, from a bad key length to short
 * input, comes back as null instead of an exception.
 */
package com.calvira.sdk;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {
    /**
     * AES加密
     */
    public static byte[] encrypt(byte[] keyBytes, byte[] data) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            // A new byte[16] is already zero, so the loop changes nothing; both methods must build
            // the same IV for decrypt to reverse encrypt.
            byte[] iv = new byte[16];
            for (int i = 0; i < 16; i++) {
                iv[i] = 0;
            }
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            byte[] encrypted = cipher.doFinal(data);
            // add digest bytes for detect changed
            byte[] digest = EventReceiver.computeDigest(data);
            byte[] output = new byte[encrypted.length + digest.length];
            System.arraycopy(encrypted, 0, output, 0, encrypted.length);
            System.arraycopy(digest, 0, output, encrypted.length, digest.length);
            return output;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * AES解密，解密失败返回null
     */
    public static byte[] decrypt(byte[] keyBytes, byte[] data) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            byte[] iv = new byte[16];
            for (int i = 0; i < 16; i++) {
                iv[i] = 0;
            }
            IvParameterSpec ivSpec = new IvParameterSpec(iv);

            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            // remove digest bytes
            byte[] content = new byte[data.length - 16];
            System.arraycopy(data, 0, content, 0, data.length - 16);
            byte[] decode = cipher.doFinal(content);
            return decode;
        } catch (Throwable e) {
            return null;
        }
    }
}
