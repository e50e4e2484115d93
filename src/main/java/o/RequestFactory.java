/*
 * Builds Requests for given URLs, binding each one to the context and the two Config objects
 * supplied once through the injected constructor.
 */
package o;

import android.content.Context;

class RequestFactory {
    private final Config config;
    private final Config secrets;
    private final Context context;

    @Injected
    RequestFactory(Context context, Config config, Config secrets) {
        this.context = context;
        this.config = config;
        this.secrets = secrets;
    }

    Request createRequest(String urlString) {
        return Request.create(context, config, secrets, urlString);
    }
}
