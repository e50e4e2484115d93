/*
 * Contract for a cancellable fetch whose listener gets results or errors, each tagged with keys,
 * fetcher and data source, and a completion call.
 */
package core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import o.DataFetcher;

interface FetchTask {

    interface Listener {

        void onComplete();

        void onResult(Key key, Object data, DataFetcher<?> fetcher, DataSource origin, Key relatedKey);

        void onError(Key key, Exception exception, DataFetcher<?> fetcher, DataSource origin);
    }

    void cancel();

    boolean isCancelled();
}
