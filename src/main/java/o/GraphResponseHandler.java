package o;

public interface GraphResponseHandler {
    boolean isComplete();

    ResponseResult getResult();

    /**
     * Takes a Result2 and a ValueMatcher and returns a GraphResponseHandler.
     */
    GraphResponseHandler onResponseReceived(Result2 result, ValueMatcher<Object> valueMatcher);
}
