package com.calvira.sdk;

/**
 * Names the log4j logger of the dialogs (DialogManager).
 */
public class DialogLogTag {
}
