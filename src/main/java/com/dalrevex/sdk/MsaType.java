/*
 * MSA SDK variants OaidFetcher detects when reading listener callback arguments.
 */
package com.dalrevex.sdk;

public enum MsaType {
    TYPE_1_0_0,
    TYPE_1_0_25,
    TYPE_1_0_26,
    TYPE_2_0_0
}
