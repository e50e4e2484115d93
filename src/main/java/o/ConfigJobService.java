/*
 * Handles background work by initializing a ConfigProxy and passing it each incoming Intent's
 * extras, converted to a map.
 */
package o;

import android.content.Intent;

final public class ConfigJobService extends WorkIntentService {
    public static final Logger LOG = LoggerFactory.getLogger(ConfigJobService.class);
    public final ConfigProxy configProxy;

    public ConfigJobService() {
        LOG.log('d', "SampleJobX");
        configProxy = new ConfigProxy(this);
    }

    @Override
    public void onHandleWork(Intent intent) {
        LOG.log('d', "onHandleWork=%s", intent);
        // Any Throwable, from initialize as well as conversion or processing, is logged and
        // swallowed, so a failing intent does not stop later work.
        try {
            configProxy.initialize();
            configProxy.processData(BackgroundWorkerService.toMap(intent.getExtras()));
        } catch (Throwable e) {
            LOG.logError('e', "Failed converting bundle to map", e);
        }
    }
}
