package core;

interface FetchTask {

    /**
     * Callbacks for a fetch: results or errors for each key, plus completion.
     */
    interface Listener {

        void onComplete();

        void onResult(DataKey key, Object data, Worker<?> fetcher, DataOrigin origin, DataKey relatedKey);

        void onError(DataKey key, Exception exception, Worker<?> fetcher, DataOrigin origin);
    }

    void cancel();

    boolean isCancelled();
}
