/*
 * Lets other code close a screen through one no-argument call.
 */
package com.calvira.sdk.activity;

/**
 * A screen that a dialog it opened can close, e.g. the screen that asked for a permission when
 * the user leaves the game from ExitGameForPermissionDialog.
 */
public interface Dismissible {
    void dismiss();
}
