/*
 * OaidInvocationHandler calls onOaid with the fetched ID or "unknown".
 */
package com.calvira.sdk.tracking;

/**
 * OAID获取异步回调接口
 */
public interface OaidCallback {
    void onOaid(String oaid);
}
