/*
 * Holds the logged-in user in a static field shared across the process and compares user numbers
 * against it.
 */
package com.dalrevex.sdk;

import android.text.TextUtils;

import com.dalrevex.sdk.entity.UnionUserInfo;

public class UserInfoHolder {

    private static UnionUserInfo userInfo;

    public static UnionUserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UnionUserInfo userInfo) {
        UserInfoHolder.userInfo = userInfo;
    }

    public static boolean isUserNoMatch(String uno){
        // Returns false only when uno and the stored userNo are both non-empty and differ. For
        // example, with "A1" stored, "B2" gives false, while "A1" or "" gives true.
        if(TextUtils.isEmpty(uno)){
            return true;
        }
        if(userInfo == null || TextUtils.isEmpty(userInfo.getUserNo())){
            return true;
        }
        if(uno.equals(userInfo.getUserNo())){
            return true;
        }
        return  false;
    }
}
