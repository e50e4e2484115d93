/*
 * Builds one UrlRequest per call. Each request combines the shared cookie store, a new
 * GlideException made from the tag, the requested width and the name supplier, and a configurator
 * chosen by whether an extra string is given.
 */
package o;

import android.content.Context;

import java.net.MalformedURLException;

public class UrlModelLoader implements NetworkRequestFactory {
    public final Context context;
    public final CookieStoreCallback cookieStore;
    public final String tag;
    public final NameSupplier nameSupplier;
    public final EncryptionSettings encryption;

    /**
     * All requests share this factory. It turns a string into a java.net.URL and throws
     * MalformedURLException when the text has no known protocol or cannot be parsed.
     */
    public static final UrlRequest.UrlFactory URL_FACTORY =
            new UrlRequest.UrlFactory() {
                @Override
                public java.net.URL createUrl(String url) throws MalformedURLException {
                    return new java.net.URL(url);
                }
            };


    public UrlModelLoader(String tag, CookieStoreCallback cookieStore, Context appContext, NameSupplier nameSupplier, EncryptionSettings encryption) {
        this.tag = tag;
        this.cookieStore = cookieStore;
        this.context = appContext;
        this.nameSupplier = nameSupplier;
        this.encryption = encryption;
    }


    @Override
    public NetworkRequest create(int width, String extra) {

        // A new instance per request, carrying the tag, the requested width and the name supplier.
        final GlideException error = new GlideException(tag, width, nameSupplier);

        final RequestConfigurator at;
        // Any non-null extra, even an empty one, selects the context-based configurator. Only null
        // falls back to the encryption settings.
        if (null != extra) {
            at = new ContextConfigurator(context, extra);
        } else {
            at = new HostnameVerifierConfigurator(encryption);
        }

        return new UrlRequest(at, error, cookieStore, URL_FACTORY);
    }
}
