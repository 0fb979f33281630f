package com.dalrevex.sdk.entity;

/**
 * The logged-in user handed to the game's LoginCallBack: user number, login name and token, as
 * UnionUserInfo holds them.
 */
public class LoginData extends UnionUserInfo {

    private static final long serialVersionUID = 1L;
}
