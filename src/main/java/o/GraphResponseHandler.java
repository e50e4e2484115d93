package o;

public interface GraphResponseHandler {
    boolean isComplete();

    ResponseResult getResult();

    /**
     * Takes a Result2 and a FacebookGraphResponseException and returns a GraphResponseHandler.
     */
    GraphResponseHandler onResponseReceived(Result2 result, FacebookGraphResponseException<Object> facebookGraphResponseException);
}
