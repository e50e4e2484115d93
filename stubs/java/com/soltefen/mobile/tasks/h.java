// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.tasks;

import com.soltefen.mobile.errors.SdkException;

/** A failed startup check, with its code. */
public class h extends SdkException {
    public h(String message, int code) {
        super(message, code);
    }
}
