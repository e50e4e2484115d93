// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.tasks;

public class AbortedException extends RuntimeException {
    public AbortedException(String message) {
        super(message);
    }
}
