/*
 * Recording exception carrying an integer error code, fixed at construction, alongside its
 * message.
 */
package com.soltefen.mobile.tasks;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;

public class RecordingErrorException extends GlassboxRecordingException {

    public final int errorCode;

    public RecordingErrorException(String errorMessage,int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
