/*
 * Builds the bind-phone page for the current user, passing the bound number, or "" when none is
 * bound.
 */
package com.calvira.sdk;

import com.calvira.sdk.entity.UserInfo;
import com.calvira.sdk.function.base.BaseFragment;
import com.calvira.sdk.manager.LoginDispatcher;

/**
 * The phone page for the logged-in user, followed by the user's details.
 */
public class PageRouter {

    public static BaseFragment createPage() {
        // Needs a logged-in user, because the result of getUserInfo is used without a null check.
        UserInfo user = LoginDispatcher.getUserInfo();
        return BindPhonePageFactory.createPage(user.hasBindMobileNo() ? user.getBindMobileNo() : "", 11);
    }
}
