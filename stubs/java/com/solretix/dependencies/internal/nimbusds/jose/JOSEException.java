// Stand-in for the 3-D Secure vendor SDK (not served by any registry): only the members this app calls.
package com.solretix.dependencies.internal.nimbusds.jose;

public class JOSEException extends RuntimeException {
    public JOSEException(String message) {
        super(message);
    }

    public JOSEException(String message, Throwable cause) {
        super(message, cause);
    }
}
