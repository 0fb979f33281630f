/*
 * Static checks for account, password, code, email, phone and name inputs, plus network and
 * saved-user checks that pass the work on to other helpers. The dialog checks test for emptiness
 * first and then format, so a blank field gets the ask-for-input message rather than the format
 * one.
 */
package com.calvira.sdk.util.common;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.calvira.sdk.entity.UserInfo;
import com.dalrevex.sdk.util.DeviceCapability;

import java.util.regex.Pattern;

/**
 * Input and state checks of the login and register dialogs. The check*Vaild methods return the
 * message to show, or "" when the input is fine.
 */
public class CheckUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /**
     * Eleven digits starting with 1: 12345678901 passes, 22345678901 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[0-9]{10}$");
    /**
     * Only ideographs from U+4E00 to U+9FA5 and the middle dot; Latin letters, digits or spaces
     * make it false.
     */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]+$");

    public static boolean checkNetworkConnection(Context context) {
        return DeviceCapability.isNetworkConnected(context);
    }

    /**
     * True when the value is missing (null, empty or "null").
     */
    public static boolean checkNull(String value) {
        return StringUtils.isNull(value);
    }

    /**
     * True when the saved user cannot be used to log in: no user, no login name or no password.
     */
    public static boolean checkUserInfo(UserInfo userInfo) {
        return userInfo == null || checkNull(userInfo.getLoginName()) || checkNull(userInfo.getLoginPwd());
    }

    public static String checkAccountVaild(String account) {
        if (TextUtils.isEmpty(account)) {
            return "请输入账号";
        }
        if (account.contains(" ") || account.length() < 4 || account.length() > 50) {
            return "账号格式不正确";
        }
        return "";
    }

    public static String checkPasswdVaild(String password) {
        if (TextUtils.isEmpty(password)) {
            return "请输入密码";
        }
        if (password.contains(" ") || password.length() < 6 || password.length() > 20) {
            return "密码为6-20位，不能含空格";
        }
        return "";
    }

    public static String checkCodeVaild(String code) {
        if (TextUtils.isEmpty(code)) {
            return "请输入验证码";
        }
        // matches needs the whole string to fit, so only 4 to 6 ASCII digits pass: 12345 passes,
        // 123 and 12a4 fail.
        if (!code.matches("[0-9]{4,6}")) {
            return "验证码格式不正确";
        }
        return "";
    }

    public static boolean checkEmailValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * True when the name is written in Chinese characters (a real name).
     */
    public static boolean isLegalName(String name) {
        return name != null && CHINESE_NAME.matcher(name).matches();
    }

    /**
     * Keeps spaces out of the given inputs.
     */
    public static void inputFilterSpace(EditText... inputs) {
        // Returning null keeps the typed text as it is; otherwise spaces are stripped from what
        // was typed or pasted.
        InputFilter noSpace = (source, start, end, dest, dstart, dend) ->
                source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
        for (EditText input : inputs) {
            // setFilters replaces any filters already on the input, such as a length limit.
            input.setFilters(new InputFilter[]{noSpace});
        }
    }
}
