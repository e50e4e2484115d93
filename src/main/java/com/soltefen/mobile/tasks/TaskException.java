/*
 * Checked exception for task failures, with or without a message.
 */
package com.soltefen.mobile.tasks;

public class TaskException extends Exception {

    public TaskException() {
        super();
    }

    public TaskException(String errorMessage) {
        super(errorMessage);
    }
}
