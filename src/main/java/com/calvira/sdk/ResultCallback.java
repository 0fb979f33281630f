package com.calvira.sdk;

import org.json.JSONObject;

/**
 * 三方渠道数据请求结果回调
 */
public interface ResultCallback {
	/**
	 * 结果回调
	 * @param channel 所属渠道
	 * @param extra 三方渠道返回数据
	 */
	void onResult(String state, String stateMsg, ConfigCache channel, JSONObject extra);
}
