/*
 * Holds a single encoded string constant, kept exactly as given.
 */
package com.calvira.sdk;

public final class EncodedConfig {

    public static final String ENCODED_VALUE =
    "vueH+/MlscTVvOSFI8LIgeKRYXrQS8Qi1k8rf5k5rZ3qTRoTcG9j5ac2RNjbkblr";
}
