package o;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.InputStream;

public class AssetUriLoader<Data> implements DataLoader {
    // length of the "file:///android_asset/" prefix
    private static final int ASSET_PREFIX_LENGTH = 22;
    private final AssetManager assetManager;
    private final FetcherFactory<Data> fetcherFactory;

    public interface FetcherFactory<Data> {

        DataFetcher<Data> create(AssetManager assetManager, String str);

    }

    @Override // o.DataLoader
    public DataLoader.LoadRequest buildRequest(Object obj, int i, int i2, LoadOptions loadOptions) {
        // Casts to Uri, so a non-Uri argument throws ClassCastException; the width, height and
        // options are not used.
        return buildLoadData((Uri) obj, i, i2, loadOptions);
    }

    @Override // o.DataLoader
    public boolean handles(Object obj) {
        return isAssetUri((Uri) obj);
    }

    public AssetUriLoader(AssetManager assetManager, FetcherFactory<Data> fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    public DataLoader.LoadRequest<Data> buildLoadData(Uri uri, int i, int i2, LoadOptions loadOptions) {
        return new DataLoader.LoadRequest<>(new ObjectKey(uri), this.fetcherFactory.create(this.assetManager, uri.toString().substring(ASSET_PREFIX_LENGTH)));
    }

    public boolean isAssetUri(Uri uri) {
        // Needs scheme file and android_asset as the first path segment; the empty-segment check
        // keeps get(0) from throwing on a URI with no path.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public static class FileDescriptorFactory implements LoaderFactory<Uri, AssetFileDescriptor>, FetcherFactory<AssetFileDescriptor> {
        private final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // o.LoaderFactory
        public DataLoader<Uri, AssetFileDescriptor> build(Cache cache) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override // o.AssetUriLoader.FetcherFactory
        public DataFetcher<AssetFileDescriptor> create(AssetManager assetManager, String str) {
            return new WorkDatabase_Impl(assetManager, str);
        }
    }

    public static class StreamFactory implements LoaderFactory<Uri, InputStream>, FetcherFactory<InputStream> {
        private final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // o.LoaderFactory
        public DataLoader<Uri, InputStream> build(Cache cache) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override // o.AssetUriLoader.FetcherFactory
        public DataFetcher<InputStream> create(AssetManager assetManager, String str) {
            return new DiagnosticsWorker(assetManager, str);
        }
    }
}
