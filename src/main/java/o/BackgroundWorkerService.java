/*
 * Service whose handleIntent turns each intent's extras into a map and hands it to extrasHandler.
 * Binding returns a LocalBinder that exposes the running service instance; the no-argument
 * constructor passes a fixed name to ServiceBase.
 */
package o;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public final class BackgroundWorkerService extends ServiceBase {
    public static final Logger logger = Loggers.forClass(BackgroundWorkerService.class);
    public IBinder binder = new LocalBinder();

    public BackgroundWorkerService() {
        this("Soltefen.BackgroundWorker.Thread");
    }

    public BackgroundWorkerService(String name) {
        super(name);
        logger.log('d', "SoltefenService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        logger.log('d', "onBind");
        return this.binder;
    }

    @Override
    public void handleIntent(Intent intent) {
        try {
            // Any exception from the conversion or from extrasHandler is logged and swallowed, so
            // a bad intent does not escape handleIntent; an intent without extras reaches
            // extrasHandler as null.
            extrasHandler.handleExtras(bundleToMap(intent.getExtras()));
        } catch (Throwable th) {
            logger.logException('e', "Failed converting bundle to map", th);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logger.log('d', "onCreate");
    }

    public static Map<String, Object> bundleToMap(Bundle bundle) {
        // Null and empty bundles both give null rather than an empty map.
        if (bundle == null || bundle.isEmpty()) {
            return null;
        }
        HashMap hashMap = new HashMap();
        for (String key : bundle.keySet()) {
            hashMap.put(key, bundle.get(key));
        }
        return hashMap;
    }

    public class LocalBinder extends Binder {
        /**
         * Lets a bound client reach the outer service object directly.
         */
        public final BackgroundWorkerService service = BackgroundWorkerService.this;

        public LocalBinder() {
        }
    }
}
