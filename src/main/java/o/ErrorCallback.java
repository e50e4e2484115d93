/*
 * Callback contract through which an Exception is handed to onSchedule.
 */
package o;

public interface ErrorCallback {
    void onSchedule(Exception exc);
}
