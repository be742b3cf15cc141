/*
 * IOException subclass carrying only a message, with no added state.
 */
package com.lannotia.lannotia360.net.exception;

import java.io.IOException;

public class RequestException extends IOException {
    public RequestException(String message) {
        super(message);
    }
}
