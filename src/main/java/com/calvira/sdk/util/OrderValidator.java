/*
 * Checks a BuildOrderRequest field by field and returns the message for the first failing rule, or
 * an empty string when all pass, so each call reports at most one problem. A null request throws
 * at the first getter.
 */
package com.calvira.sdk.util;

import android.text.TextUtils;

import com.calvira.sdk.http.request.BuildOrderRequest;
import com.calvira.sdk.util.common.DataTransformUtil;

public class OrderValidator {

    public static String validate(BuildOrderRequest params) {

        if (TextUtils.isEmpty(params.getUserNo())) {
            return "用户ID不得为空";
        }

        if (TextUtils.isEmpty(params.getLoginName())) {
            return  "用户名不得为空";
        }

        // Any amount of 1 or more passes; 0 and negatives fail.
        if (params.getAmount() < 1) {
            return  "支付金额必须是大于1的整数";
        }

        if (TextUtils.isEmpty(params.getCompanyOrderNo())) {
            return  "订单号不得为空";
        }

        if (TextUtils.isEmpty(params.getGamersRole())) {
            return  "角色名称不得为空";
        }

        if (TextUtils.isEmpty(params.getProductName())) {
            return  "商品名称不得为空";
        }

        if (TextUtils.isEmpty(params.getServerNum())) {
            return  "游戏区服信息不得为空";
        }

        // Length comes from DataTransformUtil.getStringLength, not String.length; 500 passes and
        // 501 fails.
        if (DataTransformUtil.getStringLength(params.getExtra()) > 500) {
            return  "扩展信息长度不得大于500";
        }

        return "";
    }

}
