// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.http;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
