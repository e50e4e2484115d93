// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.d;

public class e extends RuntimeException {
    public e(String message) {
        super(message);
    }
}
