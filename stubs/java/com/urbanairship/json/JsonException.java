// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
