// Stand-in for the 3-D Secure vendor SDK (not served by any registry): only the members this app calls.
// A cipher step that cannot be completed.
package com.solretix.a;

public class GMSignatureSpi extends RuntimeException {
    public GMSignatureSpi(String message) {
        super(message);
    }
}
