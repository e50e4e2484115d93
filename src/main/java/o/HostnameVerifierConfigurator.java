/*
 * Installs a hostname verifier on HTTPS connections that defers to the platform default verifier.
 * When that check fails, it logs a warning and records false under "httpsHostVerified" in the
 * settings store. The result is passed back unchanged, so a failed host still fails the
 * connection; plain HTTP connections are left as they are.
 */
package o;

import java.net.HttpURLConnection;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HostnameVerifierConfigurator implements ConnectionConfigurator {
    /**
     * Shared by every instance; the nested verifier reaches it through getLogger.
     */
    public static final AppLogger logger = LogProvider.loggerFor(HostnameVerifierConfigurator.class);
    public final SettingsStore preferences;

    public HostnameVerifierConfigurator(SettingsStore preferences) {
        this.preferences = preferences;
    }

    public static AppLogger getLogger() {
        return logger;
    }

    @Override // o.ConnectionConfigurator
    public void configure(HttpURLConnection httpURLConnection) {
        if (httpURLConnection instanceof HttpsURLConnection) {
            // Verify the host with the platform's default verifier
            HostnameVerifier defaultFallbackVerifier = new DefaultFallbackVerifier(this.preferences);
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
            // Each configured connection gets its own verifier, and all of them write to the same
            // store.
            httpsURLConnection.setHostnameVerifier(defaultFallbackVerifier);
        }
    }

    public static class DefaultFallbackVerifier implements HostnameVerifier {
        public final SettingsStore preferences;

        public DefaultFallbackVerifier(SettingsStore preferences) {
            this.preferences = preferences;
        }

        @Override // javax.net.ssl.HostnameVerifier
        public boolean verify(String str, SSLSession sSLSession) {
            // The default verifier is looked up on each call, so the current platform default is
            // used.
            HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            boolean verify = defaultHostnameVerifier.verify(str, sSLSession);
            if (!verify) {
                getLogger().log('w', "Failed verifying host %s using DefaultHostnameVerifier", new Object[]{str});
                // Only failures are written, and nothing here sets the flag back to true.
                this.preferences.put("httpsHostVerified", Boolean.FALSE);
            }
            return verify;
        }
    }
}
