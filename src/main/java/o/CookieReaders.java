/*
 * Builds the app's cookie readers once and caches them: a java.net-based reader and a WebKit
 * reader keyed by the app's package name with its parts reversed. If either reader fails to
 * construct, the failure is logged and that reader is left out, so the collection may hold one
 * reader or none.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class CookieReaders {

    public final static Logger logger = Loggers.forClass(CookieReaders.class);

    public static Collection<CookieReader> readers;

    public static String reversedPackageName(Context context) {
        String domain = context.getPackageName();
        if (domain != null) {
            // Arrays.asList is backed by the array, so reversing it in place turns
            // "com.example.app" into "app.example.com".
            List<String> parts = Arrays.asList(domain.split("\\."));
            Collections.reverse(parts);
            return TextUtils.join(".", parts);
        }
        return null;
    }

    public static Collection<CookieReader> getReaders(Context c) {
        // The list is built only on the first call; later calls return the same collection, even
        // with a different context.
        if (readers == null) {
            readers = new ArrayList<>();
            try {
                readers.add(new JavaNetCookieReader());
            } catch (Exception e) {
                logger.log('e', "Could not create JavaNetCookieReader", e);
            }

            String domain = null;
            try {
                domain = reversedPackageName(c);
                readers.add(new WebKitCookieReader(domain));
            } catch (Throwable t) {
                logger.log('e', "Could not create WebKitCookieReader for app domain %s", t, domain);
            }
        }
        return readers;
    }
}
