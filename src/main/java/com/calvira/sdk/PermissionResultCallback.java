/*
 * Receives the single answer of PermissionHelper.requestPermissions.
 */
package com.calvira.sdk;

/**
 * Result of PermissionHelper.requestPermissions: true when every permission asked for is granted.
 */
public interface PermissionResultCallback {
    void onResult(boolean grantedAll);
}
