package o;

import java.net.HttpURLConnection;

/**
 * Provides a set of settings for web requests
 */
public interface ConnectionConfigurer {

    /** Applies configuration to the connection.
     * @param connection connection to configure
     */
    public void configure(HttpURLConnection connection);
}
