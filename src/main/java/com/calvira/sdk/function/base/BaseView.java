/*
 * Callbacks a presenter can invoke on its screen: show a message, or log the user out.
 */
package com.calvira.sdk.function.base;

public interface BaseView {

    void showToast(String str);

    void logout();

}
