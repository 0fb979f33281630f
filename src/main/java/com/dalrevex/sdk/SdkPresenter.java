/*
 * Contract a presenter implements to link the game with the SDK: authentication through init and
 * setAuthCallback, login, logout and account switching, role submission, payment of a built order,
 * loading display and exit, plus the lifecycle callbacks it inherits from LifecycleCallback.
 */
package com.dalrevex.sdk;

import android.content.Intent;

import com.dalrevex.sdk.callback.AuthCallBack;
import com.dalrevex.sdk.http.request.UnionUserGameRoleRequest;
import com.dalrevex.sdk.http.response.UnionBuildOrderResponse;

import java.util.Map;

public interface SdkPresenter extends LifecycleCallback {
    //处理意图
    void handleIntent(Intent intent);

    //注册sdk初始化回调
    void setAuthCallback(AuthCallBack callback);

    /**
     * 提交游戏角色信息
     * @param request 游戏角色信息
     */
    void submitGameRole(UnionUserGameRoleRequest request);

    /***
     * 调用支付接口
     * @param data 创建订单中游戏传递的数据
     */
    void payOrder(UnionBuildOrderResponse data);

    /**
     * SDK认证请求
     * @param reqMap 认证请求参数
     * @param back 认证回调参数
     */
    void init(Map<String, String> reqMap, AuthCallBack back);
    /**
     * 显示登录中加载提示
     */
    void setShowLoading(final boolean isShow);

    void login();

    void logout();

    void showLoading();

    void switchAccount();

    /**
     * 退出游戏
     */
    void  exit();

}
