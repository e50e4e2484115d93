/*
 * Declares a single method that takes an activity and two no-argument Kotlin callbacks returning
 * Unit.
 */
package o;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ReviewFlowStarter {
    void startReview(Activity activity,
                     Function0<Unit> onSuccess,
                     Function0<Unit> onFailure);
}
