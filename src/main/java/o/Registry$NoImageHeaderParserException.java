/*
 * Reads manifest meta-data and the process name of one service component through the
 * PackageManager, and chooses which request handler to build for it. Meta-data lookups check the
 * caller-supplied cache map first and fall back to the service's manifest Bundle, storing any
 * non-null value they find. putMetaData writes straight into that map, so a value put there
 * overrides the manifest value. getServiceInfo is the one PackageManager query behind
 * getProcessName, isProcessMismatch and getMetaValue, and it runs again on each call. handlerClass
 * combines the optional feature flags, the process check and the service class to pick one of
 * three handler types, which createHandler then instantiates.
 */
package o;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import java.util.Map;

public class Registry$NoImageHeaderParserException implements ServiceMetaData {

    public static final Logger logger = LoggerFactory.getLogger(o.Registry$NoImageHeaderParserException.class);;
    public final String packageName;
    public final PackageManager packageManager;
    public final Class<? extends Service> serviceClass;
    public final Map<String, Object> metaDataCache; // Cache of looked-up meta-data values
    public final FeatureFlags featureFlags;

    /**
     * Without feature flags, handlerClass never takes its feature-gated branch, so the choice
     * rests on the service class alone.
     */
    public Registry$NoImageHeaderParserException(Context context, Class<? extends Service> serviceClass, Map<String, Object> metaDataCache) {
        this(context, serviceClass, metaDataCache, null);
    }

    public Registry$NoImageHeaderParserException(Context context, Class<? extends Service> serviceClass, Map<String, Object> metaDataCache, FeatureFlags featureFlags) {
        packageManager = context.getPackageManager();
        packageName = context.getPackageName();
        this.serviceClass = serviceClass;
        this.metaDataCache = metaDataCache;
        this.featureFlags = featureFlags;
    }

    @Override
    public boolean isProcessMismatch() {
        String serviceProcessName = getProcessName();
        // A null process name, as when the service lookup fails, counts as no mismatch. The result
        // is true only when the lookup succeeds and names a process other than the package name.
        return serviceProcessName != null && !packageName.equals(serviceProcessName);
    }

    @Override
    public String getProcessName() {
        ServiceInfo serviceInfo = getServiceInfo();
        return serviceInfo != null ? serviceInfo.processName : null;
    }

    @Override
    public <T> T getMetaData(String key) {
        Object result = metaDataCache.get(key);
        if (result == null) {
            result = getMetaValue(key);
        }
        // Only non-null values are stored, and an existing key is never overwritten here. A key
        // with no cached and no manifest value stays absent and is looked up again on the next
        // call.
        if (result != null && !metaDataCache.containsKey(key)) {
            metaDataCache.put(key, result);
        }
        // The cast is unchecked, so a stored value of the wrong type fails with ClassCastException
        // at the caller's assignment, not inside this method.
        return o.Registry$NoImageHeaderParserException.<T>cast(result);
    }

    public final Object getMetaValue(String key) {
        ServiceInfo serviceInfo = getServiceInfo();
        if (serviceInfo == null) {
            return null;
        }
        Bundle bundle = serviceInfo.metaData;
        return bundle != null ? bundle.get(key) : null;
    }

    @Override
    public <T> T getMetaData(String key, T defaultValue) {
        Object result = getMetaData(key);
        if (result == null) {
            result = defaultValue;
        }
        return o.Registry$NoImageHeaderParserException.<T>cast(result);
    }

    @Override
    public <T> void putMetaData(String key, T value) {
        // Null keys and null values are ignored, so a null is never put into the cache through
        // this method.
        if (key == null || value == null) {
            return;
        }
        metaDataCache.put(key, value);
    }

    public final ServiceInfo getServiceInfo() {
        ServiceInfo serviceInfo;
        try {
            ComponentName cn = new ComponentName(packageName, serviceClass.getName());
            serviceInfo = packageManager.getServiceInfo(cn, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            logger.logException('d',"Failed extracting ServiceInfo for Examplesoft service", e);
            serviceInfo = null;
        }
        return serviceInfo;
    }

    @Override
    public Glide.IPackageStatsObserver<?> createHandler() {
        Class<? extends Glide.IPackageStatsObserver<?>> handlerClass = handlerClass();
        if (handlerClass == ServiceRequestHandler.class) {
            return new ServiceRequestHandler();
        } else if (handlerClass == UriFilter$UrlTest.class) {
            return new UriFilter$UrlTest(serviceClass);
        } else {
            return new UriFilter();
        }
    }

    public Class<? extends Glide.IPackageStatsObserver<?>> handlerClass() {
        // For example, with the flag enabled and the service running in the package's own process,
        // the result is UriFilter. If the service runs in a separate process,
        // BackgroundWorkerService gives ServiceRequestHandler and any other service class gives
        // UriFilter$UrlTest.
        if (featureFlags != null && featureFlags.isFeatureEnabled(Feature.threadExecutor) && !isProcessMismatch()) {
            return UriFilter.class;
        } else {
            return serviceClass == BackgroundWorkerService.class ? ServiceRequestHandler.class : UriFilter$UrlTest.class;
        }
    }


    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
