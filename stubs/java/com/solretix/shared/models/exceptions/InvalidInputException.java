// Stand-in for the 3-D Secure vendor SDK (not served by any registry): only the members this app calls.
package com.solretix.shared.models.exceptions;

public class InvalidInputException extends RuntimeException {
    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
