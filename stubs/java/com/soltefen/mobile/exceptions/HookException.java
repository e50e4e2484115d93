// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.exceptions;

public class HookException extends RuntimeException {
    public HookException(String message) {
        super(message);
    }
}
