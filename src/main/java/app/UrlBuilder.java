package app;

import android.net.Uri;

public class UrlBuilder {

    private Uri.Builder builder;

    /**
     * A null rootUrl leaves builder unset. Every append then does nothing and build returns null.
     */
    public UrlBuilder(String rootUrl) {
        if (rootUrl != null) {
            this.builder = Uri.parse(rootUrl).buildUpon();
        }
    }

    /**
     * Appends a path segment to this URI.
     *
     * @param path encoded path segment
     * @return this uri builder object
     */
    public UrlBuilder appendEncodedPath(String path) {
        if (this.builder != null) {
            this.builder.appendEncodedPath(path);
        }
        return this;
    }

    /**
     * Appends a path segment to this URI.
     *
     * @param path unencoded path segment
     * @return this uri builder object
     */
    public UrlBuilder appendPath(String path) {
        if (this.builder != null) {
            this.builder.appendPath(path);
        }
        return this;
    }

    /**
     * Appends a query parameter data to this URI.
     *
     * @param key name of the query parameter
     * @param value value of the query parameter
     * @return this uri builder object
     */
    public UrlBuilder appendQuery(String key, String value) {
        // Each call adds another parameter, so a repeated key appears once for each call.
        if (this.builder != null) {
            this.builder.appendQueryParameter(key, value);
        }

        return this;
    }

    /**
     * Returns the constructed URI, or null if no root URL was given
     */
    public Uri build() {
        return (this.builder == null) ? null : this.builder.build();
    }
}
