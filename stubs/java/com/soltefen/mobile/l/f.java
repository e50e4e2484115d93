// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.l;

public class f extends RuntimeException {
    public f(String message) {
        super(message);
    }
}
