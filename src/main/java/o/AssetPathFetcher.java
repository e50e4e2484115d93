/*
 * Loads a value of type T from one asset path through the subclass's load, hands it to the
 * callback, and keeps it so cleanup can later pass it to the subclass's consume. An IOException
 * from load is logged at debug level and reported through onLoadFailed instead of being thrown.
 */
package o;

import android.content.res.AssetManager;
import android.util.Log;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {

    private final AssetManager assets;

    private final String path;

    public  AssetPathFetcher(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /**
     * Set only when load returns, and stays null if load has never returned, which is the case
     * cleanup checks before calling consume.
     */
    private T data;


    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void fetch(Priority priority,
                      Callback<? super T> callback) {
        try {
            data = load(assets, path);
            callback.onDataLoaded(data);
        } catch (IOException e) {
            if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
        }
    }

    protected abstract T load(AssetManager assets, String assetPath) throws IOException;

    protected abstract void consume(T data) throws IOException;

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }

        try {
            consume(data);
        } catch (IOException e) {
            // Ignored.
        }
    }

    @Override
    public DataSource getErrorType() {
        return DataSource.LOCAL;
    }
}
