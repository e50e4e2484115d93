// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.errors;

/** A startup failure with its code (8: the session is not to be recorded). */
public class SdkException extends RuntimeException {
    private final int code;

    public SdkException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
