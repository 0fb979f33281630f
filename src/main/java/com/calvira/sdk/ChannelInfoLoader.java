/*
 * Looks up a channel record by trying several stores in a fixed order and caches the first one
 * that parses for the life of the process. The stores are an internal file, a system setting, an
 * external-storage file, a setting whose key is derived from a digest, and a second external file.
 * Every store except the derived setting holds Base64 text that AesDecryptor decrypts with
 * cipherKey. getChannel turns the resulting ChannelInfo into a string.
 */
package com.calvira.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class ChannelInfoLoader {

    /**
     * The two parts are joined into cipherKey, which every decrypt call passes as both the AES key
     * and the IV.
     */
    private static final String keyPartA = new String(Base64Decoder.decodeBase64(("").getBytes()));
    private static final String keyPartB = new String(Base64Decoder.decodeBase64(("").getBytes()));
    private static final String cipherKey = keyPartA + keyPartB;
    /**
     * Only loadCached fills this field. A null lookup result is not remembered, so a failed lookup
     * runs again on the next getChannel call.
     */
    private static ChannelInfo cachedInfo = null;
    private Context context;


    private ChannelInfoLoader(Context context) {
        this.context = context;
    }

    /**
     * Each step runs only when the earlier ones produced nothing. Every non-null result returns at
     * once, so a throwable caught below always ends with null.
     */
    private ChannelInfo loadChannelInfo() {
        ChannelInfo info = null;
        try {
            // 1. 内部缓存文件
            File cacheFile = new File(context.getFilesDir(), HexUtil.decode(""));
            if (cacheFile.exists()) {
                String cachedContent = readFile(cacheFile);
                // decryptValue gives null for empty content and an empty string when decryption
                // fails. parse rejects both, so an unreadable cache file falls through to the next
                // source.
                info = ChannelInfo.parse(decryptValue(cachedContent));
            }

            if (info != null) {
                return info;
            }

            // 2. 系统设置
            String systemSettingValue = getSystemSetting(HexUtil.decode(""));
            info = ChannelInfo.parse(decryptValue(systemSettingValue));
            if (info != null) {
                return info;
            }
            String permission = "";
            // The permission is checked once and gates both external-storage steps (3 and 5). Step
            // 4 runs whatever the result.
            int authorizedFlag = context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
            boolean authorized = authorizedFlag == PackageManager.PERMISSION_GRANTED;
            // 3. 外部存储文件
            if (authorized) {
                info = readExternalChannel();
            }
            if (info != null) {
                return info;
            }

            // 4. 由设置派生
            info = readDerivedChannel();

            if (info != null) {
                return info;
            }

            // 5. 外部存储渠道文件
            if (authorized) {
                String appId = "";
                appId = fallbackIfEmpty(appId);
                info = readChannelFile(appId);
            }

        } catch (Throwable e) {
            HexUtil.logError();
        }

        return info;
    }

    private static String fallbackIfEmpty(String appId) {
        // 配置值非空时优先使用配置值
        if (!TextUtils.isEmpty("")) {
            appId = "";
        }
        return appId;
    }

    /**
     * This never throws. It returns an empty string when no source yields a record, and otherwise
     * returns the string built by toChannelString.
     */
    public static String getChannel(Context context) {
        try {
            ChannelInfo chInfo = loadCached(context);
            if (chInfo != null) {

                return chInfo.toChannelString();

            }
        } catch (Throwable e) {
            HexUtil.logError();
        }
        return "";
    }


    /**
     * Any failure reading Settings.System is logged and reported as null, which callers treat as
     * absent.
     */
    private String getSystemSetting(String key) {
        String value = null;
        try {
            value = Settings.System.getString(context.getContentResolver(),
                    key);
        } catch (Throwable e) {
            HexUtil.logError();
        }
        return value;
    }

    /**
     * Decodes standard Base64 (A-Z, a-z, 0-9, '+', '/') and skips spaces, tabs and line breaks.
     * Any other character makes decodeBase64 return null instead of throwing.
     */
    public static final class Base64Decoder {
        /**
         * base64解码
         */
        public static byte[] decodeBase64(byte[] encoded) {

            int encodedLength = encoded.length;
            // This is an upper bound on the output size: every 4 input bytes decode to at most 3,
            // so 8 bytes allocate 6. Input shorter than 4 bytes returns an empty array.
            int maxDecodedLength = (encodedLength / 4) * 3;

            if (maxDecodedLength == 0) {
                return new byte[0];
            }

            byte[] source = new byte[maxDecodedLength];
            // 去掉末尾空白，并统计末尾等号的个数
            int paddingCount = 0;
            // Trims trailing whitespace and counts trailing '=' signs. For "QQ==" this leaves
            // encodedLength 2 and paddingCount 2.
            while (true) {
                byte current = encoded[encodedLength - 1];
                if (current != '\n' && current != '\r' && current != ' ' && current != '\t') {
                    if (current != '=') {
                        break;
                    }
                    paddingCount++;
                }
                encodedLength--;
            }

            int k = 0;// 输出下标
            int charCount = 0;// 已处理的有效字符数
            int bits = 0;// 6bit拼接暂存

            for (int x = 0; x < encodedLength; ++x) {
                byte c = encoded[x];// 逐位转换
                if (c != '\n' && c != '\r' && c != ' ' && c != '\t') {// 换行+空格+tab不存
                    int v;// 6bit
                    if (c >= 'A' && c <= 'Z') {
                        // Maps each character to its 6-bit value. 'A' (65) becomes 0, 'a' (97)
                        // minus 71 becomes 26, and '0' (48) plus 4 becomes 52.
                        v = c - 65;
                    } else if (c >= 'a' && c <= 'z') {
                        v = c - 71;
                    } else if (c >= '0' && c <= '9') {
                        v = c + 4;
                    } else if (c == '+') {
                        v = 62;
                    } else {
                        if (c != '/') {
                            return null;
                        }
                        v = 63;
                    }

                    bits = bits << 6 | (byte) v;
                    // After every fourth character, the low 24 accumulated bits are split into
                    // three bytes with the masks 0xFF0000, 0xFF00 and 0xFF. Older bits above 24
                    // are masked off, so bits never needs resetting.
                    if (charCount % 4 == 3) {// 每4个字符还原3个字节
                        source[k++] = (byte) ((bits & 16711680) >> 16);
                        source[k++] = (byte) ((bits & '\uff00') >> 8);
                        source[k++] = (byte) (bits & 255);
                    }

                    ++charCount;
                }
            }

            // The leftover characters are shifted as if the padding were zero-valued characters.
            // For "QQ==", bits is 16<<6|16 = 1040, and shifting it by 12 gives 0x410000, which
            // emits the single byte 0x41. One '=' emits two bytes.
            if (paddingCount > 0) {
                int shifted = bits << 6 * paddingCount;
                source[k++] = (byte) ((shifted & 16711680) >> 16);
                if (paddingCount == 1) {
                    source[k++] = (byte) ((shifted & '\uff00') >> 8);
                }
            }

            // Copies only the k bytes actually produced, dropping the unused tail of the
            // upper-bound buffer.
            byte[] target = new byte[k];
            System.arraycopy(source, 0, target, 0, k);
            return target;
        }
    }

    /**
     * Hashes the bytes with the algorithm named in getInstance and writes each digest byte as
     * upper-case hex. Short values get a prefix before them, and every byte gets a trailing
     * separator. An unavailable algorithm surfaces as a RuntimeException.
     */
    public static final class HexDigest {
        /**
         * 计算摘要并转为大写十六进制串
         */
        public static String toHexDigest(byte[] source) {
            try {
                MessageDigest md = MessageDigest.getInstance("");
                md.reset();
                md.update(source);
                byte[] digest = md.digest();
                StringBuilder retVal = new StringBuilder();
                // b & 255 turns the signed byte into 0..255. Byte -1 becomes "FF", and byte 10
                // becomes "A", which takes the short-value branch.
                for (int b : digest) {
                    String hex = Integer.toHexString(b & 255).toUpperCase();
                    int PREFIX = 1;
                    if (hex.length() == PREFIX) {
                        retVal.append("");
                    }
                    retVal.append(hex).append("");
                }
                return retVal.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static final class ChannelInfo {

        public String channelPrefix;
        public String channelSuffix;

        public static ChannelInfo parse(String infoStr) {

            if (TextUtils.isEmpty(infoStr)) {
                return null;
            }
            try {
                JSONObject infoJson = new JSONObject(infoStr);
                String prefix = infoJson.getString("");
                String suffix = infoJson.getString("");
                // A missing key makes getString throw, which is caught below. An empty prefix is
                // rejected, while an empty suffix is accepted.
                if(TextUtils.isEmpty(prefix)||suffix==null){
                    return null;
                }
                ChannelInfo info = new ChannelInfo();
                info.channelPrefix = prefix;
                info.channelSuffix = suffix;
                return info;
            } catch (Throwable e) {
                HexUtil.logError();
            }
            return null;
        }

        /**
         * The suffix is reversed before it is appended, so prefix "P" with suffix "abc" gives "P",
         * the separator literal, then "cba". A null or empty suffix contributes nothing.
         */
        public final String toChannelString() {
            try {
                String suffix = this.channelSuffix;
                // 对suffix进行翻转处理
                if (TextUtils.isEmpty(suffix)) {
                    suffix = "";
                }
                StringBuffer stringBuffer = new StringBuffer(suffix);
                suffix = stringBuffer.reverse().toString();

                String ret = channelPrefix
                        + ""
                        + suffix;
                return ret;
            } catch (Throwable e) {
                HexUtil.logError();
            }
            return null;
        }
    }

    /**
     * The platform bytes of key and iv are used directly as the key material and the IV. The key's
     * byte length must be a valid AES size (16, 24 or 32), or init throws.
     */
    public static final class AesDecryptor {

        public static byte[] decryptAes(String iv, String key,
                                        byte[] contents) throws InvalidAlgorithmParameterException,
                InvalidKeyException, NoSuchAlgorithmException,
                BadPaddingException, IllegalBlockSizeException,
                NoSuchPaddingException {
            SecretKeySpec skeys = new SecretKeySpec(key.getBytes(), "AES");
            String transformation = "";
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, skeys, new IvParameterSpec(iv.getBytes()));
            return cipher.doFinal(contents);
        }
    }


    /**
     * Reads the whole file in 8 KB chunks using the platform default charset. Any failure is
     * logged and yields null, and an opened reader is closed in the finally block.
     */
    private static String readFile(File sourceFile) {
        Reader source = null;
        try {
            source = new FileReader(sourceFile);

            char[] buffer = new char[8192];
            CharArrayWriter target = new CharArrayWriter();
            while (true) {
                int count = source.read(buffer);
                if (count <= 0) {
                    break;
                }
                target.write(buffer, 0, count);
            }
            String code = target.toString();
            return code;
        } catch (Throwable t) {
            HexUtil.logError();
        } finally {
            try {
                if (source != null) {
                    source.close();
                }
            } catch (Throwable tt) {
                HexUtil.logError();

            }
        }
        return null;
    }

    /**
     * 获取渠道号
     */
    private static ChannelInfo readExternalChannel() {
        try {
            //外部存储的根目录
            File sdcard = Environment.getExternalStorageDirectory();
            //判断是否有对应文件
            File file = new File(sdcard,
                    HexUtil.decode("") + "" + HexUtil.decode(""));
            if (file.exists()) {
                //读取配置json文件
                String code = readFile(file);
                if (!TextUtils.isEmpty(code)) {
                    try {
                        String decryptStr = new String(AesDecryptor.decryptAes(
                                cipherKey, cipherKey, Base64Decoder.decodeBase64(code.getBytes())));
                        //生成信息对象
                        ChannelInfo chInfo = ChannelInfo.parse(decryptStr);
                        return chInfo;
                    } catch (Throwable te) {
                        HexUtil.logError();
                    }
                }
            }
        } catch (Throwable e) {
            HexUtil.logError();
        }
        return null;
    }

    /**
     * Step 5 reads a two-field record from one of two external files. Below API 23 (M), an appId
     * is required and the first field must equal it. From API 23 on, any two-field record is
     * accepted, and an empty appId is replaced by the second field. The second field becomes the
     * prefix and appId the suffix.
     */
    private static ChannelInfo readChannelFile(String appId) {
        boolean var = Build.VERSION.SDK_INT <
                Build.VERSION_CODES.M;
        if (var) {
            if (TextUtils.isEmpty(appId)) {
                return null;
            }
        }

        boolean hasParse = false;
        String prefix = "";
        //外部存储的根目录
        File sdcard = Environment.getExternalStorageDirectory();
        //判断是否有对应文件
        File file = new File(sdcard,
                HexUtil.decode("") + "" + HexUtil.decode(""));
        // The second path is used only when the first is missing. If neither exists, FileReader
        // throws and the catch leaves hasParse false.
        if (!file.exists()) {
            file = new File(sdcard,
                    HexUtil.decode("")
                            + "" + HexUtil.decode(""));
        }
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            StringBuilder sb = new StringBuilder();
            String temp = null;
            while ((temp = bufferedReader.readLine()) != null) {
                sb.append(temp);
                // Line breaks are added back as CRLF, and the Base64 decoder skips them.
                sb.append("\r\n");
            }
            bufferedReader.close();
            //decrypt
            String content = sb.toString();
            String decryptChannel = new String(AesDecryptor.decryptAes(
                    cipherKey, cipherKey, Base64Decoder.decodeBase64(content.getBytes())));
            String[] channelArray = decryptChannel.split("");
            // Only a split into exactly two parts counts. Any other count leaves hasParse false,
            // and the method returns null.
            if (channelArray != null && channelArray.length == 2) {
                String pre = channelArray[0];
                prefix = channelArray[1];
                if (var) {
                    if (appId.equals(pre)) {
                        hasParse = true;
                    }
                } else {
                    hasParse = true;
                    if (TextUtils.isEmpty(appId)) {
                        appId = prefix;
                    }
                }
            }

        } catch (Throwable ignore) {
            HexUtil.logError();
        }
        if (hasParse && !TextUtils.isEmpty(prefix)) {

            // suffix
            ChannelInfo info = new ChannelInfo();
            info.channelPrefix = prefix;
            info.channelSuffix = appId;
            return info;

        }

        return null;
    }

    /**
     * 利用setting生成唯一值作为setting key的方式获取
     */
    private ChannelInfo readDerivedChannel() {
        try {
            String perfectKey = getSystemSetting(HexUtil.decode(""));
            String prefixValue;
            String suffix = getSystemSetting(HexUtil.decode(""));
            if (TextUtils.isEmpty(suffix)) {
                suffix = fallbackIfEmpty("");
            }
            if (TextUtils.isEmpty(perfectKey)) {
                String content = HexUtil.decode("") + suffix;
                // When EnvChecker.isSupported is false, the environment part is empty, so the
                // digest depends only on the fixed text and the suffix.
                if (EnvChecker.isSupported(context)) {
                    prefixValue = com.baidu.xenv.b.a(context);
                } else {
                    prefixValue = "";
                }

                //组合key
                String key = content + prefixValue;
                String verifiedString = HexDigest.toHexDigest(key.getBytes());
                //以key的摘要作为键读取Setting
                perfectKey = getSystemSetting(verifiedString);
            }
            //成员赋值，然后返回该实体
            if (!TextUtils.isEmpty(perfectKey)) {
                ChannelInfo info = new ChannelInfo();
                info.channelPrefix = perfectKey;
                info.channelSuffix = suffix;
                return info;
            }
        } catch (Throwable e) {
            HexUtil.logError();
        }
        return null;
    }

    /**
     * 解密经过base64编码的配置值
     */
    private static String decryptValue(String encrptStr) {
        if (TextUtils.isEmpty(encrptStr)) {
            return null;
        }
        try {
            String decryptedStr = new String(AesDecryptor.decryptAes(
                    cipherKey, cipherKey,
                    Base64Decoder.decodeBase64(encrptStr.getBytes())));
            return decryptedStr;
        } catch (Throwable e) {
            HexUtil.logError();
        }
        return "";
    }


    /**
     * Synchronized on the class, so concurrent first callers run the lookup one at a time. A later
     * caller reuses the earlier result whenever that result was non-null.
     */
    private static synchronized ChannelInfo loadCached(Context context) {
        if (cachedInfo == null) {
            ChannelInfoLoader loader = new ChannelInfoLoader(
                    context);
            cachedInfo = loader.loadChannelInfo();
        }
        return cachedInfo;
    }


}
