/*
 * IOException thrown by ResponseFun when a BaseResponseBean reports failure.
 */
package com.lannotia.lannotia360.net.exception;

import java.io.IOException;

public class ResponseException extends IOException {
    public ResponseException(String message) {
        super(message);
    }
}
