// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
package com.urbanairship.job;

public class SchedulerException extends Exception {
    public SchedulerException(String message, Throwable cause) {
        super(message, cause);
    }
}
