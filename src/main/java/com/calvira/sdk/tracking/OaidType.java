/*
 * Four constants naming OAID variants, with no fields or behavior.
 */
package com.calvira.sdk.tracking;

/**
 * oaid extension
 */
public enum OaidType {
    TYPE_1_0_0,

    TYPE_1_0_25,

    TYPE_1_0_26,

    TYPE_2_0_0
}
