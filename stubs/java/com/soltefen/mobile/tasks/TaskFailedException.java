// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.tasks;

public class TaskFailedException extends RuntimeException {
    public TaskFailedException(String message) {
        super(message);
    }
}
