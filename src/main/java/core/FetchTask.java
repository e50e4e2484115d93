package core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import o.Worker;

interface FetchTask {

    /**
     * Callbacks for a fetch: results or errors for each key, plus completion.
     */
    interface Listener {

        void onComplete();

        void onResult(Key key, Object data, Worker<?> fetcher, DataSource origin, Key relatedKey);

        void onError(Key key, Exception exception, Worker<?> fetcher, DataSource origin);
    }

    void cancel();

    boolean isCancelled();
}
