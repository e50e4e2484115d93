// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.l;

public class i extends RuntimeException {
    public i(String message) {
        super(message);
    }
}
