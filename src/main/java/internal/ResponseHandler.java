/*
 * Callback pair for a sleep-segment request result or an exception.
 */
package internal;

import com.google.android.gms.location.SleepSegmentRequest;

interface ResponseHandler {

    boolean handleResult(SleepSegmentRequest response);

    boolean handleException(Exception exception);
}
