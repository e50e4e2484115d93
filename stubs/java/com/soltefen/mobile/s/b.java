// Stand-in for the session-recording vendor SDK (not served by any registry): only the members this app calls.
package com.soltefen.mobile.s;

/** A main-thread stall, reported with the main thread's stack at that moment. */
public class b extends Throwable {
    public b(StackTraceElement[] stackTrace) {
        super("Application not responding");
        setStackTrace(stackTrace);
    }
}
