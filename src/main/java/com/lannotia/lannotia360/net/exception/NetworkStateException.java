/*
 * Unchecked exception that AppInterceptor throws when no network is available.
 */
package com.lannotia.lannotia360.net.exception;

public class NetworkStateException extends RuntimeException {
	public NetworkStateException( String errorMessage ) {
		super( errorMessage );
	}

}
