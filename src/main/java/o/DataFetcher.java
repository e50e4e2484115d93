package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Each fetch ends in one callback, onDataLoaded or onLoadFailed. cleanup then frees what the fetch
 * produced, as the asset-loading base class in this package does by consuming the loaded value.
 */
public interface DataFetcher<T> {

    /**
     * A callback that must be called to indicate that loading has finished (either successfully
     * or not).
     *
     * @param <T> The type of data the callback may be called with.
     */
    interface Callback<T> {
        /**
         * Called with the loaded data if loading succeeded.
         */
        void onDataLoaded(T data);

        /** Called when loading fails. */
        void onLoadFailed(Exception e);
    }


    /**
     * Returns the expected class of data returned by this fetcher.
     */
    Class<T> getDataClass();

    /**
     * Fetches the data and reports success or failure to the given callback.
     *
     * @param callback A callback that must be called with success or failure once loading is
     *                 complete.
     */
    void fetch(Priority priority, Callback<? super T> callback);

    /**
     * Cleanup or recycle any resources used by this data fetcher.
     */
    void cleanup();

    /**
     * Returns the source of this data.
     */
    DataSource getErrorType();

    /**
     * Releases this fetcher; implementations may leave it empty.
     */
    void release();
}
