/*
 * Completion callback with a single no-argument method and no result.
 */
package com.calvira.sdk;

/**
 * 带一个动作的回调但不需要带返回参数
 * 
 */
public interface SimpleCallback {
	public abstract void onDone();
}
