/*
 * Static helpers for closing streams, JSON conversion, masking phone numbers and emails, counting
 * display length, random letters, IPv4 formatting and reading a legacy user file. Only two methods
 * call others here: input2byte drains a stream and then closes it through closeIO, and
 * getStringLength uses isLetter per character. Most errors are printed and turned into fallback
 * returns such as null, an empty string or the raw input, while closeIO rethrows close failures
 * unchecked.
 */
package com.calvira.sdk.util.common;

import android.os.Environment;

import com.google.gson.Gson;
import com.calvira.sdk.Codec;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class DataTransformUtil {

    /**
     * 关闭IO流
     *
     * @param closeables
     */
    public static void closeIO(Closeable... closeables) {
        // A missing or empty argument list is a no-op; null entries are skipped below.
        if (null == closeables || closeables.length <= 0) {
            return;
        }
        for (Closeable cb : closeables) {
            try {
                if (null == cb) {
                    continue;
                }
                cb.close();
            } catch (IOException e) {
                throw new RuntimeException(FileUtil.class.getClass().getName(),
                        e);
            }
        }
    }

    /**
     * 数据转换方法
     */
    public static Object dataSwitch(String data, Class<?> cls) {
        Object mData = null;
        try {
            Gson gson = new Gson();
            mData = gson.fromJson(data, cls);
        } catch (Exception e) {
            e.printStackTrace();
            // On parse failure the raw string is returned instead of a cls instance.
            mData = data;
        }
        return mData;
    }

    /**
     * 手机号码以****显示
     *
     * @param phone
     */
    public static String getHidePhone(String phone) {
        // Inputs shorter than 7 characters come back unchanged; otherwise characters 3 to 6 are
        // starred, so 13812345678 becomes 138****5678.
        if (phone.length() < 7) {
            return phone;
        }
        String first = phone.substring(0, 3);
        String end = phone.substring(7, phone.length());
        return first + "****" + end;
    }

    /**
     * 获取随机字符
     */
    public static char getRandomCharacter() {
        char ch = '\0';
        // Math.random is in [0,1), so temp is 0 or 1, picking uppercase or lowercase with equal
        // odds, then adding an offset of 0 to 25 to the base letter.
        int temp = (int) (Math.random() * 2);
        switch (temp) {
            case 0:
                ch = (char) ((Math.random() * 26) + 'A');
                break;
            case 1:
                ch = (char) (Math.random() * 26 + 'a');
                break;
        }
        return ch;
    }

    public static int getStringLength(String value) {
        if (value == null) {
            return 0;
        }
        int valueLength = 0;
        char[] addrChar = value.toCharArray();

        // 非ASCII字符按两个长度计算
        for (int i = 0; i < addrChar.length; i++) {
            // Each char counts once and non-ASCII chars once more, so "a" followed by one Chinese
            // character gives 3.
            valueLength += 1;
            if (!isLetter(addrChar[i])) {
                valueLength += 1;
            }
        }

        return valueLength;
    }

    public static boolean isLetter(char c) {
        int k = 0x80;
        // Integer division by 0x80 is zero only for code units below 128, so this tests for ASCII.
        return (c / k) == 0 ? true : false;
    }

    /**
     * 获取本地txt文件内容
     *
     * @param inStream
     */
    public static String getTXT2String(InputStream inStream) {
        StringBuffer sb = new StringBuffer("");
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(inStream, "gbk");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader br = new BufferedReader(isr);
        String line;
        try {
            while ((line = br.readLine()) != null) {
                sb.append(line);
                // Every line, the last included, gets a newline, so CRLF endings are normalized.
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String objToString(Object data) {
        String jsonStr = "";
        try {
            Gson gson = new Gson();
            jsonStr = gson.toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
        }
        return jsonStr;
    }

    /**
     * 获取显示的邮箱
     *
     * @param email
     */
    public static String getVisibilyEmail(String email) {
        String[] emails = email.split("@");
        int length = emails[0].length();
        // Masking needs a whole address of at least 8 characters containing '@' and a local part
        // longer than one character; otherwise the input is returned unchanged.
        if (email.length() >= 8 && email.contains("@")) {
            if (length > 1) {
                String result = null;
                // Local parts of 2 to 4 characters keep only the first, so abcd becomes a***.
                if (length <= 4) {
                    result = emails[0].substring(0, 1);
                    for (int i = 0; i < length - 1; i++) {
                        result += "*";
                    }
                }
                // Lengths 5 and 6 keep the first three, so abcde becomes abc**.
                if (length > 4 && length < 7) {
                    result = emails[0].substring(0, 3);
                    for (int i = 0; i < length - 3; i++) {
                        result += "*";
                    }
                }
                if (length >= 7) {
                    // From 7 characters up, positions 3 to 6 become four stars, so abcdefgh
                    // becomes abc****h.
                    result = emails[0].substring(0, 3) + "****" + emails[0].substring(7, length);
                }

                email = result + "@" + emails[1];
            }
        }
        return email;
    }

    /**
     * 输入流转换成字节数组
     *
     * @param in
     */
    public static byte[] input2byte(InputStream in) {
        if (in == null) {
            return null;
        }
        BufferedInputStream bufferIn = new BufferedInputStream(in);
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        byte[] b = null;
        try {
            int k = 0;
            // Bytes are copied one at a time; the buffer avoids a read on the underlying stream
            // per byte.
            while ((k = bufferIn.read()) != -1) {
                ostream.write(k);
            }
            b = ostream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The caller's stream is closed here as well; after an IOException b stays null.
            closeIO(in,bufferIn,ostream);
        }

        return b;
    }

    /**
     * int转换成IP地址
     * @param i
     */
    public static String intIP2StringIP(int i) {
        // The lowest byte is printed first, so 0x0100A8C0 gives 192.168.0.1.
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    /**
     * 旧方式存储的用户信息
     */
    @Deprecated
    public static String readOldUserDataString() {
        String result = "";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new FileReader(new File(Environment.getExternalStorageDirectory(), "xinjigame.txt")));
            StringBuilder iniGConfig = new StringBuilder("");
            String rt;
            while ((rt = reader.readLine()) != null) {
                // Lines are joined without separators before decoding.
                iniGConfig.append(rt);
            }
            String temStr = iniGConfig.toString();
            // 解密
            result = Codec.convert(temStr);
        } catch (Exception e) {
            // Any failure, including a missing file, leaves the result as the empty string.
            e.printStackTrace();
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
