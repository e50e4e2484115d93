/*
 * Data loader that turns a Uri model into an InputStream. The factory builds one loader per
 * context, canHandle filters Uris through MediaUriChecks, and load pairs a cache key made from the
 * Uri with a stream fetcher for it.
 */
package o;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriStreamLoader implements DataLoader {
    private final Context applicationContext;

    @Override
    public DataLoader.LoadResult load(Object model, int width, int height, LoadOptions options) {
        // The model is cast to Uri, so a model of any other type throws ClassCastException;
        // canHandle casts the same way.
        return loadUri((Uri) model, width, height, options);
    }

    @Override
    public boolean canHandle(Object model) {
        return handles((Uri) model);
    }

    public static class UriStreamLoaderFactory implements LoaderFactory<Uri, InputStream> {
        private final Context context;

        public UriStreamLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public DataLoader<Uri, InputStream> build(Cache cache) {
            return new UriStreamLoader(this.context);
        }
    }

    public UriStreamLoader(Context context) {
        // Only the application context is kept, not the context passed in.
        this.applicationContext = context.getApplicationContext();
    }

    // Returns null when the requested size is not supported.
    public DataLoader.LoadResult<InputStream> loadUri(Uri uri, int width, int height, LoadOptions options) {
        // Only the size is checked here; whether the Uri itself is supported is decided separately
        // by handles.
        if (MediaUriChecks.isSupportedSize(width, height)) {
            return new DataLoader.LoadResult<>(new CacheKey(uri), StreamFetchers.create(this.applicationContext, uri));
        }
        return null;
    }

    public boolean handles(Uri uri) {
        return MediaUriChecks.isSupportedUri(uri);
    }
}
