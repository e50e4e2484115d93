// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.internal;

public class RootResolveException extends RuntimeException {
    public RootResolveException(String message) {
        super(message);
    }
}
