package o;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implementations receive the host activity and two Unit-returning callbacks.
 */
public interface setIconTint {
    void startReview(Activity activity,
                     Function0<Unit> function0,
                     Function0<Unit> function02);
}
