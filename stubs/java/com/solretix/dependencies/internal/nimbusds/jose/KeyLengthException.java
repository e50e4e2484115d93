// Stand-in for the 3-D Secure vendor SDK (not served by any registry): only the members this app calls.
package com.solretix.dependencies.internal.nimbusds.jose;

public class KeyLengthException extends JOSEException {
    public KeyLengthException(String message) {
        super(message);
    }
}
