/*
 * Replaces the http and https handlers held in the private static handler map of java.net.URL with
 * interceptors. Each interceptor forwards every handler call to the original handler and wraps
 * opened connections in reporting connections when the reporter has a filter for the URL. enable()
 * gets services, builds the RawCaptureReporter and calls installHooks(). onReport() passes each
 * report on and calls installHooks() again, so a change to the feature flag hooks or releases at
 * the next report. The reflection state and the field are static, so every instance shares them.
 */
package o;

import com.soltefen.mobile.exceptions.HookException;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

/**
 * Hooks are installed per instance, but the handler map they change is global to the process.
 */
public class UrlHookManager implements HookLifecycle, Hooking.Hookable {

    public static final Logger LOG = LoggerFactory.getLogger(UrlHookManager.class);
    /**
     * Read only for the isFirebasePerformanceActive() check in installHooks().
     */
    public final Configuration layoutResId;
    /**
     * Set by enable(). installHooks() dereferences it, so enable() must run first.
     */
    public FeatureConfig featureConfig;
    // 1: not initialized, 2: failed, 3: streamHandlers field available
    public static int state = 1;
    /**
     * Set once by initReflection(). It is static because the field it reaches is static on URL,
     * and get(null) reads it.
     */
    public static Field streamHandlersField;
    /**
     * Weak references let the manager disable interceptors on release without holding them in
     * memory itself. Entries whose interceptor was collected are skipped in releaseHooks().
     */
    public List<WeakReference<UrlStreamHandlerInterceptor>> hookedReferences = Collections.synchronizedList(new ArrayList<WeakReference<UrlStreamHandlerInterceptor>>());
    public RawCaptureReporter rawCaptureReporter;
    /**
     * Set to true by installHooks(). Nothing shown here sets it back to false, so once it is set
     * every later report gets the warning.
     */
    public boolean firebaseRunning;

    public UrlHookManager(Configuration configuration) {
        this.layoutResId = configuration;
    }

    /**
     * URLStreamHandler methods are protected, so the interceptor reaches the delegate's overrides
     * through reflection and not through direct calls.
     */
    public static class UrlStreamHandlerInterceptor extends URLStreamHandler implements Hooking.Hookable {

        public static final Logger LOG = LoggerFactory.getLogger(UrlStreamHandlerInterceptor.class);
        public final RawCaptureReporter reporter;
        /**
         * Keys of methods whose reflective call raised SecurityException. Later calls to those
         * methods skip reflection and use the base URLStreamHandler code.
         */
        public final Set<String> bypassedMethods = Collections.synchronizedSet(new HashSet<String>());
        public final URLStreamHandler delegate;
        /**
         * Maps a per-overload key to the resolved Method. Keys only need to be unique per
         * overload, so the two setURL variants get separate entries.
         */
        public final Map<String, Method> methodCache = new ConcurrentHashMap<String, Method>();
        /**
         * Read only in wrapConnection(). Clearing it stops reporting, but forwarding to the
         * delegate goes on.
         */
        public boolean enabled;

        public UrlStreamHandlerInterceptor(RawCaptureReporter reporter, URLStreamHandler delegate) {
            this.delegate = delegate;
            this.reporter = reporter;
            enabled = true;
        }

        /**
         * Leaves the interceptor in URL's handler map. From then on it only passes calls through.
         */
        @Override
        public void release() {
            enabled = false;
        }

        @Override
        public void enable(ServiceProvider serviceProvider) {
            enabled = true;
        }

        /**
         * A runtime exception thrown inside the delegate, SecurityException included, is unwrapped
         * and rethrown so the overrides' catch blocks can see it. A checked cause such as
         * IOException, or an access failure, is only logged, and null is returned instead.
         */
        public final Object invokeDelegate(Method method, Object... args) {
            try {
                return method.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                LOG.log('e', "InvocationTargetException Exception %s when trying to invoke method %s with %d parameters on class %s", e.getMessage(), method.getName(), args != null ? args.length : 0, delegate.getClass().getName());
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
            } catch (IllegalAccessException e) {
                LOG.log('e', "IllegalAccessException Exception %s when trying to invoke method %s with %d parameters on class %s", e.getMessage(), method.getName(), args != null ? args.length : 0, delegate.getClass().getName());
            }
            return null;
        }

        @Override
        public URLConnection openConnection(URL u) throws IOException {
            // Resolves the method lazily on first use. Two threads racing here both resolve the
            // same method and store the same entry.
            if (!methodCache.containsKey("openConnection_url")) {
                cacheMethod("openConnection_url", "openConnection", URL.class);
            }
            URLConnection connection = (URLConnection) invokeDelegate(methodCache.get("openConnection_url"), u);
            // Null means the delegate threw a checked exception or could not be invoked. It is
            // turned back into an IOException for the caller.
            if (connection == null) {
                throw new IOException(String.format("Failed opening connection for url %s", u));
            }
            return wrapConnection(u, connection);
        }

        /**
         * Wraps the connection only when the interceptor is enabled, the URL is non-null and the
         * reporter returns a filter. In every other case the delegate's connection is returned
         * unchanged. The filter's maximum buffer size is passed on to bound the captured body.
         */
        public final URLConnection wrapConnection(URL u, URLConnection connection) {
            RequestFilter filter = reporter.findFilter(u);
            if (enabled && u != null && filter != null) {
                // The non-HTTPS branch casts to HttpURLConnection. This relies on hookProtocol()
                // being called only for the http and https handlers.
                return (connection instanceof HttpsURLConnection) ?
                        new ReportingHttpsConnection(u, (HttpsURLConnection) connection, reporter, filter.getMaxBufferSize()) :
                        new ReportingHttpConnection(u, (HttpURLConnection) connection, reporter, filter.getMaxBufferSize());
            } else {
                LOG.log('d', "filter out payload for url %s", u);
            }
            return connection;
        }

        @Override
        public URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            if (!methodCache.containsKey("openConnection_url_proxy")) {
                cacheMethod("openConnection_url_proxy", "openConnection", URL.class, Proxy.class);
            }
            URLConnection connection = (URLConnection) invokeDelegate(methodCache.get("openConnection_url_proxy"), u, proxy);
            if (connection == null) {
                throw new IOException(String.format("Failed opening connection for url %s", u));
            }
            return wrapConnection(u, connection);
        }

        /**
         * The same pattern serves each forwarded method below. If the method is already bypassed,
         * use the base implementation. Otherwise resolve it once, invoke the delegate, and on
         * SecurityException record the key so that every later call bypasses it.
         */
        @Override
        public boolean equals(URL url, URL url1) {
            if (bypassedMethods.contains("equals")) {
                return super.equals(url, url1);
            }

            if (!methodCache.containsKey("equals")) {
                cacheMethod("equals", "equals", URL.class, URL.class);
            }
            try {
                return (boolean) invokeDelegate(methodCache.get("equals"), url, url1);
            } catch (SecurityException e) {
                bypassedMethods.add("equals");
                return super.equals(url, url1);
            }
        }

        @Override
        public int getDefaultPort() {
            if (bypassedMethods.contains("getDefaultPort")) {
                return super.getDefaultPort();
            }
            if (!methodCache.containsKey("getDefaultPort")) {
                // No parameter types are given, so this resolves the no-argument overload, and the
                // call passes an empty argument array.
                cacheMethod("getDefaultPort", "getDefaultPort");
            }
            try {
                return (int) invokeDelegate(methodCache.get("getDefaultPort"));
            } catch (SecurityException e) {
                bypassedMethods.add("getDefaultPort");
                return super.getDefaultPort();
            }
        }

        @Override
        public InetAddress getHostAddress(URL url) {
            if (bypassedMethods.contains("getHostAddress")) {
                return super.getHostAddress(url);
            }
            if (!methodCache.containsKey("getHostAddress")) {
                cacheMethod("getHostAddress", "getHostAddress", URL.class);
            }
            try {
                return (InetAddress) invokeDelegate(methodCache.get("getHostAddress"), url);
            } catch (SecurityException e) {
                bypassedMethods.add("getHostAddress");
                return super.getHostAddress(url);
            }
        }

        /**
         * The "_URL" suffix keeps this key apart from the handler's own hashCode().
         */
        @Override
        public int hashCode(URL url) {
            if (bypassedMethods.contains("hashCode_URL")) {
                return super.hashCode(url);
            }
            if (!methodCache.containsKey("hashCode_URL")) {
                cacheMethod("hashCode_URL", "hashCode", URL.class);
            }
            try {
                return (int) invokeDelegate(methodCache.get("hashCode_URL"), url);
            } catch (SecurityException e) {
                bypassedMethods.add("hashCode_URL");
                return super.hashCode(url);
            }
        }

        @Override
        public boolean hostsEqual(URL url, URL url1) {
            if (bypassedMethods.contains("hostsEqual_URL_URL")) {
                return super.hostsEqual(url, url1);
            }
            if (!methodCache.containsKey("hostsEqual_URL_URL")) {
                cacheMethod("hostsEqual_URL_URL", "hostsEqual", URL.class, URL.class);
            }
            try {
                return (boolean) invokeDelegate(methodCache.get("hostsEqual_URL_URL"), url, url1);
            } catch (SecurityException e) {
                bypassedMethods.add("hostsEqual_URL_URL");
                return super.hostsEqual(url, url1);
            }
        }

        @Override
        public void parseURL(URL url, String s, int i, int i1) {
            if (bypassedMethods.contains("parseURL_url_spec_start_end")) {
                super.parseURL(url, s, i, i1);
                return;
            }
            if (!methodCache.containsKey("parseURL_url_spec_start_end")) {
                cacheMethod("parseURL_url_spec_start_end", "parseURL", URL.class, String.class, int.class, int.class);
            }
            try {
                invokeDelegate(methodCache.get("parseURL_url_spec_start_end"), url, s, i, i1);
            } catch (SecurityException e) {
                bypassedMethods.add("parseURL_url_spec_start_end");
                super.parseURL(url, s, i, i1);
            }
        }

        @Override
        public boolean sameFile(URL url, URL url1) {
            if (bypassedMethods.contains("sameFilel_URL_URL")) {
                return super.sameFile(url, url1);
            }
            if (!methodCache.containsKey("sameFilel_URL_URL")) {
                cacheMethod("sameFilel_URL_URL", "sameFile", URL.class, URL.class);
            }
            try {
                return (boolean) invokeDelegate(methodCache.get("sameFilel_URL_URL"), url, url1);
            } catch (SecurityException e) {
                bypassedMethods.add("sameFilel_URL_URL");
                return super.sameFile(url, url1);
            }
        }

        @Override
        public void setURL(URL url, String s, String s1, int i, String s2, String s3) {
            if (bypassedMethods.contains("setURL_URL_protocol_host_port_file_ref")) {
                super.setURL(url, s, s1, i, s2, s3);
                return;
            }
            if (!methodCache.containsKey("setURL_URL_protocol_host_port_file_ref")) {
                cacheMethod("setURL_URL_protocol_host_port_file_ref", "setURL", URL.class,
                        String.class, String.class, int.class, String.class, String.class);
            }
            try {
                invokeDelegate(methodCache.get("setURL_URL_protocol_host_port_file_ref"), url, s, s1, i, s2, s3);
            } catch (SecurityException e) {
                bypassedMethods.add("setURL_URL_protocol_host_port_file_ref");
                super.setURL(url, s, s1, i, s2, s3);
            }
        }

        @Override
        public void setURL(URL url, String s, String s1, int i, String s2, String s3, String s4, String s5, String s6) {
            if (bypassedMethods.contains("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref")) {
                super.setURL(url, s, s1, i, s2, s3, s4, s5, s6);
                return;
            }
            if (!methodCache.containsKey("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref")) {
                cacheMethod("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref", "setURL", URL.class, String.class, String.class,
                        int.class, String.class, String.class, String.class, String.class, String.class);
            }
            try {
                invokeDelegate(methodCache.get("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref"), url, s, s1, i, s2, s3, s4, s5, s6);
            } catch (SecurityException e) {
                bypassedMethods.add("setURL_URL_protocol_host_port_authority_userInfo_path_query_ref");
                super.setURL(url, s, s1, i, s2, s3, s4, s5, s6);
            }
        }

        @Override
        public String toExternalForm(URL url) {
            if (bypassedMethods.contains("toExternalForm_url")) {
                return super.toExternalForm(url);
            }
            if (!methodCache.containsKey("toExternalForm_url")) {
                cacheMethod("toExternalForm_url", "toExternalForm", URL.class);
            }
            try {
                return (String) invokeDelegate(methodCache.get("toExternalForm_url"), url);
            } catch (SecurityException e) {
                bypassedMethods.add("toExternalForm_url");
                return super.toExternalForm(url);
            }
        }

        /**
         * Used by hookProtocol() to unwrap an existing interceptor, so re-hooking wraps the
         * original handler and does not nest interceptors.
         */
        public URLStreamHandler getDelegate() {
            return delegate;
        }

        @Override
        public void onPause() {

        }

        /**
         * getDeclaredMethod sees only methods declared on one class, so the search walks up from
         * the delegate's class and stops after URLStreamHandler itself. For example, a delegate
         * that overrides openConnection but not equals finds openConnection on its own class, logs
         * a warning for equals there, and then finds equals on URLStreamHandler.
         */
        public final void cacheMethod(String key, String name, Class<?>... parameterTypes) {

            Method method = null;

            for (Class clazz = delegate.getClass(); URLStreamHandler.class.isAssignableFrom(clazz); clazz = clazz.getSuperclass()) {
                method = findMethod(clazz, name, parameterTypes);
                if (method != null) {
                    break;
                }
            }

            // Throws instead of caching null, so the override that asked fails at once instead of
            // calling invoke on a null method.
            if (method == null) {
                LOG.log('e', "Failed getting method %s for class %s cannot delegate execution...", name, delegate.getClass().getName());
                throw new HookException(String.format("Acme java.net.URL Hooking manager could not delegate call to method %s of class %s. " +
                        "Please contact acme support", name, delegate.getClass().getName()));
            }

            methodCache.put(key, method);
        }

        /**
         * Matches the exact parameter types. setAccessible is needed because the URLStreamHandler
         * methods are protected.
         */
        public final Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
            try {
                Method method = clazz.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;

            } catch (NoSuchMethodException e) {
                LOG.log('w', "Failed getting method %s with %d parameters from class %s", name, parameterTypes != null ? parameterTypes.length : 0, clazz.getName());
                return null;
            }
        }

    }

    /**
     * state is static, so after this call initReflection() returns false for every instance. The
     * empty list cannot be modified, which is why releaseHooks() returns early on an empty list
     * before calling clear().
     */
    public final void disableHooks() {
        state = 2;
        hookedReferences = Collections.unmodifiableList(new ArrayList<WeakReference<UrlStreamHandlerInterceptor>>());
    }

    /**
     * Returns true only when an interceptor was placed in the map. An access or cast failure
     * disables hooking for the whole process, not just for this protocol.
     */
    public final boolean hookProtocol(String protocol) {
        try {
            Map<String, URLStreamHandler> streamHandlers = (Map<String, URLStreamHandler>) streamHandlersField.get(null);
            URLStreamHandler delegate = streamHandlers.get(protocol);
            if (delegate == null) {
                LOG.log('w', "UnExpected Handler for %s is null", protocol);
                return false;
            }
            // If an earlier install left an interceptor here, its delegate is taken, so the new
            // interceptor wraps the original handler.
            if (delegate instanceof UrlStreamHandlerInterceptor) {
                delegate = ((UrlStreamHandlerInterceptor) delegate).getDelegate();
            }
            LOG.log('i', "Hooking handler %s for protocol %s with URLStreamHandlerInterceptor", delegate.getClass().getName(), protocol);
            UrlStreamHandlerInterceptor streamHandlerInterceptor = new UrlStreamHandlerInterceptor(rawCaptureReporter, delegate);
            // Changes URL's live map, so handler lookups for this protocol from now on get the
            // interceptor.
            streamHandlers.put(protocol, streamHandlerInterceptor);
            hookedReferences.add(new WeakReference<UrlStreamHandlerInterceptor>(streamHandlerInterceptor));
            return true;
        } catch (IllegalAccessException e) {
            disableHooks();
            LOG.logException('e', "Exception while trying to obtain streamHandlers field of URL", e);
        } catch (ClassCastException e) {
            disableHooks();
            LOG.logException('e', "Exception when trying to cast streamHandlers field to Map<String, URLStreamHandler>", e);
        }
        return false;
    }

    /**
     * The steps run in this order: if the feature is off, release and stop; set up reflection;
     * check both protocols; note the Firebase check; then hook. A failure in any early step leaves
     * any existing handlers untouched.
     */
    public final void installHooks() {

        if (!featureConfig.isFeatureEnabled(Feature.rawCapture)) {
            releaseHooks();
            return;
        }

        if (!initReflection()) {
            return;
        }

        // Building a URL makes URL resolve a handler for the protocol. It throws
        // MalformedURLException when there is none, so hookProtocol() will not read a missing
        // entry.
        if (!isProtocolValid("http") /* check http */ ||
                !isProtocolValid("https")) { /* check https */
            return;
        }

        if (layoutResId.isFirebasePerformanceActive()) {
            LOG.log('s', "Running in parallel with firebase performance");
            firebaseRunning = true;
        }

        // Starts a new list. Interceptors from an earlier install are replaced in the map by
        // hookProtocol() and are not released through this list.
        hookedReferences = Collections.synchronizedList(new ArrayList<WeakReference<UrlStreamHandlerInterceptor>>());
        // Short-circuits: if http fails, https is not attempted.
        if (!hookProtocol("http") || !hookProtocol("https")) {
            LOG.log('w', "Hooking http and https protocol failed");
        }
    }

    @Override
    public void enable(ServiceProvider serviceProvider) {
        // The services are fetched by numeric id and cast. featureConfig and rawCaptureReporter
        // must both be set before installHooks() runs, because it reads both.
        featureConfig = (FeatureConfig) serviceProvider.getService(12);
        rawCaptureReporter = new RawCaptureReporter((EventHandler) serviceProvider.getService(4),
                (Report) serviceProvider.getService(11),
                (Scheduler) serviceProvider.getService(10));
        installHooks();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onReport(Report report) {
        if (rawCaptureReporter != null) {
            rawCaptureReporter.handleReport(report);
            installHooks();
            if (firebaseRunning) {
                report.addWarning("warnMsg", "We’ve detected both Firebase performance monitoring and viewtrace are activated, Please consider using only one of the two");
            }
        }
    }

    @Override
    public Collection<Integer> getIds() {
        return Report.ids;
    }

    public final void releaseHooks() {
        // Besides skipping needless work, this return avoids calling clear() on the unmodifiable
        // empty list that disableHooks() installs.
        if (hookedReferences.isEmpty()) {
            return;
        }

        for (WeakReference<UrlStreamHandlerInterceptor> hookRef : hookedReferences) {
            UrlStreamHandlerInterceptor hook = hookRef.get();
            if (hook != null) {
                hook.release();
            }
        }

        // The interceptors stay in URL's handler map but no longer report. Only the references are
        // dropped.
        hookedReferences.clear();
    }

    @Override
    public void release() {
        releaseHooks();
    }

    /**
     * Only parses the URL. The placeholder host is never contacted.
     */
    public final boolean isProtocolValid(String protocol) {
        try {
            new URL(String.format("%s://dummy.com", protocol));
        } catch (MalformedURLException e) {
            LOG.log('e', "Failed creating url for protocol %s", protocol, e);
            return false;
        }
        return true;
    }

    /**
     * The lookup runs only while state is 1. After it succeeds (3) or fails (2), the result is
     * fixed for the process because state is static. Any exception, including a missing field
     * name, disables hooking.
     */
    public final boolean initReflection() {
        if (state == 1) {
            try {
                streamHandlersField = URL.class.getDeclaredField(Configuration.STREAM_HANDLERS_FIELD);
                streamHandlersField.setAccessible(true);
                state = 3;
            } catch (Exception e) {
                LOG.logException('e', "Failed to initialize reflection fields for URL hooking", e);
                disableHooks();
            }
        }

        return state == 3;
    }
}
