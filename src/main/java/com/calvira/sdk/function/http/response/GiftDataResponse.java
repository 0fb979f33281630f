/*
 * Holds three strings for a gift, readable only through getters; with no setters, the values can
 * only come in by deserialization or reflection.
 */
package com.calvira.sdk.function.http.response;

import java.io.Serializable;

/**
 * One gift of the gift list (GiftResponse.data); its id is what a receive-gift request names.
 */
public class GiftDataResponse implements Serializable {

	private static final long serialVersionUID = -3916145598781626452L;

	private String giftId;//礼包ID
	private String giftName;//礼包名称
	private String giftContent;//礼包内容

	public String getGiftId() {
		return giftId;
	}

	public String getGiftName() {
		return giftName;
	}

	public String getGiftContent() {
		return giftContent;
	}
}
