// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.internal;

public class TaskScheduleException extends RuntimeException {
    public TaskScheduleException(String message) {
        super(message);
    }
}
