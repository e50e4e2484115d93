/*
 * Builds and launches BackgroundWorkerService intents through the Glide.IPackageStatsObserver and
 * Glide.Stub interfaces. asInterface wraps a new explicit Intent in IntentExtras. Callers then
 * fill it through the typed put methods, each storing one extra under a name. b006300630063c0063c
 * unwraps the intent and starts the service with it. The same Intent object is mutated throughout,
 * so extras must be added before the start call.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;

public class ServiceIntentFactory implements Glide.IPackageStatsObserver<Intent> {
    @Override
    public Glide.Stub<Intent> asInterface(Context context) {
        return new IntentExtras(new Intent(context, BackgroundWorkerService.class));
    }

    @Override
    public void b006300630063c0063c(Context context, Glide.Stub<Intent> extras) {
        // Starts whatever intent the passed wrapper returns, so any Glide.Stub implementation can
        // be supplied, not only IntentExtras.
        context.startService(extras.IPackageStatsObserver$Stub());
    }

    public static class IntentExtras implements Glide.Stub<Intent> {
        /**
         * The wrapped intent is exposed and never copied, so the put methods and outside code
         * change the one instance that will be started.
         */
        public final Intent intent;

        public IntentExtras(Intent intent) {
            this.intent = intent;
        }

        @Override
        public Intent IPackageStatsObserver$Stub() {
            return getIntent();
        }

        @Override
        public void IPackageStatsObserver$Stub(String name, int value) {
            intent.putExtra(name, value);
        }

        @Override
        public void IPackageStatsObserver$Stub(String name, String value) {
            intent.putExtra(name, value);
        }

        public Intent getIntent() {
            return intent;
        }

        @Override
        public void asInterface(String name, Parcelable value) {
            intent.putExtra(name, value);
        }

        @Override
        public void b006300630063c0063c(String name, ArrayList<Integer> value) {
            intent.putIntegerArrayListExtra(name, value);
        }

        @Override
        public void onGetStatsCompleted(String name, ArrayList<? extends Parcelable> value) {
            intent.putParcelableArrayListExtra(name, value);
        }
    }
}
