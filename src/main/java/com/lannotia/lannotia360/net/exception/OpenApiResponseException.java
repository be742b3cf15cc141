/*
 * IOException thrown by OpenApiResponseFun when an open-API response reports failure.
 */
package com.lannotia.lannotia360.net.exception;

import java.io.IOException;

public class OpenApiResponseException extends IOException {
	public OpenApiResponseException( String message ) {
		super( message );
	}
}
