package app;

/**
 * Receives a single result.
 */
public abstract class ResultListener<S> {


    /**
     * Called with the result.
     *
     * @param result the object to deliver to the caller
     */
    public abstract void onResult(final S result);

}
