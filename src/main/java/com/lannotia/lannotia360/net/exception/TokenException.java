/*
 * IOException for token or login failures; both observers clear user state on it.
 */
package com.lannotia.lannotia360.net.exception;

import java.io.IOException;

public class TokenException extends IOException {
    public TokenException(String message) {
        super(message);
    }

}
