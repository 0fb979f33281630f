/*
 * Serializable with no fields; the fixed serialVersionUID keeps its serialized form compatible
 * when the class changes.
 */
package com.calvira.sdk.entity;

import java.io.Serializable;

/**
 * One gift entry of the deprecated AllGiftData; nothing reads its fields.
 */
@Deprecated
public class SdkGifInfo implements Serializable {

    private static final long serialVersionUID = 2994412788390389217L;
}
