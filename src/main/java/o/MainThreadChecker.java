/*
 * Reports ready only when called on the thread whose looper is the main looper.
 */
package o;

import android.os.Looper;

public class MainThreadChecker implements EventSink.MainThreadValidator {
    @Override
    public boolean isReady() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
