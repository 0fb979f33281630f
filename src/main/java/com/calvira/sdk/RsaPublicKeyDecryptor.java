/*
 * Reverses RSA encryption done with the matching private key. It decodes a Base64 X.509 public key
 * and Base64 ciphertext, decrypts the ciphertext in blocks of up to 128 bytes with PKCS#1 padding,
 * and joins the plaintext pieces into one string.
 */
package com.calvira.sdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaPublicKeyDecryptor {

    public static String decryptWithPublicKey(String content, String publicKeyString) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, IOException {

            final byte[] publicKeyBytes = Base64Util.decode(publicKeyString);
            final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            // The key string must decode to an X.509 SubjectPublicKeyInfo; otherwise
            // generatePublic throws InvalidKeySpecException.
            final PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);

            final Cipher instance = Cipher.getInstance("RSA/None/PKCS1Padding");
            instance.init(Cipher.DECRYPT_MODE, publicKey);
            final byte[] contentBytes = Base64Util.decode(content);

            final int inputLength = contentBytes.length;
            ByteArrayOutputStream bytesOutputStream = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            //针对分段解密
            while (inputLength - offSet > 0) {
                // Each doFinal call handles one block of at most 128 bytes. For example, 256 bytes
                // of ciphertext give two blocks at offsets 0 and 128, and the loop ends when
                // offSet reaches 256.
                if (inputLength - offSet > 128) {
                    cache = instance.doFinal(contentBytes, offSet, 128);
                } else {
                    cache = instance.doFinal(contentBytes, offSet, inputLength - offSet);
                }
                bytesOutputStream.write(cache);
                ++i;
                // The offset is recomputed from the block count rather than added to, which gives
                // the same 128-byte steps.
                offSet = i * 128;
            }
            byte[] result = bytesOutputStream.toByteArray();
            // Turns the plaintext bytes into text with the platform's default charset.
            String res = new String(result);
            bytesOutputStream.close();
            return res;
    }

}
