/*
 * Callable that, when run, returns the result of calling zzl on the object that
 * FirebaseAnalytics.zza yields for the held analytics instance.
 */
package o;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class getRemoteVersion implements Callable {

    final FirebaseAnalytics analytics;

    @Override
    public final Object call() throws Exception {
        return FirebaseAnalytics.zza(this.analytics).zzl();
    }

    public getRemoteVersion(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }
}
