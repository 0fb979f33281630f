/*
 * Declares no members of its own, so it carries only the inherited device fields.
 */
package com.calvira.sdk.http.request;

import com.calvira.sdk.DeviceInfo;

public class OnlineTimeHeartRequest extends DeviceInfo {
}
