/*
 * Converts between strings and hex text using Triple DES in CBC mode with PKCS5 padding, under a
 * key and IV fixed in the code. Each call builds a new key factory and cipher, so the two methods
 * share no state.
 */
package com.dalrevex.sdk;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesCipher {

    /**
     * Reads str as hex, runs the cipher in DECRYPT_MODE, and decodes the bytes as UTF-8; failures
     * are only printed.
     */
    public static String encrypt(String str) {
        byte[] encryptData = null;
        try {
            // DESedeKeySpec takes the first 24 bytes of the array and throws if there are fewer.
            DESedeKeySpec dks = new DESedeKeySpec("YOUR_DESEDE_KEY_AT_LEAST_24_BYTES"
                    .getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance("desede" + "/CBC/PKCS5Padding");

            // CBC with DESede needs an IV of exactly 8 bytes.
            IvParameterSpec iv = new IvParameterSpec("YOUR_IV_".getBytes());

            cipher.init(Cipher.DECRYPT_MODE, securekey, iv);
            encryptData = cipher.doFinal(ByteEncoder.hexStringToBytes(str));

        } catch (Exception e) {

            e.printStackTrace();

        }
        return CharsetUtil.bytesToString(encryptData, "utf-8");
    }

    /**
     * Encodes str as UTF-8, runs the cipher in ENCRYPT_MODE and returns hex, or null on any
     * exception. Passing its output to encrypt returns the original string.
     */
    public static String decrypt(String str) {
        try {
            DESedeKeySpec dks = new DESedeKeySpec("YOUR_DESEDE_KEY_AT_LEAST_24_BYTES"
                    .getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");

            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher =Cipher.getInstance("desede" + "/CBC/PKCS5Padding");

            IvParameterSpec iv = new IvParameterSpec("YOUR_IV_".getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, securekey, iv);

            byte[] encryptData = cipher
                    .doFinal(CharsetUtil.stringToBytes(str, "utf-8"));
            return ByteEncoder.bytesToHexString(encryptData);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }
}
