// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.work;

public class UiExecutionException extends RuntimeException {
    public UiExecutionException() {
    }
}
