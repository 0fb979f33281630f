/*
 * Declares no fields or logic of its own and carries only what DeviceInfo holds.
 */
package com.calvira.sdk.http.request.update;

import com.calvira.sdk.DeviceInfo;

public class UpdateVisitorRequest extends DeviceInfo {

	private static final long serialVersionUID = 6373892767433447449L;

	public UpdateVisitorRequest() {
		super();
	}

}
