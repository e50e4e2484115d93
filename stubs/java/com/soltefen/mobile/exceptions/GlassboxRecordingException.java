// Stand-in for the session-recording vendor SDK's exception (not served by any registry): only the members this app calls.
package com.soltefen.mobile.exceptions;

public class GlassboxRecordingException extends Exception {
    public GlassboxRecordingException(String message) {
        super(message);
    }
}
