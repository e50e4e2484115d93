/*
 * Callback with one method, onData, that receives a LookupRecord per call.
 */
package o;

public interface DataListener {
    void onData(LookupRecord lookupRecord);
}
