// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.a0;

public class d extends RuntimeException {
    public d(String message) {
        super(message);
    }
}
