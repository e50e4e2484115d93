/*
 * Reads cookies from a CookieManager's store and joins those whose names the caller lists into one
 * "name=value" string separated by semicolons. It returns null when the handler is not a
 * CookieManager, when the store is null or empty, when no name matches, or when reading fails.
 */
package o;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.Collection;
import java.util.List;

/**
 * Builds a cookie string from the cookies of a {@link CookieManager} whose names are requested.
 */
public class CookieManagerFilter implements CookieFilter {

    public static final Logger logger = Loggers.forClass(CookieManagerFilter.class);
    public final CookieHandler cookieHandler;


    public CookieManagerFilter() {
        // Uses the process-wide default handler, which may be null or not a CookieManager;
        // filterCookies then returns null.
        this(CookieManager.getDefault());
    }

    public CookieManagerFilter(final CookieHandler cookieHandler) {
        this.cookieHandler = cookieHandler;
    }

    @Override
    public String filterCookies(final Collection<String> values) {
        // Only a CookieManager exposes a CookieStore, so any other handler, including null, yields
        // null.
        if (!(cookieHandler instanceof CookieManager)) {
            return null;
        }
        try {
            final CookieStore store = ((CookieManager) cookieHandler).getCookieStore();
            final List<HttpCookie> cookies = null != store ? store.getCookies() : null;
            if (null == cookies || cookies.isEmpty()) {
                return null;
            }
            final StringBuilder builder = new StringBuilder(500);
            boolean isFirst = true;
            for (final HttpCookie cookie : cookies) {
                final String name = cookie.getName();
                // Matching uses the collection's contains; e.g. stored cookies a=1, b=2, c=3 and
                // values {a, c} give "a=1;c=3".
                if (values.contains(name)) {
                    final String value = cookie.getValue();
                    builder.append(String.format("%s%s=%s", isFirst ? "" : ";", name, value));
                    isFirst = false;
                    logger.log('d', "Processed cookie [name : %s]", name);
                }
            }
            // An empty builder means no name matched, which is reported as null rather than as an
            // empty string.
            return (builder.length() > 0 ? builder.toString() : null);
        } catch (Exception e) {
            // A failure from the store or from a cookie is logged and turned into null, so callers
            // get no exception.
            logger.logException('e', "Exception parsing cookies using Cookie store", e);
            return null;
        }
    }
}
