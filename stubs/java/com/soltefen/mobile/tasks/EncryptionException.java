// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.tasks;

public class EncryptionException extends RuntimeException {
    public EncryptionException(Throwable cause) {
        super(cause);
    }
}
