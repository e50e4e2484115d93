/*
 * Provides one shared listener that does nothing and returns false from onComplete, plus a factory
 * marker whose build returns that same listener.
 */
package shared;

public class NoOpRequestListener<R> implements RequestListener<R> {
    private static final ListenerFactory<?> EMPTY_MARKER = new EmptyMarker();
    static final NoOpRequestListener<?> INSTANCE = new NoOpRequestListener<>();

    public static <R> ListenerFactory<R> marker() {
        // Casts the one shared marker to the caller's type; EmptyMarker has no fields, so no
        // R-typed state is involved.
        return (ListenerFactory<R>) EMPTY_MARKER;
    }

    public static <R> RequestListener<R> instance() {
        return (RequestListener<R>) INSTANCE;
    }

    @Override
    public boolean onComplete(Object model, RequestListener.Waiter waiter) {
        // Ignores the model and waiter and returns false.
        return false;
    }

    public static class EmptyMarker<R> implements ListenerFactory<R> {
        @Override
        public RequestListener<R> build(LoadSource result, boolean isMemoryCacheable) {
            return NoOpRequestListener.instance();
        }
    }
}
