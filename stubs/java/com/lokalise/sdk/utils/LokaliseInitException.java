// Stand-in for the Lokalise SDK (not served by any registry): only the members this app calls.
package com.lokalise.sdk.utils;

public class LokaliseInitException extends RuntimeException {
    public LokaliseInitException(String message) {
        super(message);
    }
}
