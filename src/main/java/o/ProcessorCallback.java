/*
 * Receives one of two outcomes: a string result, or an error object with a code.
 */
package o;

public interface ProcessorCallback {

    void onResult(String item);

    void onError(UrlRewriter pushMessageError, String code);
}
